/*
 * A logic-gate block that outputs a full-strength signal from its front, after a delay, whenever
 * any enabled side input is powered. Clicking the face equal to DIRECTION opens the repeater GUI,
 * and clicking any other face toggles that face in the tile's enabledInputs map. A neighbour
 * change schedules one update `delay` ticks later. The tile's `checked` flag keeps further changes
 * from queuing more updates until that update runs and clears it. checkInputs stores its result
 * both in the POWERING state property (meta bit 8) and in the tile's emitting_signal flag, and the
 * output reads both.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.FT;
import tornetro.finestuff.FTGUIHandler;
import tornetro.finestuff.tiles.TileFineRepeater;
import tornetro.finestuff.tiles.TileLogicGate;
import tornetro.satako.Tools;

import java.util.ArrayList;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockRepeater extends BlockLogicGate {

	/**
	 * Written only by checkInputs. It sits next to DIRECTION in the state container and is packed
	 * into bit 8 of the metadata.
	 */
	static final PropertyBool POWERING = PropertyBool.func_177716_a("powering");
	
	public BlockRepeater() {
		super();
	}
	
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		boolean handled = super.func_180639_a(worldIn, pos, state, playerIn, hand, facing, hitX, hitY, hitZ);
		// This block acts only when the parent did not handle the click. The method returns true
		// on every path, so the click is consumed either way.
		if(!handled) {
			if(state.func_177229_b(DIRECTION) == facing) {
				playerIn.openGui(FT.instance,FTGUIHandler.FINE_REPEATER, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
			}else {
				TileFineRepeater fineRepeater = (TileFineRepeater) worldIn.func_175625_s(pos);
				// Flips the clicked face's input flag. checkInputs then recomputes the output at
				// once, and neighbours are notified so they read the new power.
				fineRepeater.enabledInputs.put(facing, !fineRepeater.enabledInputs.get(facing));
				checkInputs(worldIn, pos);
				worldIn.func_175685_c(pos, this, false);
			}
		}
		return true;
	}
	
	
	@Override
	boolean checkInputs(World world, BlockPos pos) {
		TileLogicGate tileEntity = (TileLogicGate)world.func_175625_s(pos);
		EnumFacing facing = world.func_180495_p(pos).func_177229_b(DIRECTION);
		ArrayList<EnumFacing> otherdirections = Tools.getSideDirections(facing);
		for(EnumFacing otherDirection : otherdirections) {
			boolean sideenabled = tileEntity.enabledInputs.get(otherDirection);
			if(sideenabled) {
				IBlockState sideState = world.func_180495_p(pos.func_177972_a(otherDirection));
				if(sideState.func_185911_a(world, pos.func_177972_a(otherDirection), otherDirection) > 0) {
					tileEntity.emitting_signal=true;
					// Re-reads the current state so that only POWERING changes and DIRECTION is
					// kept.
					world.func_175656_a(pos, world.func_180495_p(pos).func_177226_a(POWERING, true));
					return true;
				}
			}
		}
		tileEntity.emitting_signal=false;
		world.func_175656_a(pos, world.func_180495_p(pos).func_177226_a(POWERING, false));
		return false;
	}
	
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
		TileEntity tileEntity = worldIn.func_175625_s(pos);
		if (tileEntity instanceof TileLogicGate){
			TileFineRepeater logicGate = (TileFineRepeater)tileEntity;
			// `checked` acts as a pending flag. For example, with delay 4, three neighbour changes
			// in the same tick schedule a single update 4 ticks later.
			if(!logicGate.checked) {
				logicGate.checked=true;
				worldIn.func_175684_a(pos, this, logicGate.delay);
			}
		}
	}
	
	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
		TileFineRepeater fineRepeater = (TileFineRepeater)worldIn.func_175625_s(pos);
		// This value is overwritten straight away by checkInputs, which sets emitting_signal from
		// the actual inputs.
		fineRepeater.emitting_signal=true;
		checkInputs(worldIn, pos);
		worldIn.func_175685_c(pos, this, false);
		// Cleared last, so the next neighbour change can schedule a new update.
		fineRepeater.checked=false;
	}
	
	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, DIRECTION, POWERING);
	}
	
	@Override
	public int func_176201_c(IBlockState state) {
		int i = super.func_176201_c(state);
		if(state.func_177229_b(POWERING)) {
			// Parent metadata OR 8: if the parent returns 2, a powering state gives 10.
			i |= 8;
		}
		return i;
	}
	
	@Override
	public IBlockState func_176203_a(int meta) {
		// Bit 8 selects POWERING, and the parent decodes the rest of the same value.
		return super.func_176203_a(meta).func_177226_a(POWERING, (meta & 8) > 0);
	}
	
	@Override
	public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
		TileFineRepeater fineRepeater = (TileFineRepeater) blockAccess.func_175625_s(pos);
		EnumFacing facing = blockState.func_177229_b(DIRECTION);
		boolean powering = blockState.func_177229_b(POWERING);
		// Gives 15 only while POWERING and emitting_signal are both true and func_176734_d of the
		// queried side equals DIRECTION. Every other side, and an unpowered state, gives 0.
		return powering && facing == side.func_176734_d() && fineRepeater.emitting_signal ? 15 : 0;
	}
	
	@Nullable
	@Override
	public TileEntity createTileEntity(World world, IBlockState state) {
		return new TileFineRepeater();
	}

	
}
