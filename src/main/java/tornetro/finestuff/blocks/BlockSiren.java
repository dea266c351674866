/*
 * A siren block that switches its tile entity on while its position receives redstone power, and
 * switches it off with the cooldown cleared when power is lost. Power is re-checked on every
 * neighbour change, and a position whose tile entity is not a TileSiren is ignored.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.basics.BlockFine;
import tornetro.finestuff.tiles.TileSiren;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockSiren extends BlockFine {

    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
        TileEntity tileEntity = worldIn.func_175625_s(pos);
        if(tileEntity instanceof TileSiren) {
            if(worldIn.func_175640_z(pos)) {
                ((TileSiren)tileEntity).on = true;
            } else {
                ((TileSiren)tileEntity).on = false;
                ((TileSiren)tileEntity).sirenCooldown = 0;
            }
        }
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TileSiren();
    }
}
