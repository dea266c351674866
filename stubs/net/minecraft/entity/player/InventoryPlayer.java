// Stand-in for Minecraft 1.12.2: a player's inventory (36 main slots, 4 armour, 1 off hand) and the stack on the cursor.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

public class InventoryPlayer implements IInventory
{
	public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
	private final List<NonNullList<ItemStack>> field_184440_g;
	public int field_70461_c;
	public EntityPlayer field_70458_d;
	private ItemStack field_70457_g = ItemStack.field_190927_a;

	public InventoryPlayer(EntityPlayer playerIn)
	{
		this.field_184440_g = Arrays.<NonNullList<ItemStack>>asList(field_70462_a, field_70460_b, field_184439_c);
		this.field_70458_d = playerIn;
	}

	public ItemStack func_70448_g()
	{
		return func_184435_e(field_70461_c) ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a;
	}

	public static boolean func_184435_e(int index)
	{
		return index >= 0 && index < 9;
	}

	private boolean canMergeStacks(ItemStack stack1, ItemStack stack2)
	{
		return !stack1.func_190926_b() && stack1.func_77973_b() == stack2.func_77973_b() && stack1.func_77952_i() == stack2.func_77952_i()
				&& Objects.equals(stack1.func_77978_p(), stack2.func_77978_p()) && stack1.func_190916_E() < stack1.func_77976_d()
				&& stack1.func_190916_E() < this.func_70297_j_();
	}

	public int func_70447_i()
	{
		for (int i = 0; i < field_70462_a.size(); ++i)
			if (field_70462_a.get(i).func_190926_b())
				return i;
		return -1;
	}

	public int func_70432_d(ItemStack stack)
	{
		if (canMergeStacks(func_70301_a(field_70461_c), stack))
			return field_70461_c;
		if (canMergeStacks(func_70301_a(40), stack))
			return 40;
		for (int i = 0; i < field_70462_a.size(); ++i)
			if (canMergeStacks(field_70462_a.get(i), stack))
				return i;
		return -1;
	}

	private int storePartialItemStack(ItemStack stack)
	{
		int slot = func_70432_d(stack);
		if (slot == -1)
			slot = func_70447_i();
		if (slot == -1)
			return stack.func_190916_E();
		int count = stack.func_190916_E();
		ItemStack existing = func_70301_a(slot);
		if (existing.func_190926_b())
		{
			existing = stack.func_77946_l();
			existing.func_190920_e(0);
			func_70299_a(slot, existing);
		}
		int room = Math.min(existing.func_77976_d(), func_70297_j_()) - existing.func_190916_E();
		int moved = Math.min(count, room);
		if (moved <= 0)
			return count;
		// Only the count grows here. Minecraft also sets the stored stack's pickup animation
		// timer, which this stub never does.
		existing.func_190917_f(moved);
		return count - moved;
	}

	/** Puts as much of the stack as fits into the inventory; the stack is shrunk by what was taken. */
	public boolean func_70441_a(ItemStack stack)
	{
		if (stack.func_190926_b())
			return false;
		int before = stack.func_190916_E();
		int left;
		do
		{
			int count = stack.func_190916_E();
			left = storePartialItemStack(stack);
			stack.func_190920_e(left);
			if (left >= count)
				break;
		}
		while (left > 0);
		if (left > 0 && field_70458_d != null && field_70458_d.field_71075_bZ.field_75098_d)
		{
			stack.func_190920_e(0);
			return true;
		}
		return stack.func_190916_E() < before;
	}

	public boolean func_70431_c(ItemStack stack)
	{
		for (List<ItemStack> list : field_184440_g)
			for (ItemStack s : list)
				if (!s.func_190926_b() && s.func_77969_a(stack))
					return true;
		return false;
	}

	public int func_174925_a(@Nullable Item item, int meta, int removeCount, @Nullable NBTTagCompound tag)
	{
		int removed = 0;
		for (int i = 0; i < func_70302_i_(); ++i)
		{
			ItemStack s = func_70301_a(i);
			if (s.func_190926_b())
				continue;
			if (item != null && s.func_77973_b() != item)
				continue;
			if (meta > -1 && s.func_77960_j() != meta)
				continue;
			// The given tag must equal the stack's whole tag here, whereas Minecraft's version
			// also matches when the given tag's entries are a subset of the stack's tag.
			if (tag != null && !tag.equals(s.func_77978_p()))
				continue;
			int n = removeCount < 0 ? s.func_190916_E() : Math.min(removeCount - removed, s.func_190916_E());
			removed += n;
			if (removeCount != 0)
			{
				s.func_190918_g(n);
				if (s.func_190926_b())
					func_70299_a(i, ItemStack.field_190927_a);
				if (removeCount > 0 && removed >= removeCount)
					return removed;
			}
		}
		if (!field_70457_g.func_190926_b())
		{
			ItemStack s = field_70457_g;
			boolean match = (item == null || s.func_77973_b() == item) && (meta <= -1 || s.func_77960_j() == meta) && (tag == null || tag.equals(s.func_77978_p()));
			if (match)
			{
				int n = removeCount < 0 ? s.func_190916_E() : Math.min(removeCount - removed, s.func_190916_E());
				removed += n;
				if (removeCount != 0)
				{
					s.func_190918_g(n);
					if (s.func_190926_b())
						field_70457_g = ItemStack.field_190927_a;
				}
			}
		}
		return removed;
	}

	/** Ticks every stack (Item#onUpdate), as the player's living update does. */
	public void func_70429_k()
	{
		if (field_70458_d == null)
			return;
		for (List<ItemStack> list : field_184440_g)
			for (int i = 0; i < list.size(); ++i)
			{
				ItemStack s = list.get(i);
				if (!s.func_190926_b())
					s.func_77973_b().func_77663_a(s, field_70458_d.field_70170_p, field_70458_d, i, field_70461_c == i && list == field_70462_a);
			}
	}

	// IInventory

	public int func_70302_i_()
	{
		return field_70462_a.size() + field_70460_b.size() + field_184439_c.size();
	}

	public boolean func_191420_l()
	{
		for (List<ItemStack> list : field_184440_g)
			for (ItemStack s : list)
				if (!s.func_190926_b())
					return false;
		return true;
	}

	public ItemStack func_70301_a(int index)
	{
		for (NonNullList<ItemStack> list : field_184440_g)
		{
			if (index < list.size())
				return index >= 0 ? list.get(index) : ItemStack.field_190927_a;
			index -= list.size();
		}
		return ItemStack.field_190927_a;
	}

	public void func_70299_a(int index, ItemStack stack)
	{
		for (NonNullList<ItemStack> list : field_184440_g)
		{
			if (index >= 0 && index < list.size())
			{
				list.set(index, stack);
				return;
			}
			index -= list.size();
		}
	}

	public ItemStack func_70298_a(int index, int count)
	{
		ItemStack s = func_70301_a(index);
		if (s.func_190926_b() || count <= 0)
			return ItemStack.field_190927_a;
		ItemStack out = s.func_77979_a(count);
		if (s.func_190926_b())
			func_70299_a(index, ItemStack.field_190927_a);
		return out;
	}

	public ItemStack func_70304_b(int index)
	{
		ItemStack s = func_70301_a(index);
		if (s.func_190926_b())
			return ItemStack.field_190927_a;
		func_70299_a(index, ItemStack.field_190927_a);
		return s;
	}

	public int func_70297_j_()
	{
		return 64;
	}

	/**
	 * Empty here, while Minecraft's version bumps a change counter.
	 */
	public void func_70296_d()
	{
	}

	public boolean func_70300_a(EntityPlayer player)
	{
		return field_70458_d != null && !field_70458_d.field_70128_L && player.func_70068_e(field_70458_d) <= 64.0D;
	}

	public void func_174889_b(EntityPlayer player)
	{
	}

	public void func_174886_c(EntityPlayer player)
	{
	}

	public boolean func_94041_b(int index, ItemStack stack)
	{
		return true;
	}

	public int func_174887_a_(int id)
	{
		return 0;
	}

	public void func_174885_b(int id, int value)
	{
	}

	public int func_174890_g()
	{
		return 0;
	}

	public void func_174888_l()
	{
		for (List<ItemStack> list : field_184440_g)
			for (int i = 0; i < list.size(); ++i)
				list.set(i, ItemStack.field_190927_a);
	}

	public String func_70005_c_()
	{
		return "container.inventory";
	}

	public boolean func_145818_k_()
	{
		return false;
	}

	public ITextComponent func_145748_c_()
	{
		// Always a plain-text component holding the translation key. Minecraft returns a
		// translatable component when there is no custom name.
		return new TextComponentString(func_70005_c_());
	}

	// the stack held on the mouse cursor

	public ItemStack func_70445_o()
	{
		return field_70457_g;
	}

	public void func_70437_b(ItemStack stack)
	{
		this.field_70457_g = stack;
	}

	// NBT

	public NBTTagList func_70442_a(NBTTagList list)
	{
		for (int i = 0; i < func_70302_i_(); ++i)
		{
			ItemStack s = func_70301_a(i);
			if (s.func_190926_b())
				continue;
			NBTTagCompound tag = new NBTTagCompound();
			int slot = i < 36 ? i : i < 40 ? 100 + i - 36 : 150;
			tag.func_74774_a("Slot", (byte) slot);
			s.func_77955_b(tag);
			list.func_74742_a(tag);
		}
		return list;
	}

	public void func_70443_b(NBTTagList list)
	{
		func_174888_l();
		for (int i = 0; i < list.func_74745_c(); ++i)
		{
			NBTTagCompound tag = list.func_150305_b(i);
			int slot = tag.func_74771_c("Slot") & 255;
			ItemStack s = new ItemStack(tag);
			if (s.func_190926_b())
				continue;
			if (slot < 36)
				field_70462_a.set(slot, s);
			else if (slot >= 100 && slot < 104)
				field_70460_b.set(slot - 100, s);
			else if (slot == 150)
				field_184439_c.set(0, s);
		}
	}
}
