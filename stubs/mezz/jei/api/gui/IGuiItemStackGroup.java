// Stand-in for the JEI API (JEI 4.x for Minecraft 1.12.2): the item stack slots of a recipe layout.
package mezz.jei.api.gui;

import net.minecraft.item.ItemStack;

public interface IGuiItemStackGroup extends IGuiIngredientGroup<ItemStack> {
}
