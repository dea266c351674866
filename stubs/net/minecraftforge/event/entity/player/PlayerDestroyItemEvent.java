// Stand-in for Forge 1.12.2: fired when an item in a player's use breaks.
package net.minecraftforge.event.entity.player;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;

public class PlayerDestroyItemEvent extends PlayerEvent
{
	@Nonnull
	private final ItemStack original;
	@Nullable
	private final EnumHand hand;

	public PlayerDestroyItemEvent(EntityPlayer player, @Nonnull ItemStack original, @Nullable EnumHand hand)
	{
		super(player);
		this.original = original;
		this.hand = hand;
	}

	@Nonnull
	public ItemStack getOriginal()
	{
		return this.original;
	}

	@Nullable
	public EnumHand getHand()
	{
		return hand;
	}
}
