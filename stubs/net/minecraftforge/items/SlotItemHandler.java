// Stand-in for Forge 1.12.2: a container slot over one slot of an item handler.
package net.minecraftforge.items;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotItemHandler extends Slot
{
	private final IItemHandler itemHandler;
	private final int index;

	public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition)
	{
		// The base slot gets a null inventory here, while Forge passes a shared empty placeholder
		// inventory, so inherited Slot code that reads that inventory fails with a
		// NullPointerException in this stub.
		super(null, index, xPosition, yPosition);
		this.itemHandler = itemHandler;
		this.index = index;
	}

	@Override
	public boolean func_75214_a(@Nonnull ItemStack stack)
	{
		if (stack.func_190926_b())
			return false;
		IItemHandler handler = this.getItemHandler();
		ItemStack remainder;
		if (handler instanceof IItemHandlerModifiable)
		{
			IItemHandlerModifiable handlerModifiable = (IItemHandlerModifiable) handler;
			ItemStack currentStack = handlerModifiable.getStackInSlot(index);
			handlerModifiable.setStackInSlot(index, ItemStack.field_190927_a);
			remainder = handlerModifiable.insertItem(index, stack, true);
			handlerModifiable.setStackInSlot(index, currentStack);
		}
		else
		{
			remainder = handler.insertItem(index, stack, true);
		}
		return remainder.func_190926_b() || remainder.func_190916_E() < stack.func_190916_E();
	}

	@Override
	@Nonnull
	public ItemStack func_75211_c()
	{
		return this.getItemHandler().getStackInSlot(index);
	}

	@Override
	public void func_75215_d(@Nonnull ItemStack stack)
	{
		((IItemHandlerModifiable) this.getItemHandler()).setStackInSlot(index, stack);
		this.func_75218_e();
	}

	@Override
	public void func_75218_e()
	{
	}

	@Override
	public int func_75219_a()
	{
		return this.itemHandler.getSlotLimit(this.index);
	}

	@Override
	public int func_178170_b(@Nonnull ItemStack stack)
	{
		ItemStack maxAdd = stack.func_77946_l();
		int maxInput = stack.func_77976_d();
		maxAdd.func_190920_e(maxInput);
		IItemHandler handler = this.getItemHandler();
		ItemStack currentStack = handler.getStackInSlot(index);
		if (handler instanceof IItemHandlerModifiable)
		{
			IItemHandlerModifiable handlerModifiable = (IItemHandlerModifiable) handler;
			handlerModifiable.setStackInSlot(index, ItemStack.field_190927_a);
			ItemStack remainder = handlerModifiable.insertItem(index, maxAdd, true);
			handlerModifiable.setStackInSlot(index, currentStack);
			return maxInput - remainder.func_190916_E();
		}
		ItemStack remainder = handler.insertItem(index, maxAdd, true);
		int current = currentStack.func_190916_E();
		int added = maxInput - remainder.func_190916_E();
		return current + added;
	}

	@Override
	public boolean func_82869_a(EntityPlayer playerIn)
	{
		return !this.getItemHandler().extractItem(index, 1, true).func_190926_b();
	}

	@Override
	@Nonnull
	public ItemStack func_75209_a(int amount)
	{
		return this.getItemHandler().extractItem(index, amount, false);
	}

	public IItemHandler getItemHandler()
	{
		return itemHandler;
	}

	public boolean isSameInventory(Slot other)
	{
		return other instanceof SlotItemHandler && ((SlotItemHandler) other).getItemHandler() == this.itemHandler;
	}
}
