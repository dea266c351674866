/*
 * Prefixes the item's translation key from the superclass with "fine.".
 */
package tornetro.finestuff.items;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemFine extends Item {
	
	@Override
	public String func_77667_c(ItemStack stack) {
		return "fine." + super.func_77667_c(stack);
	}
	
}
