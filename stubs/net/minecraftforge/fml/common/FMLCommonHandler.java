// Stand-in for Forge 1.12.2: FML's common hooks (sides, the server instance, tick and player events).
package net.minecraftforge.fml.common;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler
{
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

	private Side effectiveSide = Side.SERVER;

	public static FMLCommonHandler instance()
	{
		return INSTANCE;
	}

	public EventBus bus()
	{
		return MinecraftForge.EVENT_BUS;
	}

	public Side getSide()
	{
		// This always returns CLIENT. Forge reports the physical side, which is SERVER on a
		// dedicated server.
		return Side.CLIENT;
	}

	public Side getEffectiveSide()
	{
		// Forge works this out from the current thread. Here it is whatever was last set, and
		// SERVER until then.
		return effectiveSide;
	}

	/** Stand-in host hook: sets the side that code is running on now (the game tells it by thread); returns the previous one. */
	public Side standinSetEffectiveSide(Side side)
	{
		Side old = effectiveSide;
		effectiveSide = side;
		return old;
	}

	public MinecraftServer getMinecraftServerInstance()
	{
		return standin.Host.server;
	}

	public void onPreServerTick()
	{
		bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
	}

	public void onPostServerTick()
	{
		bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	public void onPreWorldTick(World world)
	{
		bus().post(new TickEvent.WorldTickEvent(world.field_72995_K ? Side.CLIENT : Side.SERVER, TickEvent.Phase.START, world));
	}

	public void onPostWorldTick(World world)
	{
		bus().post(new TickEvent.WorldTickEvent(world.field_72995_K ? Side.CLIENT : Side.SERVER, TickEvent.Phase.END, world));
	}

	public void onPreClientTick()
	{
		bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
	}

	public void onPostClientTick()
	{
		bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	public void onPlayerPreTick(EntityPlayer player)
	{
		bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
	}

	public void onPlayerPostTick(EntityPlayer player)
	{
		bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
	}

	public void firePlayerLoggedIn(EntityPlayer player)
	{
		bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	public void firePlayerCraftingEvent(EntityPlayer player, ItemStack crafted, IInventory craftMatrix)
	{
		bus().post(new PlayerEvent.ItemCraftedEvent(player, crafted, craftMatrix));
	}
}
