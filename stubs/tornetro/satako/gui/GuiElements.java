// Stand-in for the satako library: a table layout that positions elements and registers them with a screen.
package tornetro.satako.gui;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;

public class GuiElements {

	private static class Cell {
		final Object element;
		final int offX;
		final int offY;

		Cell(Object element, int offX, int offY) {
			this.element = element;
			this.offX = offX;
			this.offY = offY;
		}
	}

	private final GuiScreen owner;
	private final int spacing;
	private final TreeMap<Integer, TreeMap<Integer, Cell>> rows = new TreeMap<Integer, TreeMap<Integer, Cell>>();
	private boolean aligned;

	public GuiElements(GuiScreen owner) {
		this(owner, 3);
	}

	public GuiElements(GuiScreen owner, int spacing) {
		this.owner = owner;
		this.spacing = spacing;
	}

	public void addElement(int row, int col, Object e) {
		addElement(row, col, e, 0, 0);
	}

	public void addElement(int row, int col, Object e, int offX, int offY) {
		TreeMap<Integer, Cell> cols = rows.get(row);
		if (cols == null) {
			cols = new TreeMap<Integer, Cell>();
			rows.put(row, cols);
		}
		cols.put(col, new Cell(e, offX, offY));
		layout();
		register(e);
	}

	/** Every column starts after the widest element of the preceding column. */
	public void alignColumns() {
		aligned = true;
		layout();
	}

	private TreeMap<Integer, Integer> columnStarts() {
		TreeMap<Integer, Integer> widest = new TreeMap<Integer, Integer>();
		for (TreeMap<Integer, Cell> cols : rows.values()) {
			for (Map.Entry<Integer, Cell> c : cols.entrySet()) {
				Integer w = widest.get(c.getKey());
				widest.put(c.getKey(), Math.max(w == null ? 0 : w, width(c.getValue().element)));
			}
		}
		TreeMap<Integer, Integer> starts = new TreeMap<Integer, Integer>();
		int x = spacing;
		for (Map.Entry<Integer, Integer> w : widest.entrySet()) {
			starts.put(w.getKey(), x);
			x += w.getValue() + spacing;
		}
		return starts;
	}

	private void layout() {
		TreeMap<Integer, Integer> columnStarts = aligned ? columnStarts() : null;
		int top = spacing;
		for (TreeMap<Integer, Cell> cols : rows.values()) {
			int x = spacing;
			int tallest = 0;
			for (Map.Entry<Integer, Cell> c : cols.entrySet()) {
				Cell cell = c.getValue();
				if (columnStarts != null && columnStarts.containsKey(c.getKey())) x = columnStarts.get(c.getKey());
				setPosition(cell.element, x + cell.offX, top + cell.offY);
				x += cell.offX + width(cell.element) + spacing;
				tallest = Math.max(tallest, cell.offY + height(cell.element));
			}
			top += tallest + spacing;
		}
	}

	private void register(Object e) {
		if (owner instanceof SlotlessGUI) {
			SlotlessGUI gui = (SlotlessGUI) owner;
			if (e instanceof Label) gui.addLabel((Label) e);
			else if (e instanceof GuiTextField) gui.addTextField((GuiTextField) e);
			else if (e instanceof GuiButton) gui.addbutton((GuiButton) e);
		} else if (owner instanceof GuiContainer2) {
			GuiContainer2 gui = (GuiContainer2) owner;
			if (e instanceof Label) gui.addLabel((Label) e);
			else if (e instanceof GuiTextField) gui.addTextField((GuiTextField) e);
			else if (e instanceof GuiButton) gui.addbutton((GuiButton) e);
		}
	}

	private static void setPosition(Object e, int x, int y) {
		if (e instanceof Label) {
			((Label) e).setPosition(x, y);
		} else if (e instanceof GuiButton) {
			((GuiButton) e).field_146128_h = x;
			((GuiButton) e).field_146129_i = y;
		} else if (e instanceof GuiTextField) {
			((GuiTextField) e).field_146209_f = x;
			((GuiTextField) e).field_146210_g = y;
		}
	}

	private static int width(Object e) {
		if (e instanceof Label) return ((Label) e).getwidth();
		if (e instanceof GuiButton) return ((GuiButton) e).field_146120_f;
		if (e instanceof GuiTextField) return ((GuiTextField) e).field_146218_h;
		return 0;
	}

	private static int height(Object e) {
		if (e instanceof Label) return ((Label) e).getHeight();
		if (e instanceof GuiButton) return ((GuiButton) e).field_146121_g;
		if (e instanceof GuiTextField) return TextField.HEIGHT;
		return 0;
	}
}
