// Stand-in for the JEI API (JEI 4.x for Minecraft 1.12.2): the layout a category fills for one recipe.
package mezz.jei.api.gui;

public interface IRecipeLayout {

	IGuiItemStackGroup getItemStacks();
}
