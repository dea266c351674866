// Stand-in for Forge 1.12.2: builds and posts the events that vanilla code paths fire.
package net.minecraftforge.event;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerDestroyItemEvent;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ForgeEventFactory
{
	@Nullable
	public static CapabilityDispatcher gatherCapabilities(ItemStack stack, @Nullable ICapabilityProvider parent)
	{
		return gatherCapabilities(new AttachCapabilitiesEvent<ItemStack>(ItemStack.class, stack), parent);
	}

	@Nullable
	public static CapabilityDispatcher gatherCapabilities(TileEntity tileEntity)
	{
		return gatherCapabilities(new AttachCapabilitiesEvent<TileEntity>(TileEntity.class, tileEntity), null);
	}

	@Nullable
	public static CapabilityDispatcher gatherCapabilities(Entity entity)
	{
		return gatherCapabilities(new AttachCapabilitiesEvent<Entity>(Entity.class, entity), null);
	}

	@Nullable
	private static CapabilityDispatcher gatherCapabilities(AttachCapabilitiesEvent<?> event, @Nullable ICapabilityProvider parent)
	{
		MinecraftForge.EVENT_BUS.post(event);
		return event.getCapabilities().size() > 0 || parent != null ? new CapabilityDispatcher(event.getCapabilities(), parent) : null;
	}

	public static BlockEvent.NeighborNotifyEvent onNeighborNotify(World world, BlockPos pos, IBlockState state, EnumSet<EnumFacing> notifiedSides, boolean forceRedstoneUpdate)
	{
		BlockEvent.NeighborNotifyEvent event = new BlockEvent.NeighborNotifyEvent(world, pos, state, notifiedSides, forceRedstoneUpdate);
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}

	// -1: cancelled, 1: allowed outright, 0: let the game decide.
	public static int onItemPickup(EntityItem entityItem, EntityPlayer entityIn)
	{
		Event event = new EntityItemPickupEvent(entityIn, entityItem);
		if (MinecraftForge.EVENT_BUS.post(event))
			return -1;
		return event.getResult() == Event.Result.ALLOW ? 1 : 0;
	}

	public static ItemTooltipEvent onItemTooltip(ItemStack itemStack, @Nullable EntityPlayer entityPlayer, List<String> list, ITooltipFlag flags)
	{
		ItemTooltipEvent event = new ItemTooltipEvent(itemStack, entityPlayer, list, flags);
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}

	public static void onPlayerDestroyItem(EntityPlayer player, @Nonnull ItemStack stack, @Nullable EnumHand hand)
	{
		MinecraftForge.EVENT_BUS.post(new PlayerDestroyItemEvent(player, stack, hand));
	}

	// -1 when no listener set a burn time, so the caller falls back to the vanilla table.
	public static int getItemBurnTime(@Nonnull ItemStack itemStack)
	{
		FurnaceFuelBurnTimeEvent event = new FurnaceFuelBurnTimeEvent(itemStack, -1);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getBurnTime();
	}

	public static float onHarvestBlock(List<ItemStack> drops, World world, BlockPos pos, IBlockState state, int fortune, float dropChance, boolean silkTouch, @Nullable EntityPlayer player)
	{
		BlockEvent.HarvestDropsEvent event = new BlockEvent.HarvestDropsEvent(world, pos, state, fortune, dropChance, drops, player, silkTouch);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getDropChance();
	}
}
