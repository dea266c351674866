// Stand-in for Forge 1.12.2: an item handler with no slots.
package net.minecraftforge.items.wrapper;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

public class EmptyHandler implements IItemHandlerModifiable
{
	public static final IItemHandler INSTANCE = new EmptyHandler();

	@Override
	public int getSlots()
	{
		return 0;
	}

	@Override
	@Nonnull
	public ItemStack getStackInSlot(int slot)
	{
		return ItemStack.field_190927_a;
	}

	@Override
	@Nonnull
	public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate)
	{
		return stack;
	}

	@Override
	@Nonnull
	public ItemStack extractItem(int slot, int amount, boolean simulate)
	{
		return ItemStack.field_190927_a;
	}

	@Override
	public void setStackInSlot(int slot, @Nonnull ItemStack stack)
	{
	}

	@Override
	public int getSlotLimit(int slot)
	{
		return 0;
	}
}
