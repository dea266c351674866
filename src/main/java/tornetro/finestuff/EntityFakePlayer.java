/*
 * Extends Forge's FakePlayer so that an item handler given at construction serves as the player's
 * item-handler capability on any side, while other capabilities go to the FakePlayer. The
 * constructor also builds a server play handler around a serverbound NetworkManager for this
 * player.
 */
package tornetro.finestuff;

import tornetro.satako.ItemHandler;

import com.mojang.authlib.GameProfile;

import javax.annotation.Nullable;

import net.minecraft.network.EnumPacketDirection;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.items.CapabilityItemHandler;

/**
 * The player simulator's player: the simulator's 36-slot inventory is its inventory.
 */
public class EntityFakePlayer extends FakePlayer
{
	/**
	 * The handler passed to the constructor itself, not a copy; getCapability returns this same
	 * object.
	 */
	public final ItemHandler inventory;

	public EntityFakePlayer(WorldServer world, GameProfile profile, ItemHandler inventory)
	{
		super(world, profile);
		this.inventory = inventory;
		// It stands among the world's players, whom the mod sends packets; it takes and drops them.
		new NetHandlerPlayServer(world.func_73046_m(), new NetworkManager(EnumPacketDirection.SERVERBOUND), this);
	}

	/**
	 * Reports the item-handler capability for every facing, null included, before asking the
	 * superclass.
	 */
	@Override
	public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing)
	{
		return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY || super.hasCapability(capability, facing);
	}

	@Override
	@Nullable
	public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
	{
		if(capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
			return (T) inventory;
		return super.getCapability(capability, facing);
	}
}
