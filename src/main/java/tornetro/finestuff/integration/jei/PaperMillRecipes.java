/*
 * JEI category that shows each paper mill recipe with its input stack on the left and its output
 * on the right, over a blank background and titled from the paper mill block.
 */
package tornetro.finestuff.integration.jei;

import tornetro.finestuff.FT;

import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;

public class PaperMillRecipes extends BaseRecipeCategory<PaperMillRecipe> {
    
    /**
     * Package-private, so it is built only from this package. It needs FineTechnology.iGuiHelper
     * to be set first, to create the 100 by 20 blank background.
     */
    PaperMillRecipes() {
        super(FineTechnology.iGuiHelper.createBlankDrawable(100, 20));
    }
    
    @Override
    public String getUid() {
        return FineTechnology.PAPERMILLID;
    }
    
    @Override
    public String getTitle() {
        return FT.paperMill.func_149732_F();
    }
    
    @Override
    public void setRecipe(IRecipeLayout recipeLayout, PaperMillRecipe recipeWrapper, IIngredients ingredients) {
        IGuiItemStackGroup guiItemStackGroup = recipeLayout.getItemStacks();
        // Uses the same layout as the other categories: input slot 0 at x 1 and output slot 1 at x
        // 82, both at y 1. The stacks come from the recipe's in and out fields.
        guiItemStackGroup.init(0, true, 1, 1);
        guiItemStackGroup.init(1, false, 82, 1);
        guiItemStackGroup.set(0, recipeWrapper.in);
        guiItemStackGroup.set(1, recipeWrapper.out);
    }
    
    @Override
    public String getModName(){
        return "fine_technology";
    }
}
