/*
 * Base JEI handler that casts each recipe to its own wrapper, so recipe types must implement
 * IRecipeWrapper; it accepts every recipe as valid.
 */
package tornetro.finestuff.integration.jei;

import mezz.jei.api.recipe.IRecipeHandler;
import mezz.jei.api.recipe.IRecipeWrapper;

public abstract class BaseRecipeHandler<TYPE> implements IRecipeHandler<TYPE> {
    @Override
    public IRecipeWrapper getRecipeWrapper(TYPE recipe) {
        return (IRecipeWrapper) recipe;
    }
    
    @Override
    public boolean isRecipeValid(TYPE recipe) {
        return true;
    }
}
