/*
 * Combines a six-way DIRECTION with a detected flag in one metadata value, faces away from the
 * clicked face when placed, and gives 15 on every face while the flag is set. Nothing in this
 * class sets the flag; here it is only read for power output. A click goes to the parent's
 * handling first and opens screen 2 only if the parent did not take it.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.FT;
import tornetro.finestuff.basics.BlockDirectional;
import tornetro.finestuff.tiles.TileBlockDetector;
import tornetro.satako.Tools;

import javax.annotation.Nullable;

import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Looks along its facing for the blocks listed in its tile; while one is in sight, hasDetected is
 * set and every side gives 15. Clicking it opens the settings screen (2).
 */
public class BlockBlockDetector extends BlockDirectional {

	public static PropertyBool hasDetected = PropertyBool.func_177716_a("detected");

	public BlockBlockDetector() {
		super();
		// The default state faces up with the flag clear.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(hasDetected, false).func_177226_a(DIRECTION, EnumFacing.UP));
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, DIRECTION, hasDetected);
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// The low three bits hold the facing and bit 8 holds the flag: meta 13 is binary 1101,
		// which gives facing index 5 with detected true.
		return super.func_176203_a(meta & 7).func_177226_a(hasDetected, (meta & 8) > 0);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		// Inverse of the decoding above: the parent's facing value ORed with 8 when detected, so
		// facing index 2 with detected true gives 10.
		return super.func_176201_c(state) | (state.func_177229_b(hasDetected) ? 8 : 0);
	}

	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
		// Looks away from the block it was placed against.
		return func_176223_P().func_177226_a(DIRECTION, facing);
	}

	/**
	 * Overrides the parent's placement handling with an empty body, so whatever the parent does
	 * after placement does not run for this block.
	 */
	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
	}

	@Override
	public boolean hasTileEntity(IBlockState state) {
		return true;
	}

	@Nullable
	@Override
	public TileEntity createTileEntity(World world, IBlockState state) {
		return new TileBlockDetector();
	}

	@Override
	public boolean func_149744_f(IBlockState state) {
		// Marks the block as a power source, so neighbours ask it for the signal returned below.
		return true;
	}

	@Override
	public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
		return blockState.func_177229_b(hasDetected) ? 15 : 0;
	}

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		boolean handled = super.func_180639_a(worldIn, pos, state, playerIn, hand, facing, hitX, hitY, hitZ);
		if (!handled) {
			Tools.openClientGui(worldIn, playerIn, 2, pos, FT.instance);
		}
		// Returns true even when the parent handled the click, so the held item is not used on
		// this block.
		return true;
	}
}
