/*
 * Holds one input stack and one output stack and reports them to JEI as the item ingredients of
 * one recipe entry.
 */
package tornetro.finestuff.integration.jei;

import mezz.jei.api.ingredients.IIngredients;

import net.minecraft.item.ItemStack;

public class PaperMillRecipe extends BaseRecipeWrapper {
    public final ItemStack in, out;

    public PaperMillRecipe(ItemStack in, ItemStack out) {
        this.in = in;
        this.out = out;
    }

    @Override
    public void getIngredients(IIngredients iIngredients) {
        // Both stacks are passed exactly as held, with no copying.
        iIngredients.setInput(ItemStack.class, in);
        iIngredients.setOutput(ItemStack.class, out);
    }
}
