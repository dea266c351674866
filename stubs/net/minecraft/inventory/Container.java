// Stand-in for Minecraft 1.12.2: a server/client container of slots with plain clicks, shift clicks and merging.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/**
 * Container clicks are modelled by slot and click type, but QUICK_CRAFT is skipped entirely, so
 * drag-splitting across slots does nothing here, unlike vanilla's three-stage drag.
 */
public abstract class Container {
	public NonNullList<ItemStack> field_75153_a = NonNullList.<ItemStack>func_191196_a();
	public List<Slot> field_75151_b = new ArrayList<Slot>();
	/** listeners */
	protected List<IContainerListener> field_75149_d = new ArrayList<IContainerListener>();

	protected Slot func_75146_a(Slot slotIn) {
		slotIn.field_75222_d = this.field_75151_b.size();
		this.field_75151_b.add(slotIn);
		this.field_75153_a.add(ItemStack.field_190927_a);
		return slotIn;
	}

	/** addListener: the listener gets every slot at once, then each change. */
	public void func_75132_a(IContainerListener listener) {
		// A duplicate listener is ignored here, whereas vanilla throws IllegalArgumentException;
		// vanilla also sends all contents in one sendAllContents call rather than as per-slot
		// updates.
		if (this.field_75149_d.contains(listener)) return;
		this.field_75149_d.add(listener);
		for (int i = 0; i < this.field_75151_b.size(); ++i) listener.func_71111_a(this, i, this.field_75151_b.get(i).func_75211_c().func_77946_l());
		this.func_75142_b();
	}

	/** detectAndSendChanges */
	public void func_75142_b() {
		for (int i = 0; i < this.field_75151_b.size(); ++i) {
			ItemStack now = this.field_75151_b.get(i).func_75211_c();
			while (this.field_75153_a.size() <= i) this.field_75153_a.add(ItemStack.field_190927_a);
			ItemStack before = this.field_75153_a.get(i);
			if (!ItemStack.func_77989_b(before, now)) {
				before = now.func_190926_b() ? ItemStack.field_190927_a : now.func_77946_l();
				this.field_75153_a.set(i, before);
				for (IContainerListener listener : this.field_75149_d) listener.func_71111_a(this, i, before.func_77946_l());
			}
		}
	}

	public Slot func_75139_a(int slotId) {
		return this.field_75151_b.get(slotId);
	}

	public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
		return ItemStack.field_190927_a;
	}

	public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, EntityPlayer player) {
		ItemStack result = ItemStack.field_190927_a;
		InventoryPlayer inventory = player.field_71071_by;
		if ((clickTypeIn == ClickType.PICKUP || clickTypeIn == ClickType.QUICK_MOVE) && (dragType == 0 || dragType == 1)) {
			if (slotId == -999) {
				ItemStack held = inventory.func_70445_o();
				if (!held.func_190926_b()) {
					if (dragType == 0) {
						player.func_71019_a(held, true);
						inventory.func_70437_b(ItemStack.field_190927_a);
					} else {
						player.func_71019_a(held.func_77979_a(1), true);
					}
				}
			} else if (clickTypeIn == ClickType.QUICK_MOVE) {
				if (slotId < 0) return ItemStack.field_190927_a;
				Slot slot = this.field_75151_b.get(slotId);
				if (slot == null || !slot.func_82869_a(player)) return ItemStack.field_190927_a;
				for (ItemStack moved = this.func_82846_b(player, slotId); !moved.func_190926_b() && ItemStack.func_179545_c(slot.func_75211_c(), moved); moved = this.func_82846_b(player, slotId)) {
					result = moved.func_77946_l();
				}
			} else {
				if (slotId < 0) return ItemStack.field_190927_a;
				Slot slot = this.field_75151_b.get(slotId);
				if (slot != null) {
					ItemStack slotStack = slot.func_75211_c();
					ItemStack held = inventory.func_70445_o();
					if (!slotStack.func_190926_b()) result = slotStack.func_77946_l();
					if (slotStack.func_190926_b()) {
						if (!held.func_190926_b() && slot.func_75214_a(held)) {
							int n = dragType == 0 ? held.func_190916_E() : 1;
							if (n > slot.func_178170_b(held)) n = slot.func_178170_b(held);
							slot.func_75215_d(held.func_77979_a(n));
						}
					} else if (slot.func_82869_a(player)) {
						if (held.func_190926_b()) {
							int n = dragType == 0 ? slotStack.func_190916_E() : (slotStack.func_190916_E() + 1) / 2;
							inventory.func_70437_b(slot.func_75209_a(n));
							if (slotStack.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
							slot.func_190901_a(player, inventory.func_70445_o());
						} else if (slot.func_75214_a(held)) {
							if (sameKind(slotStack, held)) {
								int n = dragType == 0 ? held.func_190916_E() : 1;
								if (n > slot.func_178170_b(held) - slotStack.func_190916_E()) n = slot.func_178170_b(held) - slotStack.func_190916_E();
								if (n > held.func_77976_d() - slotStack.func_190916_E()) n = held.func_77976_d() - slotStack.func_190916_E();
								held.func_190918_g(n);
								slotStack.func_190917_f(n);
							} else if (held.func_190916_E() <= slot.func_178170_b(held)) {
								slot.func_75215_d(held);
								inventory.func_70437_b(slotStack);
							}
						} else if (held.func_77976_d() > 1 && sameKind(slotStack, held)) {
							int n = slotStack.func_190916_E();
							if (n + held.func_190916_E() <= held.func_77976_d()) {
								held.func_190917_f(n);
								slotStack = slot.func_75209_a(n);
								if (slotStack.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
								slot.func_190901_a(player, inventory.func_70445_o());
							}
						}
					}
					slot.func_75218_e();
				}
			}
		} else if (clickTypeIn == ClickType.SWAP && dragType >= 0 && dragType < 9) {
			Slot slot = this.field_75151_b.get(slotId);
			ItemStack hotbar = inventory.func_70301_a(dragType);
			ItemStack slotStack = slot.func_75211_c();
			if (!hotbar.func_190926_b() || !slotStack.func_190926_b()) {
				if (hotbar.func_190926_b()) {
					if (slot.func_82869_a(player)) {
						inventory.func_70299_a(dragType, slotStack);
						slot.func_75215_d(ItemStack.field_190927_a);
						slot.func_190901_a(player, slotStack);
					}
				} else if (slotStack.func_190926_b()) {
					if (slot.func_75214_a(hotbar)) {
						int limit = slot.func_178170_b(hotbar);
						if (hotbar.func_190916_E() > limit) {
							slot.func_75215_d(hotbar.func_77979_a(limit));
						} else {
							slot.func_75215_d(hotbar);
							inventory.func_70299_a(dragType, ItemStack.field_190927_a);
						}
					}
				} else if (slot.func_82869_a(player) && slot.func_75214_a(hotbar) && hotbar.func_190916_E() <= slot.func_178170_b(hotbar)) {
					slot.func_75215_d(hotbar);
					inventory.func_70299_a(dragType, slotStack);
					slot.func_190901_a(player, slotStack);
				}
			}
		} else if (clickTypeIn == ClickType.CLONE && player.field_71075_bZ.field_75098_d && inventory.func_70445_o().func_190926_b() && slotId >= 0) {
			Slot slot = this.field_75151_b.get(slotId);
			if (slot != null && slot.func_75216_d()) {
				ItemStack copy = slot.func_75211_c().func_77946_l();
				copy.func_190920_e(copy.func_77976_d());
				inventory.func_70437_b(copy);
			}
		} else if (clickTypeIn == ClickType.THROW && inventory.func_70445_o().func_190926_b() && slotId >= 0) {
			Slot slot = this.field_75151_b.get(slotId);
			if (slot != null && slot.func_75216_d() && slot.func_82869_a(player)) {
				ItemStack dropped = slot.func_75209_a(dragType == 0 ? 1 : slot.func_75211_c().func_190916_E());
				slot.func_190901_a(player, dropped);
				player.func_71019_a(dropped, true);
			}
		} else if (clickTypeIn == ClickType.PICKUP_ALL && slotId >= 0) {
			Slot slot = this.field_75151_b.get(slotId);
			ItemStack held = inventory.func_70445_o();
			if (!held.func_190926_b() && (slot == null || !slot.func_75216_d() || !slot.func_82869_a(player))) {
				// This is one forward pass that also takes from full stacks; vanilla makes two
				// passes, the first skipping full stacks, and runs backwards when dragType is 1.
				for (int i = 0; i < this.field_75151_b.size() && held.func_190916_E() < held.func_77976_d(); ++i) {
					Slot other = this.field_75151_b.get(i);
					if (other.func_75216_d() && sameKind(other.func_75211_c(), held) && other.func_82869_a(player) && this.func_94530_a(held, other)) {
						int n = Math.min(held.func_77976_d() - held.func_190916_E(), other.func_75211_c().func_190916_E());
						ItemStack taken = other.func_75209_a(n);
						held.func_190917_f(taken.func_190916_E());
						other.func_190901_a(player, taken);
					}
				}
			}
			this.func_75142_b();
		}
		return result;
	}

	private static boolean sameKind(ItemStack a, ItemStack b) {
		return a.func_77973_b() == b.func_77973_b() && a.func_77960_j() == b.func_77960_j() && ItemStack.func_77970_a(a, b);
	}

	public boolean func_94530_a(ItemStack stack, Slot slotIn) {
		return true;
	}

	public void func_75134_a(EntityPlayer playerIn) {
		InventoryPlayer inventory = playerIn.field_71071_by;
		if (!inventory.func_70445_o().func_190926_b()) {
			playerIn.func_71019_a(inventory.func_70445_o(), false);
			inventory.func_70437_b(ItemStack.field_190927_a);
		}
	}

	public void func_75130_a(IInventory inventoryIn) {
		this.func_75142_b();
	}

	public void func_75141_a(int slotID, ItemStack stack) {
		this.func_75139_a(slotID).func_75215_d(stack);
	}

	public abstract boolean func_75145_c(EntityPlayer playerIn);

	protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
		boolean flag = false;
		int i = reverseDirection ? endIndex - 1 : startIndex;
		if (stack.func_77985_e()) {
			while (!stack.func_190926_b()) {
				if (reverseDirection ? i < startIndex : i >= endIndex) break;
				Slot slot = this.field_75151_b.get(i);
				ItemStack there = slot.func_75211_c();
				if (!there.func_190926_b() && there.func_77973_b() == stack.func_77973_b() && (!stack.func_77981_g() || stack.func_77960_j() == there.func_77960_j()) && ItemStack.func_77970_a(stack, there)) {
					int j = there.func_190916_E() + stack.func_190916_E();
					int maxSize = Math.min(slot.func_178170_b(stack), stack.func_77976_d());
					if (j <= maxSize) {
						stack.func_190920_e(0);
						there.func_190920_e(j);
						slot.func_75218_e();
						flag = true;
					} else if (there.func_190916_E() < maxSize) {
						stack.func_190918_g(maxSize - there.func_190916_E());
						there.func_190920_e(maxSize);
						slot.func_75218_e();
						flag = true;
					}
				}
				i += reverseDirection ? -1 : 1;
			}
		}
		if (!stack.func_190926_b()) {
			i = reverseDirection ? endIndex - 1 : startIndex;
			while (true) {
				if (reverseDirection ? i < startIndex : i >= endIndex) break;
				Slot slot = this.field_75151_b.get(i);
				ItemStack there = slot.func_75211_c();
				if (there.func_190926_b() && slot.func_75214_a(stack)) {
					int limit = slot.func_178170_b(stack);
					if (stack.func_190916_E() > limit) slot.func_75215_d(stack.func_77979_a(limit));
					else slot.func_75215_d(stack.func_77979_a(stack.func_190916_E()));
					slot.func_75218_e();
					flag = true;
					break;
				}
				i += reverseDirection ? -1 : 1;
			}
		}
		return flag;
	}
}
