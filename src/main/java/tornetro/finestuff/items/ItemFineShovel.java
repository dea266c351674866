/*
 * Shovel whose translation key from ItemSpade gets a "fine." prefix; the material is passed
 * straight through.
 */
package tornetro.finestuff.items;

import net.minecraft.item.Item;
import net.minecraft.item.ItemSpade;
import net.minecraft.item.ItemStack;

public class ItemFineShovel extends ItemSpade {
	public ItemFineShovel(Item.ToolMaterial material) {
		super(material);
	}
	
	@Override
	public String func_77667_c(ItemStack stack) {
		return "fine." + super.func_77667_c(stack);
	}
	
}
