// Stand-in for the JEI API (JEI 4.x for Minecraft 1.12.2): creates drawables for recipe categories.
package mezz.jei.api;

import mezz.jei.api.gui.IDrawableStatic;

public interface IGuiHelper {

	IDrawableStatic createBlankDrawable(int width, int height);
}
