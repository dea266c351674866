// Stand-in for Forge 1.12.2: events for a player clicking blocks, items and entities.
package net.minecraftforge.event.entity.player;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerInteractEvent extends PlayerEvent
{
	private final EnumHand hand;
	private final BlockPos pos;
	@Nullable
	private final EnumFacing face;

	private PlayerInteractEvent(EntityPlayer player, EnumHand hand, BlockPos pos, @Nullable EnumFacing face)
	{
		super(player);
		this.hand = hand;
		this.pos = pos;
		this.face = face;
	}

	@Cancelable
	public static class RightClickBlock extends PlayerInteractEvent
	{
		private Event.Result useBlock = Event.Result.DEFAULT;
		private Event.Result useItem = Event.Result.DEFAULT;
		private final Vec3d hitVec;

		public RightClickBlock(EntityPlayer player, EnumHand hand, BlockPos pos, EnumFacing face, Vec3d hitVec)
		{
			super(player, hand, pos, face);
			this.hitVec = hitVec;
		}

		public Vec3d getHitVec()
		{
			return hitVec;
		}

		/**
		 * Cancelling does not change this here; in Forge, setCanceled(true) on this event also
		 * sets useBlock and useItem to DENY.
		 */
		public Event.Result getUseBlock()
		{
			return useBlock;
		}

		public Event.Result getUseItem()
		{
			return useItem;
		}

		public void setUseBlock(Event.Result triggerBlock)
		{
			this.useBlock = triggerBlock;
		}

		public void setUseItem(Event.Result triggerItem)
		{
			this.useItem = triggerItem;
		}
	}

	@Cancelable
	public static class LeftClickBlock extends PlayerInteractEvent
	{
		private Event.Result useBlock = Event.Result.DEFAULT;
		private Event.Result useItem = Event.Result.DEFAULT;
		private final Vec3d hitVec;

		public LeftClickBlock(EntityPlayer player, BlockPos pos, EnumFacing face, Vec3d hitVec)
		{
			super(player, EnumHand.MAIN_HAND, pos, face);
			this.hitVec = hitVec;
		}

		public Vec3d getHitVec()
		{
			return hitVec;
		}

		/**
		 * As in RightClickBlock, cancelling leaves both results unchanged here, while Forge sets
		 * them to DENY.
		 */
		public Event.Result getUseBlock()
		{
			return useBlock;
		}

		public Event.Result getUseItem()
		{
			return useItem;
		}

		public void setUseBlock(Event.Result triggerBlock)
		{
			this.useBlock = triggerBlock;
		}

		public void setUseItem(Event.Result triggerItem)
		{
			this.useItem = triggerItem;
		}
	}

	public EnumHand getHand()
	{
		return hand;
	}

	@Nonnull
	public ItemStack getItemStack()
	{
		return getEntityPlayer().func_184586_b(hand);
	}

	public BlockPos getPos()
	{
		return pos;
	}

	@Nullable
	public EnumFacing getFace()
	{
		return face;
	}

	public World getWorld()
	{
		return getEntityPlayer().field_70170_p;
	}
}
