/*
 * JEI category for shredder recipes, titled from the cane mill block. It shows one input and
 * either one or two outputs, taken from the wrapper's in field and outs list over a blank 100 by
 * 20 background.
 */
package tornetro.finestuff.integration.jei;

import tornetro.finestuff.FT;

import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;

public class ShredderRecipes extends BaseRecipeCategory<ShredderRecipeWrapper> {
    
    public ShredderRecipes() {
        // Needs FineTechnology.iGuiHelper to be set before construction.
        super(FineTechnology.iGuiHelper.createBlankDrawable(100, 20));
    }
    
    @Override
    public String getUid() {
        return FineTechnology.CANESHREDDERID;
    }
    
    @Override
    public String getTitle() {
        return FT.caneMill.func_149732_F();
    }
    
    @Override
    public void setRecipe(IRecipeLayout recipeLayout, ShredderRecipeWrapper recipeShredderRecipeWrapper, IIngredients ingredients) {
        IGuiItemStackGroup guiItemStackGroup = recipeLayout.getItemStacks();
        guiItemStackGroup.init(0, true, 1, 1);
        guiItemStackGroup.init(1, false, 82, 1);
        
        guiItemStackGroup.set(0, recipeShredderRecipeWrapper.in);
        // outs must hold at least one stack, or get(0) throws an IndexOutOfBoundsException.
        guiItemStackGroup.set(1, recipeShredderRecipeWrapper.outs.get(0));
        
        // A second output slot is added only when there are exactly two outputs; with three or
        // more, only the first is shown. The extra slot at x 64 sits to the left of the first
        // output at x 82.
        if(recipeShredderRecipeWrapper.outs.size() == 2){
            guiItemStackGroup.init(2, false, 64, 1);
            guiItemStackGroup.set(2, recipeShredderRecipeWrapper.outs.get(1));
        }
    }
    
    @Override
    public String getModName(){
        return "fine_technology";
    }
}
