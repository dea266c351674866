// Stand-in for the JEI API (JEI 4.x for Minecraft 1.12.2): a category (tab) of recipes.
package mezz.jei.api.recipe;

import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;

public interface IRecipeCategory<T extends IRecipeWrapper> {

	String getUid();

	String getTitle();

	String getModName();

	IDrawable getBackground();

	void setRecipe(IRecipeLayout recipeLayout, T recipeWrapper, IIngredients ingredients);
}
