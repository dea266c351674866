/*
 * A logic-gate block whose click handling follows the repeater's. The front face opens client GUI
 * 43 through Tools, and any other face toggles that face in the TileSequencer's enabledInputs.
 * Unlike the repeater, it neither rechecks inputs nor notifies neighbours after a toggle, and its
 * checkInputs keeps no state. Its output is computed live whenever power is queried, from the
 * enabled side inputs and the tile's emitting_signal flag.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.FT;
import tornetro.finestuff.tiles.TileSequencer;
import tornetro.satako.Tools;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockSequencer extends BlockLogicGate{

	
	public BlockSequencer() {
	}
	

	
	
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		boolean handled = super.func_180639_a(worldIn, pos, state, playerIn, hand, facing, hitX, hitY, hitZ);
		EnumFacing dir = state.func_177229_b(DIRECTION);
		if(!handled) {
			// The face equal to DIRECTION opens the GUI. Other faces only flip their stored flag,
			// with no recheck or neighbour update.
			if(dir == facing) {
				Tools.openClientGui(worldIn, playerIn, 43, pos, FT.instance);
			}else {
				TileSequencer sequencer = (TileSequencer) worldIn.func_175625_s(pos);
				sequencer.enabledInputs.put(facing, !sequencer.enabledInputs.get(facing));
			}
		}
		return true;
	}
	
	@Override
	boolean checkInputs(World world, BlockPos pos) {
		// Always false. The output is worked out in the power query instead.
		return false;
	}
	
	
	@Override
	public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
		EnumFacing dir = blockState.func_177229_b(DIRECTION);
		boolean signal = false;
		TileSequencer tileSequencer = (TileSequencer) blockAccess.func_175625_s(pos);
		for(EnumFacing facing : Tools.getSideDirections(dir)) {
			// The direction test does not depend on the loop variable. For any side that fails it,
			// no input is examined and the method returns 0.
			if(dir == side.func_176734_d() && tileSequencer.enabledInputs.get(facing)) {
				if(blockAccess.func_180495_p(pos.func_177972_a(facing)).func_185911_a(blockAccess, pos.func_177972_a(facing), facing) > 0) {
					signal = true;
					break;
				}
			}
		}
		// For example, with DIRECTION east, one enabled side neighbour powered and emitting_signal
		// true, the matching side gets 15. If emitting_signal is false, it gets 0 even though an
		// input is powered.
		if(signal) {
			if(dir == side.func_176734_d()) {
				if(tileSequencer.emitting_signal) {
					return 15;
				}
			}
		}
		
		return 0;
	}
	
	@Nullable
	@Override
	public TileEntity createTileEntity(World world, IBlockState state) {
		return new TileSequencer();
	}

}
