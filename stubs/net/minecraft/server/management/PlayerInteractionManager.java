// Stand-in for Minecraft 1.12.2 + Forge: how a server player interacts with the world (reach, left and right clicks).
package net.minecraft.server.management;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class PlayerInteractionManager
{
	public World field_73092_a;
	public EntityPlayerMP field_73090_b;
	private double standinReach = 5.0D;

	public PlayerInteractionManager(World worldIn)
	{
		this.field_73092_a = worldIn;
	}

	public double getBlockReachDistance()
	{
		// This is a plain field here, while Forge reads the player's reach attribute.
		return standinReach;
	}

	public void setBlockReachDistance(double distance)
	{
		this.standinReach = distance;
	}

	/** The player left-clicks a block (the left-click event may cancel); a creative player breaks it at once. (added by B) */
	public void func_180784_a(BlockPos pos, EnumFacing side)
	{
		Vec3d hit = new Vec3d(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D);
		if (ForgeHooks.onLeftClickBlock(field_73090_b, pos, side, hit).isCanceled())
		{
			return;
		}
		// A survival click starts no digging here, unlike in Minecraft.
		if (field_73090_b.func_184812_l_())
		{
			this.func_180237_b(pos);
		}
	}

	/** The player breaks a block: BreakEvent (cancel keeps the block), removal, then drops and experience unless creative. (added by B) */
	public boolean func_180237_b(BlockPos pos)
	{
		World world = field_73092_a;
		IBlockState state = world.func_180495_p(pos);
		Block block = state.func_177230_c();
		if (block == Blocks.field_150350_a)
		{
			return false;
		}
		BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(world, pos, state, field_73090_b);
		if (MinecraftForge.EVENT_BUS.post(event))
		{
			return false;
		}
		TileEntity te = world.func_175625_s(pos);
		ItemStack held = field_73090_b.func_184614_ca();
		ItemStack copy = held.func_77946_l();
		block.func_176208_a(world, pos, state, field_73090_b);
		boolean removed = world.func_175698_g(pos);
		if (removed && !field_73090_b.func_184812_l_())
		{
			// There is no canHarvestBlock check and no tool damage here, unlike in Minecraft.
			block.func_180657_a(world, field_73090_b, pos, state, te, copy);
			if (event.getExpToDrop() > 0)
			{
				block.func_180637_b(world, pos, event.getExpToDrop());
			}
		}
		return removed;
	}

	/** processRightClick: the held item used in the air; the stack it gives back goes into the hand. (added by tools) */
	public EnumActionResult func_187250_a(EntityPlayer player, World worldIn, ItemStack stack, EnumHand hand)
	{
		if (stack.func_190926_b())
		{
			return EnumActionResult.PASS;
		}
		ActionResult<ItemStack> result = stack.func_77973_b().func_77659_a(worldIn, player, hand);
		player.func_184611_a(hand, result.func_188398_b());
		return result.func_188397_a();
	}

	/** processRightClickBlock: Forge's onItemUseFirst, then the block's activation (unless sneaking with something in a hand), then the item's use on the block. (added by tools) */
	public EnumActionResult func_187251_a(EntityPlayer player, World worldIn, ItemStack stack, EnumHand hand, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		if (!stack.func_190926_b())
		{
			EnumActionResult first = stack.func_77973_b().onItemUseFirst(player, worldIn, pos, facing, hitX, hitY, hitZ, hand);
			if (first != EnumActionResult.PASS)
			{
				return first;
			}
		}
		IBlockState state = worldIn.func_180495_p(pos);
		boolean bypass = player.func_184614_ca().func_190926_b() && player.func_184592_cb().func_190926_b();
		if ((!player.func_70093_af() || bypass) && state.func_177230_c().func_180639_a(worldIn, pos, state, player, hand, facing, hitX, hitY, hitZ))
		{
			return EnumActionResult.SUCCESS;
		}
		return stack.func_190926_b() ? EnumActionResult.PASS : stack.func_77973_b().func_180614_a(player, worldIn, pos, hand, facing, hitX, hitY, hitZ);
	}
}
