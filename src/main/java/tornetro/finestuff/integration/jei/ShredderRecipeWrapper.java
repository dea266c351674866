/*
 * Takes a ShredderRecipe's input and output list once, at construction, and reports them to JEI as
 * item ingredients.
 */
package tornetro.finestuff.integration.jei;

import tornetro.finestuff.ShredderRecipe;

import java.util.List;

import mezz.jei.api.ingredients.IIngredients;

import net.minecraft.item.ItemStack;

public class ShredderRecipeWrapper extends BaseRecipeWrapper {
    public final ItemStack in;
    public final List<ItemStack> outs;

    public ShredderRecipeWrapper(ShredderRecipe recipe) {
        this.in = recipe.getInput();
        this.outs = recipe.getOutputs();
    }

    @Override
    public void getIngredients(IIngredients iIngredients) {
        iIngredients.setInput(ItemStack.class, in);
        // The outputs go to JEI as a list, one entry per stack returned by getOutputs, against the
        // single input.
        iIngredients.setOutputs(ItemStack.class, outs);
    }
}
