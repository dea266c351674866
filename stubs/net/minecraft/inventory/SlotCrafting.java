// Stand-in for Minecraft 1.12.2: the crafting result slot; taking the result fires the crafted event and uses up the grid.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class SlotCrafting extends Slot {
	private final InventoryCrafting field_75239_a;
	private final EntityPlayer field_75238_b;

	public SlotCrafting(EntityPlayer player, InventoryCrafting craftingInventory, IInventory inventoryIn, int slotIndex, int xPosition, int yPosition) {
		super(inventoryIn, slotIndex, xPosition, yPosition);
		this.field_75238_b = player;
		this.field_75239_a = craftingInventory;
	}

	public boolean func_75214_a(ItemStack stack) {
		return false;
	}

	public ItemStack func_190901_a(EntityPlayer thePlayer, ItemStack stack) {
		// Fires on every take, unlike Minecraft, which fires this from its crafting hook only when
		// items were crafted, after also recording stats.
		FMLCommonHandler.instance().firePlayerCraftingEvent(thePlayer, stack, this.field_75239_a);
		NonNullList<ItemStack> remaining = CraftingManager.func_180303_b(this.field_75239_a, thePlayer.field_70170_p);
		for (int i = 0; i < remaining.size(); ++i) {
			ItemStack inGrid = this.field_75239_a.func_70301_a(i);
			ItemStack rest = remaining.get(i);
			if (!inGrid.func_190926_b()) {
				this.field_75239_a.func_70298_a(i, 1);
				inGrid = this.field_75239_a.func_70301_a(i);
			}
			if (!rest.func_190926_b()) {
				if (inGrid.func_190926_b()) {
					this.field_75239_a.func_70299_a(i, rest);
				} else if (ItemStack.func_179545_c(inGrid, rest) && ItemStack.func_77970_a(inGrid, rest)) {
					rest.func_190917_f(inGrid.func_190916_E());
					this.field_75239_a.func_70299_a(i, rest);
				} else if (!this.field_75238_b.field_71071_by.func_70441_a(rest)) {
					this.field_75238_b.func_71019_a(rest, false);
				}
			}
		}
		return stack;
	}
}
