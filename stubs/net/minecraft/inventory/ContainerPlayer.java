// Stand-in for Minecraft 1.12.2: the player's own container (2x2 crafting, armour, main inventory, off hand).
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;

/**
 * The crafting result is set straight from the recipe match on every grid change, on client and
 * server alike, skipping vanilla's recipe-unlock check and slot packet.
 */
public class ContainerPlayer extends Container {
	public InventoryCrafting field_75181_e = new InventoryCrafting(this, 2, 2);
	public InventoryCraftResult field_75179_f = new InventoryCraftResult();
	public boolean field_75180_g;
	private final EntityPlayer field_82862_h;

	public ContainerPlayer(InventoryPlayer playerInventory, boolean localWorld, EntityPlayer playerIn) {
		this.field_75180_g = localWorld;
		this.field_82862_h = playerIn;
		this.func_75146_a(new SlotCrafting(playerIn, this.field_75181_e, this.field_75179_f, 0, 154, 28));
		for (int i = 0; i < 2; ++i) {
			for (int j = 0; j < 2; ++j) this.func_75146_a(new Slot(this.field_75181_e, j + i * 2, 98 + j * 18, 18 + i * 18));
		}
		// Armour slots are plain Slots here, so any item fits.
		for (int k = 0; k < 4; ++k) this.func_75146_a(new Slot(playerInventory, 36 + (3 - k), 8, 8 + k * 18));
		for (int l = 0; l < 3; ++l) {
			for (int j1 = 0; j1 < 9; ++j1) this.func_75146_a(new Slot(playerInventory, j1 + (l + 1) * 9, 8 + j1 * 18, 84 + l * 18));
		}
		for (int i1 = 0; i1 < 9; ++i1) this.func_75146_a(new Slot(playerInventory, i1, 8 + i1 * 18, 142));
		this.func_75146_a(new Slot(playerInventory, 40, 77, 62));
	}

	public void func_75130_a(IInventory inventoryIn) {
		if (this.field_82862_h != null && this.field_82862_h.field_70170_p != null) {
			this.field_75179_f.func_70299_a(0, CraftingManager.func_82787_a(this.field_75181_e, this.field_82862_h.field_70170_p));
		}
	}

	public void func_75134_a(EntityPlayer playerIn) {
		super.func_75134_a(playerIn);
		this.field_75179_f.func_174888_l();
		if (!playerIn.field_70170_p.field_72995_K) {
			for (int i = 0; i < this.field_75181_e.func_70302_i_(); ++i) {
				ItemStack stack = this.field_75181_e.func_70304_b(i);
				if (!stack.func_190926_b()) playerIn.func_71019_a(stack, false);
			}
		}
	}

	public boolean func_75145_c(EntityPlayer playerIn) {
		return true;
	}

	public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
		ItemStack result = ItemStack.field_190927_a;
		Slot slot = this.field_75151_b.get(index);
		if (slot != null && slot.func_75216_d()) {
			ItemStack stack = slot.func_75211_c();
			result = stack.func_77946_l();
			boolean moved;
			// Shift clicks never send armour or shields to their equipment slots, unlike vanilla.
			if (index == 0) moved = this.func_75135_a(stack, 9, 45, true);
			else if (index < 9) moved = this.func_75135_a(stack, 9, 45, false);
			else if (index < 36) moved = this.func_75135_a(stack, 36, 45, false);
			else if (index < 45) moved = this.func_75135_a(stack, 9, 36, false);
			else moved = this.func_75135_a(stack, 9, 45, false);
			if (!moved) return ItemStack.field_190927_a;
			if (stack.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
			else slot.func_75218_e();
			if (stack.func_190916_E() == result.func_190916_E()) return ItemStack.field_190927_a;
			ItemStack taken = slot.func_190901_a(playerIn, stack);
			if (index == 0) playerIn.func_71019_a(taken, false);
		}
		return result;
	}
}
