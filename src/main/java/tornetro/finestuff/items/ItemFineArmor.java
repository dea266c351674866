/*
 * Armor item whose translation key gets a "fine." prefix; the constructor passes material, render
 * index and slot straight to ItemArmor.
 */
package tornetro.finestuff.items;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

public class ItemFineArmor extends ItemArmor {
	public ItemFineArmor(ItemArmor.ArmorMaterial materialIn, int renderIndexIn, EntityEquipmentSlot equipmentSlotIn) {
		super(materialIn, renderIndexIn, equipmentSlotIn);
	}
	
	@Override
	public String func_77667_c(ItemStack stack) {
		return "fine." + super.func_77667_c(stack);
	}
	
}
