/*
 * XOR gate block backed by a TileXORGate. checkInputs counts powered inputs on the enabled sides
 * from Tools.getSideDirections of the facing. It stores whether that count is odd in
 * emitting_signal and returns the same value. func_180656_a only reads that stored flag and
 * outputs on the side opposite the facing. Activations the parent doesn't handle toggle the
 * clicked face's input. Every activation re-evaluates the gate and notifies neighbours.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.tiles.TileLogicGate;
import tornetro.finestuff.tiles.TileXORGate;
import tornetro.satako.Tools;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockXORGate extends BlockLogicGate
{
	
	@Override
	boolean checkInputs(World world, BlockPos pos)
	{
		int inputCount = 0;
		TileLogicGate gate = (TileLogicGate)world.func_175625_s(pos);
		EnumFacing facing = world.func_180495_p(pos).func_177229_b(DIRECTION);
		ArrayList<EnumFacing> otherDirections = Tools.getSideDirections(facing);
		for(EnumFacing otherDirection: otherDirections)
		{
			boolean sideEnabled = gate.enabledInputs.get(otherDirection);
			if(sideEnabled)
			{
				IBlockState state = world.func_180495_p(pos.func_177972_a(otherDirection));
				// A neighbour reporting any value above zero counts as one input, whatever its
				// strength.
				if(state.func_185911_a(world, pos.func_177972_a(otherDirection), otherDirection)>0)
					inputCount++;
			}
		}
		// For example, two powered sides give 2 % 2 = 0, which is off, three give on, and none
		// gives off.
		boolean powering = inputCount%2 != 0;
		gate.emitting_signal = powering;
		return powering;
	}


    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state,
    							 EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        boolean handled = super.func_180639_a(worldIn, pos, state, playerIn, hand, facing, hitX, hitY, hitZ);
        if(!handled) {
        	TileXORGate xorGate = (TileXORGate) worldIn.func_175625_s(pos);
        	// The key toggled is the clicked face, which need not be one of the side directions
        	// checkInputs reads.
        	xorGate.enabledInputs.put(facing, !xorGate.enabledInputs.get(facing));
        }

        // The gate is re-evaluated and neighbours notified on every click, so the output reflects
        // the new input mask right away.
        this.checkInputs(worldIn, pos);
        worldIn.func_175685_c(pos, this, false);

        return true;
    }

    public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side){
        TileXORGate xorGate = (TileXORGate) blockAccess.func_175625_s(pos);
        EnumFacing dir = blockState.func_177229_b(DIRECTION);
        // The value comes from the flag cached by the last checkInputs, not from a fresh reading.
        return dir.func_176734_d() == side && xorGate.emitting_signal ? 15 : 0;
    }
    
    @Nullable
	@Override
	public TileEntity createTileEntity(World world, IBlockState state)
	{
		return new TileXORGate();
	}
}
