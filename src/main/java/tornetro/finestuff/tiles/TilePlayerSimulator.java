/*
 * Keeps the settings and inventories for a server-side fake player standing at the block. onLoad
 * builds the player on the server around the 36-slot inventory, places it at the block's center
 * with the saved pitch, yaw and sneak flag, and adds it to the world's player list. onChunkUnload
 * takes it out again. The click mode, shift flag, rate, pick-up flag, both inventories and the
 * player's facing are saved to NBT, and automation reaches the inventories through the item
 * capability.
 */
package tornetro.finestuff.tiles;

import tornetro.finestuff.EntityFakePlayer;
import tornetro.satako.GeneralTileEntity;
import tornetro.satako.ItemHandler;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.CapabilityItemHandler;

public class TilePlayerSimulator extends GeneralTileEntity
{
	/**
	 * Made once per class load with a random UUID and shared by every simulator tile.
	 */
	private static final GameProfile PROFILE = new GameProfile(UUID.randomUUID(), "Fine Technology fake player");
	public short updateRate = 20;
	public boolean rightClick = true;
	public boolean withShift, pickupItems;
	public EntityFakePlayer fakePlayer;
	public ItemStack previousStack = ItemStack.field_190927_a;
	/**
	 * Loaded from NBT and applied to the player only in onLoad.
	 */
	private short playerPitch, playerYaw;
	private static final String ACTION_RATE = "Time", CLICK = "Click", SHIFT = "Use shift", RIGHT_HAND = "Right hand item",
								PLAYER_PITCH = "Player's pitch", PLAYER_YAW = "Player's yaw", PICK_ITEMS = "Pick up items";
	public ItemHandler itemHandler = new ItemHandler(36, this);
	public ItemHandler rightHand = new ItemHandler(1);
	
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		compound.func_74757_a(CLICK, rightClick);
		compound.func_74757_a(SHIFT, withShift);
		compound.func_74777_a(ACTION_RATE, updateRate);
		compound.func_74782_a("Items", itemHandler.serializeNBT());
		compound.func_74782_a(RIGHT_HAND, rightHand.serializeNBT());
		// Facing is written only while a player exists, so a tile saved without one reloads with
		// pitch and yaw 0. The short cast cuts the values to whole numbers.
		if(fakePlayer != null)
		{
			compound.func_74777_a(PLAYER_PITCH, (short) fakePlayer.field_70125_A);
			compound.func_74777_a(PLAYER_YAW, (short) fakePlayer.field_70177_z);
		}
		compound.func_74757_a(PICK_ITEMS, pickupItems);
		return super.func_189515_b(compound);
	}
	
	@Override
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		rightClick = compound.func_74767_n(CLICK);
		withShift = compound.func_74767_n(SHIFT);
		updateRate = compound.func_74765_d(ACTION_RATE);
		itemHandler.deserializeNBT(compound.func_74775_l("Items"));
		rightHand.deserializeNBT(compound.func_74775_l(RIGHT_HAND));
		playerPitch = compound.func_74765_d(PLAYER_PITCH);
		playerYaw = compound.func_74765_d(PLAYER_YAW);
		pickupItems = compound.func_74767_n(PICK_ITEMS);
	}
	
	@Override
    public void onLoad() 
	{
		if(!field_145850_b.field_72995_K)
		{
			// Only the server builds the player, so on the client fakePlayer stays null.
			fakePlayer = new EntityFakePlayer((WorldServer)field_145850_b, PROFILE, itemHandler);
			fakePlayer.field_70122_E = true;
			fakePlayer.field_71134_c.setBlockReachDistance(1D);
			// Centered horizontally: x and z get 0.5 added, while y stays at the block's base.
			fakePlayer.func_70107_b(field_174879_c.func_177958_n() + 0.5D, field_174879_c.func_177956_o(), field_174879_c.func_177952_p() + 0.5D);
			fakePlayer.field_70125_A = playerPitch;
			fakePlayer.field_70177_z = playerYaw;
			fakePlayer.func_70095_a(withShift);
			field_145850_b.field_73010_i.add(fakePlayer);
		}
	}
	
	@Override
	public void onChunkUnload()
	{
		// The block takes the fake player out when it is broken; an unloading chunk takes it out
		// here, and onLoad adds a new one when the chunk loads again.
		field_145850_b.field_73010_i.remove(fakePlayer);
	}
	
	@Override
	public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing)
	{
		// Null faces are not reported here, though getCapability still answers them with the
		// right-hand slot.
		if(capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY && facing != null)
			return true;
		return super.hasCapability(capability, facing);
	}
	
	@Override
	@Nullable
	public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
	{
		if(capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
		{
			// Top and bottom reach the 36-slot inventory; the four sides and a null face reach the
			// single right-hand slot.
			if(facing == EnumFacing.DOWN || facing == EnumFacing.UP)
				return (T) itemHandler;
			return (T) rightHand;
		}
		return super.getCapability(capability, facing);
	}
}
