/*
 * A directional block that counts redstone pulses in its tile entity and outputs a full signal
 * once the count reaches a target. When a neighbour change counts as powering its input, a
 * one-tick update is scheduled, and each such tick adds one to the tile's count. Output goes
 * through a single face derived from DIRECTION. Right-clicking opens a GUI unless the parent
 * handles the click first.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.FT;
import tornetro.finestuff.basics.BlockWithLogicDirectional;
import tornetro.finestuff.basics.TileLogicEntity;
import tornetro.finestuff.tiles.TileSignalCounter;
import tornetro.satako.Functions;
import tornetro.satako.Tools;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockSignalCounter extends BlockWithLogicDirectional
{    
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        // The last argument is the negation of the placer's func_70093_af result.
        orientate(worldIn, pos, state, placer, !placer.func_70093_af());
    }

    @Nullable
    public TileLogicEntity createTileEntity(World world, IBlockState state)
    {
        return new TileSignalCounter();
    }
    
    public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
    {
        TileSignalCounter signalCounter = (TileSignalCounter) blockAccess.func_175625_s(pos);
        // Gives 15 only on the face matching the value derived from DIRECTION, only when a tile
        // exists, and only once pulsesCounted has reached pulsesNeeded. For example, with 3
        // needed, a count of 2 gives 0 and a count of 3 gives 15.
        return side == blockState.func_177229_b(DIRECTION).func_176734_d() && signalCounter != null
                && signalCounter.pulsesCounted >= signalCounter.pulsesNeeded
                ? 15 : 0;
    }

    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
    {
        if (blockIn != this)
        {
            EnumFacing direction = state.func_177229_b(DIRECTION);
            if (Functions.isDirectionalBlockPowered(direction, pos, fromPos, worldIn))
            {
                worldIn.func_175684_a(pos, this, 1);
            }
        }
    }

    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
        TileSignalCounter tileSignalCounter = (TileSignalCounter)worldIn.func_175625_s(pos);
        if(tileSignalCounter != null)
        {
            // The count goes up here rather than in the neighbour handler, so each scheduled tick
            // adds exactly one; nothing in this class resets it.
            tileSignalCounter.pulsesCounted++;
        }
    }
    
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn,
        EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        boolean handled = super.func_180639_a(worldIn, pos, state, playerIn, hand, facing, hitX, hitY, hitZ);
        if(!handled)
        {
            Tools.openClientGui(worldIn, playerIn, 48, pos, FT.instance);
        }
        // Always reports the click as handled, whether the parent handled it or the GUI was
        // opened.
        return true;
    }
}
