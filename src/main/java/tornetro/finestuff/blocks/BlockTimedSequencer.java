/*
 * Defines a directional logic block whose toggle state and timing counters live in a
 * TileTimedSequencer. A neighbour change from a different block type schedules a tick one step
 * later. On that tick the block reads power from the neighbour opposite its facing and flips
 * switchedOn when powered. Output is read from the tile's counters, which this class never
 * advances. Right-clicks the parent doesn't handle open GUI id 50.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.FT;
import tornetro.finestuff.basics.BlockWithLogicDirectional;
import tornetro.finestuff.basics.TileLogicEntity;
import tornetro.finestuff.tiles.TileTimedSequencer;
import tornetro.satako.Functions;
import tornetro.satako.Tools;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Directional logic block backed by a TileTimedSequencer. Each powered call of func_180650_b flips
 * the tile's switchedOn flag, so the block toggles on a signal rather than following it.
 */
public class BlockTimedSequencer extends BlockWithLogicDirectional
{
	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state,
			EntityLivingBase placer, ItemStack stack)
	{
		// The last argument is the negation of the placer's func_70093_af result, so that player
		// state changes how orientate sets the facing.
		orientate(worldIn, pos, state, placer, !placer.func_70093_af());
	}

	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		TileEntity tile = worldIn.func_175625_s(pos);
		if(!(tile instanceof TileTimedSequencer)) {
			return;
		}
		// The check is edge-like in practice: a signal rising triggers a tick that sees power and
		// flips; the same signal falling triggers a tick that sees no power and leaves the flag
		// alone.
		if(Functions.isDirectionalBlockPowered(state.func_177229_b(DIRECTION), pos, pos.func_177972_a(state.func_177229_b(DIRECTION).func_176734_d()), worldIn))
		{
			((TileTimedSequencer)tile).switchedOn = !((TileTimedSequencer)tile).switchedOn;
		}
	}
	
	@Nullable
	@Override
	public TileLogicEntity createTileEntity(World world, IBlockState state)
	{
		return new TileTimedSequencer();
	}

	public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side){
		TileEntity tileEntity = blockAccess.func_175625_s(pos);
		if(!(tileEntity instanceof TileTimedSequencer)) {
			return 0;
		}
		TileTimedSequencer timedSequencer = (TileTimedSequencer) tileEntity;

		// Only the side opposite DIRECTION can emit. For example, with actionTick 20 and
		// timeBetweenPulses 20 it gives 15, with actionTick 19 it gives 0, and any other side
		// always gives 0.
		return side == blockState.func_177229_b(DIRECTION).func_176734_d() ? (timedSequencer.actionTick == timedSequencer.timeBetweenPulses ? 15 : 0) : 0;
	}

	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// Changes caused by another block of this same type don't schedule a tick, so adjacent
		// sequencers don't reschedule one another.
		if(blockIn != this)
		{
			worldIn.func_175684_a(pos, this, 1);
		}
	}
	
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state,
			EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX,
			float hitY, float hitZ) {
		boolean handled = super.func_180639_a(worldIn, pos, state, playerIn, hand, facing, hitX, hitY, hitZ);
		if(!handled) {
			Tools.openClientGui(worldIn, playerIn, 50, pos, FT.instance);
		}
		// The click is reported as consumed whether the parent handled it or the GUI was opened.
		return true;
	}
}
