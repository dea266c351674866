/*
 * Axe whose translation key gets a "fine." prefix; damage and speed are passed unchanged to
 * ItemAxe.
 */
package tornetro.finestuff.items;

import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;

public class ItemFineAxe extends ItemAxe {
	public ItemFineAxe(Item.ToolMaterial material, float damage, float speed) {
		super(material, damage, speed);
	}
	
	@Override
	public String func_77667_c(ItemStack stack) {
		return "fine." + super.func_77667_c(stack);
	}
	
}
