// Stand-in for Forge 1.12.2: a contiguous range of another handler's slots.
package net.minecraftforge.items.wrapper;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class RangedWrapper implements IItemHandlerModifiable
{
	private final IItemHandlerModifiable compose;
	private final int minSlot;
	private final int maxSlot;

	/**
	 * Forge throws IllegalArgumentException unless the max exceeds the min; this stub accepts any
	 * pair, so min 5 and max 3 give getSlots of -2.
	 */
	public RangedWrapper(IItemHandlerModifiable compose, int minSlot, int maxSlotExclusive)
	{
		this.compose = compose;
		this.minSlot = minSlot;
		this.maxSlot = maxSlotExclusive;
	}

	@Override
	public int getSlots()
	{
		return maxSlot - minSlot;
	}

	@Override
	@Nonnull
	public ItemStack getStackInSlot(int slot)
	{
		if (checkSlot(slot))
			return compose.getStackInSlot(slot + minSlot);
		return ItemStack.field_190927_a;
	}

	@Override
	@Nonnull
	public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate)
	{
		if (checkSlot(slot))
			return compose.insertItem(slot + minSlot, stack, simulate);
		return stack;
	}

	@Override
	@Nonnull
	public ItemStack extractItem(int slot, int amount, boolean simulate)
	{
		if (checkSlot(slot))
			return compose.extractItem(slot + minSlot, amount, simulate);
		return ItemStack.field_190927_a;
	}

	@Override
	public void setStackInSlot(int slot, @Nonnull ItemStack stack)
	{
		if (checkSlot(slot))
			compose.setStackInSlot(slot + minSlot, stack);
	}

	@Override
	public int getSlotLimit(int slot)
	{
		if (checkSlot(slot))
			return compose.getSlotLimit(slot + minSlot);
		return 0;
	}

	private boolean checkSlot(int localSlot)
	{
		return localSlot + minSlot < maxSlot && localSlot >= 0;
	}
}
