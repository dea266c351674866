/*
 * Block that feeds redstone inputs to a TileTransporter. Neighbour changes resolve which side
 * power arrives from, remember that side on the tile and schedule a tick. The tick then hands each
 * remembered side to the tile's work. Changes from air or FT.hybridholder, and any change while
 * FT.emergencyOff is set, are ignored. Activating the block opens the MOVER GUI, and weak-power
 * checks are switched off.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.FT;
import tornetro.finestuff.FTGUIHandler;
import tornetro.finestuff.basics.BlockWithEntity;
import tornetro.finestuff.tiles.TileTransporter;
import tornetro.satako.Functions;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockTransporter extends BlockWithEntity
{
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		playerIn.openGui(FT.instance, FTGUIHandler.MOVER, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		return true;
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		if(blockIn != Blocks.field_150350_a)
		{
			if(blockIn == FT.hybridholder)
				return;
			if(FT.emergencyOff)
				return;
			TileTransporter transporter;
			// A position with no tile entity yields null, and the change is then dropped.
			transporter = (TileTransporter) worldIn.func_175625_s(pos);
			if(transporter != null)
			{
				// A null result means no incoming side could be resolved, so nothing is queued.
				EnumFacing sideFrom = Functions.getPowerIncomingDirection(fromPos, pos, blockIn, worldIn);
				if(sideFrom != null)
				{
			         // Sides build up in queuedSides until func_180650_b runs work once for each of
			         // them and then clears the list.
			         transporter.queuedSides.add(sideFrom);
			         // The tick is delayed by 1 with 100 as the final argument, so changes
			         // arriving before it runs pile up in the queue.
			         worldIn.func_180497_b(pos, this, 1, 100);
				}
			}
		}
	}
	
	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		TileTransporter transporter = (TileTransporter)worldIn.func_175625_s(pos);
		if(transporter != null)
		{
			// Duplicates are not filtered, so a side queued twice makes work run twice for that
			// side.
			for(EnumFacing s: transporter.queuedSides)
			{
				transporter.work(s);
			}
			transporter.queuedSides.clear();
		}
	}
	
    public boolean shouldCheckWeakPower(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
    {
        // Returns false for every state and side.
        return false;
    }
    
    @Nullable
	@Override
	public TileEntity createTileEntity(World world, IBlockState state)
	{
		return new TileTransporter();
	}

}
