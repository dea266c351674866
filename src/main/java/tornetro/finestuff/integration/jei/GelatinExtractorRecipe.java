/*
 * Holds one input stack and one output stack and hands them to JEI as item ingredients of a single
 * recipe entry.
 */
package tornetro.finestuff.integration.jei;

import mezz.jei.api.ingredients.IIngredients;

import net.minecraft.item.ItemStack;

public class GelatinExtractorRecipe extends BaseRecipeWrapper {
    public final ItemStack input, output;

    public GelatinExtractorRecipe(ItemStack input, ItemStack output) {
        this.input = input;
        this.output = output;
    }

    @Override
    public void getIngredients(IIngredients iIngredients) {
        // Both stacks are passed exactly as held, with no copying.
        iIngredients.setInput(ItemStack.class, input);
        iIngredients.setOutput(ItemStack.class, output);
    }
}
