/*
 * Interaction first offers the player's held item to the TileMagmaMelter's lavaHandler through
 * FluidUtil. The MAGMA_MELTER GUI opens only when that exchange does nothing.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.FTGUIHandler;
import tornetro.finestuff.FTTools;
import tornetro.finestuff.basics.BlockWithItems;
import tornetro.finestuff.tiles.TileMagmaMelter;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidUtil;

public class BlockMagmaMelter extends BlockWithItems {
    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        TileMagmaMelter tileMagmaMelter = ((TileMagmaMelter) worldIn.func_175625_s(pos));
        // Uses MAIN_HAND whatever hand argument was passed.
        boolean actionResult = FluidUtil.interactWithFluidHandler(playerIn,EnumHand.MAIN_HAND,tileMagmaMelter.lavaHandler);
        if (!actionResult)
            return FTTools.openGui(playerIn,pos,FTGUIHandler.MAGMA_MELTER);
        // A successful fluid exchange counts as handled and skips the GUI.
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TileMagmaMelter();
    }

}
