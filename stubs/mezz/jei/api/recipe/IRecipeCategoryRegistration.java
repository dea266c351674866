// Stand-in for the JEI API (JEI 4.x for Minecraft 1.12.2): where a plugin registers its recipe categories.
package mezz.jei.api.recipe;

import mezz.jei.api.IJeiHelpers;

public interface IRecipeCategoryRegistration {

	IJeiHelpers getJeiHelpers();

	void addRecipeCategories(IRecipeCategory... recipeCategories);
}
