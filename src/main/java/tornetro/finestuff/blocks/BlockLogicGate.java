/*
 * Abstract base for gates that keep their state in a TileLogicGate. Subclasses implement
 * checkInputs to recompute the tile's output and func_180656_a to report it. On a neighbour
 * change, func_189540_a re-evaluates the inputs and then notifies the surrounding blocks. The
 * tile's checked flag keeps an update triggered by that notification from running the same gate
 * again.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.basics.BlockDirectional;
import tornetro.finestuff.tiles.TileLogicGate;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public abstract class BlockLogicGate extends BlockDirectional {
    /**
     * Evaluates the enabled side inputs, stores the result in the tile's emitting_signal and
     * returns it; the callers shown ignore the return value.
     */
    abstract boolean checkInputs(World world, BlockPos pos);

    @Override
    public boolean func_149744_f(IBlockState state) {
        return true;
    }
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
        // Positions without a TileLogicGate are left alone.
        TileEntity tileEntity = worldIn.func_175625_s(pos);
        if (tileEntity instanceof TileLogicGate){
            TileLogicGate logicGate = (TileLogicGate) tileEntity;
            // Guards against re-entrant updates caused by notifying neighbours
            if (!logicGate.checked) {
                logicGate.checked = true;
                checkInputs(worldIn,pos);
                worldIn.func_175685_c(pos,this,false);
                // Reset after notifying so the next outside change is handled; if checkInputs
                // throws, checked stays true and later updates to this gate are skipped.
                logicGate.checked = false;
            }
        }
    }

    @Override
    public boolean hasTileEntity(IBlockState state)
    {
        // The subclasses cast the tile entity without a null check, which relies on every gate
        // having one.
        return true;
    }

    @Override
    @Nullable
    public abstract TileEntity createTileEntity(World world, IBlockState state);

    @Override
    public abstract int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side);
}
