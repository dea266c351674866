// Stand-in for the satako library: a button of which only one in its group is selected.
package tornetro.satako.gui;

import java.util.List;

import net.minecraft.client.Minecraft;

public class RadioButton extends BetterButton {

	public boolean selected;
	/** The live member list of the group this button belongs to (null when ungrouped). */
	List<RadioButton> group;

	public RadioButton(int id, int x, int y, String text) {
		super(id, x, y, text);
	}

	public RadioButton(int id, int x, int y, int width, int height, String text) {
		super(id, x, y, width, height, text, false, false);
	}

	void select() {
		selected = true;
		if (group != null) {
			for (RadioButton other : group) {
				if (other != this) other.selected = false;
			}
		}
	}

	/** A click selects this button and clears the others before the screen's actionPerformed runs. */
	@Override
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
		boolean pressed = super.func_146116_c(mc, mouseX, mouseY);
		if (pressed) select();
		return pressed;
	}
}
