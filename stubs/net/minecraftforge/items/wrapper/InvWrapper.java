// Stand-in for Forge 1.12.2: a vanilla IInventory seen as an item handler.
package net.minecraftforge.items.wrapper;

import javax.annotation.Nonnull;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * Equality here is the default identity check, whereas Forge's InvWrapper overrides equals and
 * hashCode to compare the wrapped inventories, so two wrappers over one inventory are equal there
 * but not in this stub.
 */
public class InvWrapper implements IItemHandlerModifiable
{
	private final IInventory inv;

	public InvWrapper(IInventory inv)
	{
		this.inv = inv;
	}

	public IInventory getInv()
	{
		return inv;
	}

	@Override
	public int getSlots()
	{
		return inv.func_70302_i_();
	}

	@Override
	@Nonnull
	public ItemStack getStackInSlot(int slot)
	{
		return inv.func_70301_a(slot);
	}

	@Override
	@Nonnull
	public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate)
	{
		if (stack.func_190926_b())
			return ItemStack.field_190927_a;
		ItemStack stackInSlot = inv.func_70301_a(slot);
		int m;
		if (!stackInSlot.func_190926_b())
		{
			if (stackInSlot.func_190916_E() >= Math.min(stackInSlot.func_77976_d(), getSlotLimit(slot)))
				return stack;
			if (!ItemHandlerHelper.canItemStacksStack(stack, stackInSlot))
				return stack;
			if (!inv.func_94041_b(slot, stack))
				return stack;
			m = Math.min(stack.func_77976_d(), getSlotLimit(slot)) - stackInSlot.func_190916_E();
			if (stack.func_190916_E() <= m)
			{
				if (!simulate)
				{
					ItemStack copy = stack.func_77946_l();
					copy.func_190917_f(stackInSlot.func_190916_E());
					inv.func_70299_a(slot, copy);
					inv.func_70296_d();
				}
				return ItemStack.field_190927_a;
			}
			stack = stack.func_77946_l();
			if (!simulate)
			{
				ItemStack copy = stack.func_77979_a(m);
				copy.func_190917_f(stackInSlot.func_190916_E());
				inv.func_70299_a(slot, copy);
				inv.func_70296_d();
				return stack;
			}
			stack.func_190918_g(m);
			return stack;
		}
		if (!inv.func_94041_b(slot, stack))
			return stack;
		m = Math.min(stack.func_77976_d(), getSlotLimit(slot));
		if (m < stack.func_190916_E())
		{
			stack = stack.func_77946_l();
			if (!simulate)
			{
				inv.func_70299_a(slot, stack.func_77979_a(m));
				inv.func_70296_d();
				return stack;
			}
			stack.func_190918_g(m);
			return stack;
		}
		if (!simulate)
		{
			inv.func_70299_a(slot, stack);
			inv.func_70296_d();
		}
		return ItemStack.field_190927_a;
	}

	@Override
	@Nonnull
	public ItemStack extractItem(int slot, int amount, boolean simulate)
	{
		if (amount == 0)
			return ItemStack.field_190927_a;
		ItemStack stackInSlot = inv.func_70301_a(slot);
		if (stackInSlot.func_190926_b())
			return ItemStack.field_190927_a;
		if (simulate)
		{
			if (stackInSlot.func_190916_E() < amount)
				return stackInSlot.func_77946_l();
			ItemStack copy = stackInSlot.func_77946_l();
			copy.func_190920_e(amount);
			return copy;
		}
		int m = Math.min(stackInSlot.func_190916_E(), amount);
		ItemStack decrStackSize = inv.func_70298_a(slot, m);
		inv.func_70296_d();
		return decrStackSize;
	}

	@Override
	public void setStackInSlot(int slot, @Nonnull ItemStack stack)
	{
		inv.func_70299_a(slot, stack);
	}

	@Override
	public int getSlotLimit(int slot)
	{
		return inv.func_70297_j_();
	}
}
