// Stand-in for the JEI API (JEI 4.x for Minecraft 1.12.2): the slots of one ingredient type in a recipe layout.
package mezz.jei.api.gui;

import javax.annotation.Nullable;

public interface IGuiIngredientGroup<T> {

	void init(int slotIndex, boolean input, int xPosition, int yPosition);

	void set(int slotIndex, @Nullable T ingredient);
}
