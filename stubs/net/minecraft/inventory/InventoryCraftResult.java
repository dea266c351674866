// Stand-in for Minecraft 1.12.2: the one-slot inventory holding a crafting result.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

public class InventoryCraftResult implements IInventory {
	private final NonNullList<ItemStack> field_70467_a = NonNullList.<ItemStack>func_191197_a(1, ItemStack.field_190927_a);

	public int func_70302_i_() {
		return this.field_70467_a.size();
	}

	public boolean func_191420_l() {
		for (ItemStack stack : this.field_70467_a) {
			if (!stack.func_190926_b()) return false;
		}
		return true;
	}

	public ItemStack func_70301_a(int index) {
		return index >= this.func_70302_i_() || index < 0 ? ItemStack.field_190927_a : this.field_70467_a.get(index);
	}

	public String func_70005_c_() {
		return "Result";
	}

	public boolean func_145818_k_() {
		return false;
	}

	/**
	 * Plain text here, where Minecraft returns a translation component.
	 */
	public ITextComponent func_145748_c_() {
		return new TextComponentString(this.func_70005_c_());
	}

	public ItemStack func_70304_b(int index) {
		if (index < 0 || index >= this.field_70467_a.size()) return ItemStack.field_190927_a;
		ItemStack stack = this.field_70467_a.get(index);
		this.field_70467_a.set(index, ItemStack.field_190927_a);
		return stack;
	}

	/**
	 * Splits off only count items, unlike Minecraft, which takes the whole result stack whatever
	 * the count.
	 */
	public ItemStack func_70298_a(int index, int count) {
		if (index < 0 || index >= this.field_70467_a.size() || count <= 0 || this.field_70467_a.get(index).func_190926_b()) return ItemStack.field_190927_a;
		ItemStack split = this.field_70467_a.get(index).func_77979_a(count);
		return split;
	}

	public void func_70299_a(int index, ItemStack stack) {
		this.field_70467_a.set(0, stack);
	}

	public int func_70297_j_() {
		return 64;
	}

	public void func_70296_d() {
	}

	public boolean func_70300_a(EntityPlayer player) {
		return true;
	}

	public void func_174889_b(EntityPlayer player) {
	}

	public void func_174886_c(EntityPlayer player) {
	}

	public boolean func_94041_b(int index, ItemStack stack) {
		return true;
	}

	public int func_174887_a_(int id) {
		return 0;
	}

	public void func_174885_b(int id, int value) {
	}

	public int func_174890_g() {
		return 0;
	}

	public void func_174888_l() {
		this.field_70467_a.clear();
	}
}
