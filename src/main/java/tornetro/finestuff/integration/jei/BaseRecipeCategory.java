/*
 * Base for the mod's JEI recipe categories: it stores the background drawable that each subclass
 * passes to its constructor and returns it, and leaves the id, title and slot layout to the
 * subclasses.
 */
package tornetro.finestuff.integration.jei;

import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeWrapper;

public abstract class BaseRecipeCategory<T extends IRecipeWrapper> implements IRecipeCategory<T>{
    protected IDrawable background;
    
    public BaseRecipeCategory(IDrawable drawable) {
        background = drawable;
    }
    
    @Override
    public abstract String getUid();
    
    @Override
    public abstract String getTitle();
    
    @Override
    public IDrawable getBackground(){
        return background;
    }
    
    @Override
    public abstract void setRecipe(IRecipeLayout iRecipeLayout, T recipeWrapper, IIngredients iIngredients);
}
