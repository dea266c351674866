// Stand-in for Minecraft 1.12.2: the crafting grid of a container; changes tell the container.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

public class InventoryCrafting implements IInventory {
	private final NonNullList<ItemStack> field_70466_a;
	private final int field_70464_b;
	private final int field_174924_c;
	private final Container field_70465_c;

	public InventoryCrafting(Container eventHandlerIn, int width, int height) {
		this.field_70466_a = NonNullList.<ItemStack>func_191197_a(width * height, ItemStack.field_190927_a);
		this.field_70465_c = eventHandlerIn;
		this.field_70464_b = width;
		this.field_174924_c = height;
	}

	public int func_70302_i_() {
		return this.field_70466_a.size();
	}

	public boolean func_191420_l() {
		for (ItemStack stack : this.field_70466_a) {
			if (!stack.func_190926_b()) return false;
		}
		return true;
	}

	public ItemStack func_70301_a(int index) {
		return index >= this.func_70302_i_() || index < 0 ? ItemStack.field_190927_a : this.field_70466_a.get(index);
	}

	public ItemStack func_70463_b(int row, int column) {
		return row >= 0 && row < this.field_70464_b && column >= 0 && column <= this.field_174924_c ? this.func_70301_a(row + column * this.field_70464_b) : ItemStack.field_190927_a;
	}

	public String func_70005_c_() {
		return "container.crafting";
	}

	public boolean func_145818_k_() {
		return false;
	}

	/**
	 * Gives the raw key as plain text, unlike Minecraft, which returns a translation component for
	 * it.
	 */
	public ITextComponent func_145748_c_() {
		return new TextComponentString(this.func_70005_c_());
	}

	public ItemStack func_70304_b(int index) {
		if (index < 0 || index >= this.field_70466_a.size()) return ItemStack.field_190927_a;
		ItemStack stack = this.field_70466_a.get(index);
		this.field_70466_a.set(index, ItemStack.field_190927_a);
		return stack;
	}

	public ItemStack func_70298_a(int index, int count) {
		if (index < 0 || index >= this.field_70466_a.size() || count <= 0 || this.field_70466_a.get(index).func_190926_b()) return ItemStack.field_190927_a;
		ItemStack split = this.field_70466_a.get(index).func_77979_a(count);
		if (!split.func_190926_b()) this.field_70465_c.func_75130_a(this);
		return split;
	}

	public void func_70299_a(int index, ItemStack stack) {
		this.field_70466_a.set(index, stack);
		this.field_70465_c.func_75130_a(this);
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
		this.field_70466_a.clear();
	}

	public int func_174923_h() {
		return this.field_174924_c;
	}

	public int func_174922_i() {
		return this.field_70464_b;
	}
}
