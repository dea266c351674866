// Stand-in for the satako library: a text label drawn by the satako screens.
package tornetro.satako.gui;

import java.awt.Color;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Gui;
import tornetro.satako.Tools;

public class Label extends Gui implements Hideable {

	static final int PADDING = 4;
	static final int HEIGHT = 12;
	static final Color DEFAULT_BACKGROUND = new Color(40, 40, 40);

	private String text;
	public Color color;
	@Nullable
	public Color background;
	private int x;
	private int y;
	private int width;
	@Nullable
	private Integer centerX;
	public boolean scrollable;
	public boolean enabled = true;
	private boolean hidden;
	public int customYScroll;

	public Label(String text, Color color, int x, int y, boolean scrollable) {
		this(text, color, null, x, y, scrollable);
	}

	Label(String text, Color color, @Nullable Color background, int x, int y, boolean scrollable) {
		this.color = color;
		this.background = background;
		this.x = x;
		this.y = y;
		this.scrollable = scrollable;
		setText(text);
	}

	public static Label getDefaultLabel(Color color, String text, int x, int y, boolean scrollable) {
		return new Label(text, color, DEFAULT_BACKGROUND, x, y, scrollable);
	}

	public static Label getCenteredLabel(String text, Color color, int centerX, int y, boolean scrollable) {
		Label label = new Label(text, color, DEFAULT_BACKGROUND, centerX, y, scrollable);
		label.centerX = centerX;
		label.setText(text);
		return label;
	}

	public static Label getLabelWithoutBackGround(String text, Color color, int x, int y, boolean scrollable) {
		return new Label(text, color, null, x, y, scrollable);
	}

	public static Label getFittedLabel(String text, Color color, @Nullable Color background, int x, int y, boolean scrollable) {
		return new Label(text, color, background, x, y, scrollable);
	}

	public static Label getLabelForLayoutManager(String text, Color color, @Nullable Color background, boolean scrollable) {
		return new Label(text, color, background, 0, 0, scrollable);
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getwidth() {
		return width;
	}

	public int getHeight() {
		return HEIGHT;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text == null ? "" : text;
		this.width = Tools.calculateStringWidth(this.text) + PADDING;
		if (centerX != null) this.x = centerX - width / 2;
	}

	void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
		if (centerX != null) centerX = x + width / 2;
	}

	void moveY(int dy) {
		this.y += dy;
	}

	boolean isShown() {
		return enabled && !hidden;
	}

	/** Draws background and text now if enabled and visible; the renderer does not draw here. */
	public void draw() {
		if (!isShown()) return;
	}

	@Override
	public void setHidden() {
		hidden = true;
	}

	@Override
	public void setVisible() {
		hidden = false;
	}
}
