/*
 * Turns a pipe block into an energy cable with six boolean properties that record which sides it
 * links to. Every state stores as 0, so func_176221_a rebuilds the flags each time from
 * hasConnection, which accepts another TileEnergyCable or any tile exposing Forge Energy on the
 * tested side. func_185496_a grows Pipe.STANDALONE by one arm box per set flag. When a
 * neighbouring cable changes, onNeighborChange has this block's TileEnergyCable call
 * transferEnergy toward it.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.tiles.TileEnergyCable;
import tornetro.satako.BlockPipe;
import tornetro.satako.Pipe;

import javax.annotation.Nullable;

import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.energy.CapabilityEnergy;

@SuppressWarnings("deprecation")
public class BlockEnergyCable extends BlockPipe implements Pipe {
	/**
	 * Shared by every instance and assigned only in func_180661_e, so each call there replaces all
	 * six.
	 */
	private static PropertyBool cableEast, cableWest, cableSouth, cableNorth, cableUp, cableDown;

	public BlockEnergyCable() {
		super();
		// Reads the six properties, so func_180661_e must already have filled them; every flag
		// starts false.
		this.func_180632_j(this.func_176223_P().func_177226_a(cableEast, false).func_177226_a(cableWest, false).func_177226_a(cableSouth, false)
				.func_177226_a(cableNorth, false).func_177226_a(cableDown, false).func_177226_a(cableUp, false));
	}
	private static final String DOWN = "cabledown";
	private static final String UP = "cableup";
	private static final String EAST = "cableeast";
	private static final String WEST = "cablewest";
	private static final String SOUTH = "cablesouth";
	private static final String NORTH = "cablenorth";

	@Override
	protected BlockStateContainer func_180661_e() {
		cableDown = PropertyBool.func_177716_a(DOWN);
		cableEast = PropertyBool.func_177716_a(EAST);
		cableNorth = PropertyBool.func_177716_a(NORTH);
		cableSouth = PropertyBool.func_177716_a(SOUTH);
		cableUp = PropertyBool.func_177716_a(UP);
		cableWest = PropertyBool.func_177716_a(WEST);
		return new BlockStateContainer(this, cableDown, cableEast, cableNorth, cableSouth, cableUp, cableWest);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		// No flag survives in this value, so func_176221_a has to recompute them from the
		// surrounding tiles.
		return 0;
	}

	@Override
	public void onNeighborChange(IBlockAccess world, BlockPos pos, BlockPos neighbor) {
		// Runs only on a WorldServer, and only when the changed tile is itself a TileEnergyCable;
		// other tiles trigger nothing here.
		if (world instanceof WorldServer) {
			TileEntity changed = world.func_175625_s(neighbor);
			if (changed instanceof TileEnergyCable) {
				// Cast without a check, so the tile at pos must be a TileEnergyCable.
				TileEnergyCable thisCable = (TileEnergyCable) world.func_175625_s(pos);
				// The offset from func_177973_b is split into x, y and z and turned into the
				// facing handed to transferEnergy.
				BlockPos difference = neighbor.func_177973_b(pos);
				int x = difference.func_177958_n();
				int y = difference.func_177956_o();
				int z = difference.func_177952_p();
				EnumFacing at = EnumFacing.func_176737_a(x, y, z);
				thisCable.transferEnergy(at);
			}
		}
	}

	@Override
	public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
		// Each call pairs one position derived from pos with the facing tested on it; the
		// func_177977_b position is checked on UP, and its result sets cableDown.
		boolean samedown = hasConnection(worldIn, pos.func_177977_b(), EnumFacing.UP);
		boolean sameup = hasConnection(worldIn, pos.func_177984_a(), EnumFacing.DOWN);
		boolean samewest = hasConnection(worldIn, pos.func_177976_e(), EnumFacing.EAST);
		boolean sameeast = hasConnection(worldIn, pos.func_177974_f(), EnumFacing.WEST);
		boolean samesouth = hasConnection(worldIn, pos.func_177968_d(), EnumFacing.NORTH);
		boolean samenorth = hasConnection(worldIn, pos.func_177978_c(), EnumFacing.SOUTH);
		return state.func_177226_a(cableSouth, samesouth).func_177226_a(cableDown, samedown).func_177226_a(cableUp, sameup).func_177226_a(cableWest, samewest)
				.func_177226_a(cableEast, sameeast).func_177226_a(cableNorth, samenorth);
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
		// Works from the recomputed flags, not the ones carried by state.
		IBlockState blockState = func_176221_a(state, source, pos);
		AxisAlignedBB ALONE = Pipe.STANDALONE;
		// Each set flag widens the box through func_111270_a and the result is reassigned. With no
		// flags set, STANDALONE comes back unchanged; with all six set, every arm is included.
		if (blockState.func_177229_b(cableUp)) {
			ALONE = ALONE.func_111270_a(Pipe.UPBOX);
		}
		if (blockState.func_177229_b(cableDown)) {
			ALONE = ALONE.func_111270_a(Pipe.DOWNBOX);
		}
		if (blockState.func_177229_b(cableNorth)) {
			ALONE = ALONE.func_111270_a(Pipe.NORTHBOX);
		}
		if (blockState.func_177229_b(cableSouth)) {
			ALONE = ALONE.func_111270_a(Pipe.SOUTHBOX);
		}
		if (blockState.func_177229_b(cableWest)) {
			ALONE = ALONE.func_111270_a(Pipe.WESTBOX);
		}
		if (blockState.func_177229_b(cableEast)) {
			ALONE = ALONE.func_111270_a(Pipe.EASTBOX);
		}
		return ALONE;
	}

	/**
	 * True for any TileEnergyCable whatever the side; otherwise only a non-null tile with the
	 * energy capability on side counts, so an empty position gives false.
	 */
	private boolean hasConnection(IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
		TileEntity tile = blockAccess.func_175625_s(pos);

		if (tile instanceof TileEnergyCable) {
			return true;
		}
		return tile != null && tile.hasCapability(CapabilityEnergy.ENERGY, side);
	}

	@Override
	public boolean hasTileEntity(IBlockState state) {
		return true;
	}

	@Nullable
	@Override
	public TileEntity createTileEntity(World world, IBlockState state) {
		return new TileEnergyCable();
	}
}
