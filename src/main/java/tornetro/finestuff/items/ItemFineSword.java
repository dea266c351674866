/*
 * Sword item whose name string is the parent's name string with "fine." put in front, giving it
 * its own key.
 */
package tornetro.finestuff.items;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;

public class ItemFineSword extends ItemSword {

    public ItemFineSword(Item.ToolMaterial material) {
        super(material);
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return "fine." + super.func_77667_c(stack);
    }

}
