// Stand-in for the satako library: a button fitted to its caption that can scroll with the screen.
package tornetro.satako.gui;

import net.minecraft.client.gui.GuiButton;
import tornetro.satako.Tools;

public class BetterButton extends GuiButton implements Hideable {

	public boolean verticalScroll;
	public boolean horizontalScroll;
	public String string;

	public BetterButton(int id, int x, int y, String text) {
		this(id, x, y, text, false, false);
	}

	public BetterButton(int id, int x, int y, String text, boolean verticalScroll, boolean horizontalScroll) {
		this(id, x, y, fitWidth(text), 20, text, verticalScroll, horizontalScroll);
	}

	BetterButton(int id, int x, int y, int width, int height, String text, boolean verticalScroll, boolean horizontalScroll) {
		super(id, x, y, width, height, text);
		this.string = text;
		this.verticalScroll = verticalScroll;
		this.horizontalScroll = horizontalScroll;
	}

	static int fitWidth(String text) {
		return Tools.calculateStringWidth(text == null ? "" : text) + 10;
	}

	public int getwidth() {
		return field_146120_f;
	}

	public int getX() {
		return field_146128_h;
	}

	public int getY() {
		return field_146129_i;
	}

	@Override
	public void setHidden() {
		field_146125_m = false;
	}

	@Override
	public void setVisible() {
		field_146125_m = true;
	}
}
