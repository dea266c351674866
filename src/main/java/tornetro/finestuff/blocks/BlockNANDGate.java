/*
 * A logic gate whose output is on when at least one enabled side input reads a signal of 0 or
 * less. checkInputs scans the sides Tools.getSideDirections gives for the block's DIRECTION.
 * Clicking a face toggles whether that face counts as an input, then re-evaluates and notifies
 * neighbours. func_180656_a outputs 15 only on the face given by DIRECTION.func_176734_d().
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.tiles.TileLogicGate;
import tornetro.finestuff.tiles.TileNANDGate;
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

public class BlockNANDGate extends BlockLogicGate {
    @Override
    boolean checkInputs(World world, BlockPos pos) {
        TileLogicGate gate = (TileLogicGate) world.func_175625_s(pos);
        EnumFacing facing = world.func_180495_p(pos).func_177229_b(DIRECTION);
        ArrayList<EnumFacing> otherDirections = Tools.getSideDirections(facing);
        for (EnumFacing otherDirection : otherDirections) {
            // enabledInputs needs an entry for every side direction, since the stored Boolean is
            // unboxed here.
            boolean sideenabled = gate.enabledInputs.get(otherDirection);
            if (sideenabled){
                IBlockState sideState = world.func_180495_p(pos.func_177972_a(otherDirection));
                // The first enabled side with no signal decides: inputs 15 and 0 give true, 15 and
                // 15 give false, and no enabled inputs give false.
                if (sideState.func_185911_a(world,pos.func_177972_a(otherDirection),otherDirection)<=0){
                    gate.emitting_signal = true;
                    return true;
                }
            }
        }
        gate.emitting_signal = false;
        return false;
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        // The face is toggled only when the superclass reports the click as unhandled.
        boolean handled = super.func_180639_a(worldIn, pos, state, playerIn, hand, facing, hitX, hitY, hitZ);
        if (!handled){
            TileNANDGate tileNANDGate = (TileNANDGate)worldIn.func_175625_s(pos);
            // Flips the clicked face's input flag, which again needs an existing entry for that
            // face.
            tileNANDGate.enabledInputs.put(facing,!tileNANDGate.enabledInputs.get(facing));
            checkInputs(worldIn,pos);
            worldIn.func_175685_c(pos,this,false);
        }
        // The click counts as handled in both branches.
        return true;
    }

    @Override
    public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
        TileNANDGate nandGate = (TileNANDGate)blockAccess.func_175625_s(pos);
        // 15 only while emitting and only on the side equal to DIRECTION.func_176734_d(); every
        // other side gives 0.
        return nandGate.emitting_signal && side==blockState.func_177229_b(DIRECTION).func_176734_d() ? 15 : 0;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TileNANDGate();
    }
}
