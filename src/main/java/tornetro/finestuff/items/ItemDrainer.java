/*
 * Right-clicking removes the fluid block hit by a short ray from the player's eyes, then spreads
 * through touching fluid blocks, costing one durability per extra block. The work runs only when
 * field_72995_K is false, and a sound packet then goes through FT.SIMPLENETWORKWRAPPER to players
 * within 16 blocks. SUCCESS is returned only when a fluid was hit; every other case returns FAIL.
 */
package tornetro.finestuff.items;

import tornetro.finestuff.FT;
import tornetro.finestuff.network.SendSound;
import tornetro.satako.Tools;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fluids.BlockFluidBase;

import org.apache.commons.lang3.ArrayUtils;

public class ItemDrainer extends Item {
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand hand)
	{
		ItemStack itemStackIn = playerIn.func_184586_b(hand);
		
		if (!worldIn.field_72995_K)
		{
			Vec3d eyes = playerIn.func_174824_e(1.0F);
			Vec3d look = playerIn.func_70676_i(1.0F);
			// The end point lies 3.5 blocks along the look vector: eyes at (0,64,0) looking along
			// +z give (0,64,3.5).
			Vec3d reachEnd = eyes.func_72441_c(look.field_72450_a * 3.5D, look.field_72448_b * 3.5D, look.field_72449_c * 3.5D);
			RayTraceResult raytraceresult = worldIn.func_147447_a(eyes, reachEnd, true, false, true);
			
			if (raytraceresult != null)
			{
				BlockPos blockPos = raytraceresult.func_178782_a();
				Block block = worldIn.func_180495_p(blockPos).func_177230_c();
				
				if (block instanceof BlockLiquid || block instanceof BlockFluidBase)
				{
					// The first block is removed without damaging the drainer.
					worldIn.func_175698_g(blockPos);
					//delete all
					deleteLiquid(0, worldIn, blockPos, EnumFacing.field_82609_l, playerIn.func_184586_b(hand), playerIn);
					//play sound
					Tools.sendToPlayersAround(new SendSound(SoundEvent.field_187505_a.func_148757_b(SoundEvents.field_187646_bt), blockPos, 1.0f, 0.7f),
							worldIn, blockPos, 16, FT.SIMPLENETWORKWRAPPER);
					
					return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, playerIn.func_184586_b(hand));
				}
			}
		}
		return new ActionResult<ItemStack>(EnumActionResult.FAIL, itemStackIn);
	}
	
	/**
	 * Floods depth-first from blockPos, and each child call receives the directions minus the
	 * opposite of the step taken. Because the set only shrinks, once a branch steps east, neither
	 * it nor anything below it steps west. The 50 cap counts removals along one chain of calls,
	 * since callers ignore the returned value. Recursion also stops once the drainer stack is
	 * empty.
	 */
	private int deleteLiquid(int cycle, World w, BlockPos blockPos, EnumFacing[] directions, ItemStack drainer, EntityPlayer p)
	{
		//Prevent from crashing with excessive recursion
		if(cycle < 50 && !drainer.func_190926_b())
			for(EnumFacing d : directions)
			{
				BlockPos pos = blockPos.func_177972_a(d);
				Block sideBlock = w.func_180495_p(pos).func_177230_c();
				if(sideBlock instanceof BlockLiquid || sideBlock instanceof BlockFluidBase) {
					w.func_175698_g(pos);
					//damage drainer
					drainer.func_77972_a(1, p);
					cycle++;
					// ArrayUtils.removeElement returns a new array, so sibling iterations keep
					// their own direction set.
					deleteLiquid(cycle, w, pos, ArrayUtils.removeElement(directions, d.func_176734_d()), drainer, p);
				}
			}
		return cycle;
	}
	
}
