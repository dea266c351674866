// Stand-in for the satako library: a bounded area whose items scroll with the mouse wheel.
package tornetro.satako.gui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;

public class ScrollList {

	static final int STEP = 20;

	public int x;
	public int y;
	public int width;
	public int height;
	public List<Object> items;

	public ScrollList(int x, int y, int width, int height, Object... items) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.items = new ArrayList<Object>(Arrays.asList(items));
		updateVisibility();
	}

	public void addItem(Object item) {
		items.add(item);
		updateVisibility();
	}

	/** Moves the items by one step (positive wheel moves them down) and hides those outside the bounds. */
	void scroll(int wheel) {
		if (wheel == 0 || items.isEmpty()) return;
		int dy = wheel > 0 ? STEP : -STEP;
		for (Object o : items) {
			if (o instanceof GuiButton) ((GuiButton) o).field_146129_i += dy;
			else if (o instanceof Label) ((Label) o).moveY(dy);
			else if (o instanceof GuiTextField) ((GuiTextField) o).field_146210_g += dy;
		}
		updateVisibility();
	}

	void updateVisibility() {
		for (Object o : items) {
			if (o instanceof GuiButton) {
				GuiButton b = (GuiButton) o;
				b.field_146125_m = inside(b.field_146129_i, b.field_146121_g);
			} else if (o instanceof Label) {
				Label l = (Label) o;
				if (inside(l.getY(), l.getHeight())) l.setVisible();
				else l.setHidden();
			}
		}
	}

	private boolean inside(int top, int h) {
		return top >= y && top + h <= y + height;
	}
}
