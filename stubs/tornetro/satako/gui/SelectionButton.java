// Stand-in for the satako library: a button that toggles its selection when clicked.
package tornetro.satako.gui;

import net.minecraft.client.Minecraft;

public class SelectionButton extends BetterButton {

	public boolean selected;

	public SelectionButton(int id, int x, int y, String text) {
		super(id, x, y, text);
	}

	/** A click toggles the selection before the screen's actionPerformed runs. */
	@Override
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
		boolean pressed = super.func_146116_c(mc, mouseX, mouseY);
		if (pressed) selected = !selected;
		return pressed;
	}
}
