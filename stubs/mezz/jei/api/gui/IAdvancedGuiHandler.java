// Stand-in for the JEI API (JEI 4.x for Minecraft 1.12.2): tells JEI which extra screen areas of a container screen to keep clear.
package mezz.jei.api.gui;

import java.awt.Rectangle;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.inventory.GuiContainer;

public interface IAdvancedGuiHandler<T extends GuiContainer> {

	Class<T> getGuiContainerClass();

	@Nullable
	default List<Rectangle> getGuiExtraAreas(T guiContainer) {
		return null;
	}
}
