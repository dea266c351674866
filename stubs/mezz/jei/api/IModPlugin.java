// Stand-in for the JEI API (JEI 4.x for Minecraft 1.12.2): the plugin interface a mod implements.
package mezz.jei.api;

import mezz.jei.api.recipe.IRecipeCategoryRegistration;

public interface IModPlugin {

	default void registerCategories(IRecipeCategoryRegistration registry) {
	}

	default void register(IModRegistry registry) {
	}
}
