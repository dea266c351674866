// Stand-in for Forge 1.12.2: asks listeners for the furnace burn time of a stack.
package net.minecraftforge.event.furnace;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class FurnaceFuelBurnTimeEvent extends Event
{
	@Nonnull
	private final ItemStack itemStack;
	private int burnTime;

	public FurnaceFuelBurnTimeEvent(@Nonnull ItemStack itemStack, int burnTime)
	{
		this.itemStack = itemStack;
		this.burnTime = burnTime;
	}

	@Nonnull
	public ItemStack getItemStack()
	{
		return itemStack;
	}

	// Setting a burn time also cancels the event, as Forge does, so later handlers see it decided.
	public void setBurnTime(int burnTime)
	{
		this.burnTime = burnTime;
		setCanceled(true);
	}

	public int getBurnTime()
	{
		return burnTime;
	}
}
