// Stand-in for the satako library: a container with player-inventory helpers, ghost slots and a safe shift-click.
package tornetro.satako;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class Container2 extends Container {

	public Container2() {
	}

	/** Appends the 27 main slots (3 rows) and then the 9 hotbar slots. */
	protected void addPlayerInventory(EntityPlayer player, int xOffset, int yOffset) {
		InventoryPlayer inv = player.field_71071_by;
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 9; col++) {
				func_75146_a(new Slot(inv, 9 + col + row * 9, xOffset + col * 18, yOffset + row * 18));
			}
		}
		for (int col = 0; col < 9; col++) {
			func_75146_a(new Slot(inv, col, xOffset + col * 18, yOffset + 58));
		}
	}

	/** Like addPlayerInventory, but the held slot holding the locked item cannot be moved. */
	protected void addPlayerInventoryWithLockedItem(int xOffset, int yOffset, EntityPlayer player, Item locked) {
		InventoryPlayer inv = player.field_71071_by;
		int held = inv.field_70461_c;
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 9; col++) {
				func_75146_a(new Slot(inv, 9 + col + row * 9, xOffset + col * 18, yOffset + row * 18));
			}
		}
		for (int col = 0; col < 9; col++) {
			int x = xOffset + col * 18;
			int y = yOffset + 58;
			if (col == held && inv.func_70301_a(col).func_77973_b() == locked) {
				func_75146_a(new LockedSlot(inv, col, x, y));
			} else {
				func_75146_a(new Slot(inv, col, x, y));
			}
		}
	}

	/** Ghost slot click: an empty cursor clears the slot, otherwise the slot gets a copy of the cursor stack. */
	protected ItemStack doPhantomItemBehavior(int slotId, int button, ClickType clickType, EntityPlayer player, IItemHandlerModifiable handler) {
		ItemStack held = player.field_71071_by.func_70445_o();
		int index = slotId;
		if (slotId >= 0 && slotId < field_75151_b.size()) index = field_75151_b.get(slotId).getSlotIndex();
		if (index < 0 || index >= handler.getSlots()) return ItemStack.field_190927_a;
		if (held.func_190926_b()) {
			handler.setStackInSlot(index, ItemStack.field_190927_a);
		} else {
			ItemStack copy = held.func_77946_l();
			if (button == 1) copy.func_190920_e(1);
			handler.setStackInSlot(index, copy);
		}
		return held;
	}

	@Override
	public boolean func_75145_c(EntityPlayer player) {
		return true;
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index) {
		return ItemStack.field_190927_a;
	}

	private static class LockedSlot extends Slot {

		LockedSlot(InventoryPlayer inv, int index, int x, int y) {
			super(inv, index, x, y);
		}

		@Override
		public boolean func_82869_a(EntityPlayer player) {
			return false;
		}

		@Override
		public boolean func_75214_a(ItemStack stack) {
			return false;
		}
	}
}
