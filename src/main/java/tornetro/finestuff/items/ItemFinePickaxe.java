/*
 * Pickaxe whose translation key from ItemPickaxe gets a "fine." prefix; the material is passed
 * straight through.
 */
package tornetro.finestuff.items;

import net.minecraft.item.Item;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;

public class ItemFinePickaxe extends ItemPickaxe {
	public ItemFinePickaxe(Item.ToolMaterial material) {
		super(material);
	}
	
	@Override
	public String func_77667_c(ItemStack stack) {
		return "fine." + super.func_77667_c(stack);
	}
	
}
