// Stand-in for the JEI API (JEI 4.x for Minecraft 1.12.2): what a plugin registers recipes, catalysts, infos and gui handlers with.
package mezz.jei.api;

import java.util.Collection;
import java.util.List;

import mezz.jei.api.gui.IAdvancedGuiHandler;
import mezz.jei.api.recipe.IRecipeHandler;

public interface IModRegistry {

	IJeiHelpers getJeiHelpers();

	@Deprecated
	void addRecipeHandlers(IRecipeHandler... recipeHandlers);

	@Deprecated
	void addRecipes(List recipes);

	void addRecipes(Collection<?> recipes, String recipeCategoryUid);

	void addRecipeCatalyst(Object catalystIngredient, String... recipeCategoryUids);

	<T> void addIngredientInfo(T ingredient, Class<? extends T> ingredientClass, String... descriptionKeys);

	<T> void addIngredientInfo(List<T> ingredients, Class<? extends T> ingredientClass, String... descriptionKeys);

	void addAdvancedGuiHandlers(IAdvancedGuiHandler<?>... advancedGuiHandlers);
}
