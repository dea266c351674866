// Stand-in for the JEI API (JEI 4.x for Minecraft 1.12.2): the helpers JEI hands to plugins.
package mezz.jei.api;

import mezz.jei.api.ingredients.IIngredientBlacklist;

public interface IJeiHelpers {

	IGuiHelper getGuiHelper();

	IIngredientBlacklist getIngredientBlacklist();
}
