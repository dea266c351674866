/*
 * Opens the combiner GUI (FTGUIHandler.PACKER) on activation and gives the block a TileCombiner,
 * unless the configuration disables it.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.FTGUIHandler;
import tornetro.finestuff.Conf;
import tornetro.finestuff.FTTools;
import tornetro.finestuff.basics.BlockWithItems;
import tornetro.finestuff.tiles.TileCombiner;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class BlockCombiner extends BlockWithItems {

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ){
        // When Conf.disableCombiner is set the GUI never opens. The message is sent only on the
        // side where field_72995_K is true, and false is returned so the click counts as
        // unhandled.
        if(Conf.disableCombiner) {
            if(worldIn.field_72995_K) playerIn.func_145747_a(new TextComponentString("Combiner is disabled"));
            return false;
        }
        FTTools.openGui(playerIn,pos,FTGUIHandler.PACKER);
        return true;
    }

    @Override
    @Nullable
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TileCombiner();
    }
}
