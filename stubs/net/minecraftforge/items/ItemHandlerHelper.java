// Stand-in for Forge 1.12.2: helpers for inserting stacks into item handlers and comparing stacks.
package net.minecraftforge.items;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ItemHandlerHelper
{
	@Nonnull
	public static ItemStack insertItem(IItemHandler dest, @Nonnull ItemStack stack, boolean simulate)
	{
		if (dest == null || stack.func_190926_b())
			return stack;
		for (int i = 0; i < dest.getSlots(); i++)
		{
			stack = dest.insertItem(i, stack, simulate);
			if (stack.func_190926_b())
				return ItemStack.field_190927_a;
		}
		return stack;
	}

	public static boolean canItemStacksStack(@Nonnull ItemStack a, @Nonnull ItemStack b)
	{
		if (a.func_190926_b() || !a.func_77969_a(b) || a.func_77942_o() != b.func_77942_o())
			return false;
		// Forge also requires the two stacks' capabilities to be compatible before they stack, and
		// this stub leaves that check out.
		return !a.func_77942_o() || a.func_77978_p().equals(b.func_77978_p());
	}

	public static boolean canItemStacksStackRelaxed(@Nonnull ItemStack a, @Nonnull ItemStack b)
	{
		if (a.func_190926_b() || b.func_190926_b() || a.func_77973_b() != b.func_77973_b())
			return false;
		if (!a.func_77985_e())
			return false;
		if (a.func_77981_g() && a.func_77960_j() != b.func_77960_j())
			return false;
		if (a.func_77942_o() != b.func_77942_o())
			return false;
		// As in canItemStacksStack, this stub skips the capability compatibility check that Forge
		// performs last.
		return !a.func_77942_o() || a.func_77978_p().equals(b.func_77978_p());
	}

	@Nonnull
	public static ItemStack copyStackWithSize(@Nonnull ItemStack itemStack, int size)
	{
		if (size == 0)
			return ItemStack.field_190927_a;
		ItemStack copy = itemStack.func_77946_l();
		copy.func_190920_e(size);
		return copy;
	}

	@Nonnull
	public static ItemStack insertItemStacked(IItemHandler inventory, @Nonnull ItemStack stack, boolean simulate)
	{
		if (inventory == null || stack.func_190926_b())
			return stack;
		if (!stack.func_77985_e())
			return insertItem(inventory, stack, simulate);
		int sizeInventory = inventory.getSlots();
		for (int i = 0; i < sizeInventory; i++)
		{
			ItemStack slot = inventory.getStackInSlot(i);
			if (canItemStacksStackRelaxed(slot, stack))
			{
				stack = inventory.insertItem(i, stack, simulate);
				if (stack.func_190926_b())
					break;
			}
		}
		if (!stack.func_190926_b())
		{
			for (int i = 0; i < sizeInventory; i++)
			{
				if (inventory.getStackInSlot(i).func_190926_b())
				{
					stack = inventory.insertItem(i, stack, simulate);
					if (stack.func_190926_b())
						break;
				}
			}
		}
		return stack;
	}

	public static void giveItemToPlayer(EntityPlayer player, @Nonnull ItemStack stack)
	{
		giveItemToPlayer(player, stack, -1);
	}

	public static void giveItemToPlayer(EntityPlayer player, @Nonnull ItemStack stack, int preferredSlot)
	{
		if (stack.func_190926_b())
			return;
		IItemHandler inventory = new net.minecraftforge.items.wrapper.PlayerMainInvWrapper(player.field_71071_by);
		ItemStack remainder = stack;
		if (preferredSlot >= 0 && preferredSlot < inventory.getSlots())
			remainder = inventory.insertItem(preferredSlot, stack, false);
		if (!remainder.func_190926_b())
			remainder = insertItemStacked(inventory, remainder, false);
		// Unlike Forge, this stub plays no pickup sound. It drops the leftover through the
		// player's own drop method, where Forge spawns an item entity with a pickup delay.
		if (!remainder.func_190926_b() && !player.field_70170_p.field_72995_K)
			player.func_71019_a(remainder, false);
	}
}
