// Stand-in for the satako library: a container screen sized from its slots, with labels, text fields and scroll lists.
package tornetro.satako.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Mouse;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public class GuiContainer2 extends GuiContainer {

	protected int centerX;
	protected int centerY;
	protected List<Label> labels = new ArrayList<Label>();
	protected List<GuiTextField> textFields = new ArrayList<GuiTextField>();
	protected List<ScrollList> scrollLists = new ArrayList<ScrollList>();

	public GuiContainer2(Container container) {
		super(container);
		sizeFromSlots();
	}

	/** Window size: the slots' extent plus the same margin on the far sides as on the near sides. */
	private void sizeFromSlots() {
		List<Slot> slots = getSlots();
		if (slots == null || slots.isEmpty()) return;
		int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, maxX = 0, maxY = 0;
		for (Slot s : slots) {
			minX = Math.min(minX, s.field_75223_e);
			minY = Math.min(minY, s.field_75221_f);
			maxX = Math.max(maxX, s.field_75223_e + 16);
			maxY = Math.max(maxY, s.field_75221_f + 16);
		}
		field_146999_f = maxX + Math.max(minX, 0);
		field_147000_g = maxY + Math.max(minY, 0);
	}

	public List<Slot> getSlots() {
		return field_147002_h.field_75151_b;
	}

	public void addLabel(Label label) {
		labels.add(label);
	}

	public void addTextField(GuiTextField field) {
		textFields.add(field);
	}

	public void addbutton(GuiButton button) {
		field_146292_n.add(button);
	}

	public void addScrollList(ScrollList list) {
		scrollLists.add(list);
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		centerX = field_146294_l / 2;
		centerY = field_146295_m / 2;
	}

	/** Slot backgrounds and custom slot textures are the renderer's; nothing is drawn here. */
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		super.func_73863_a(mouseX, mouseY, partialTicks);
		for (Label label : labels) label.draw();
		for (GuiTextField field : textFields) field.func_146194_f();
	}

	@Override
	public void func_73876_c() {
		super.func_73876_c();
		for (GuiTextField field : textFields) field.func_146178_a();
	}

	/** Keys go to the focused text fields; Escape, or any key while no field is focused, goes on to the screen. */
	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		boolean focused = false;
		for (GuiTextField field : textFields) {
			if (field.func_146206_l()) {
				focused = true;
				field.func_146201_a(typedChar, keyCode);
			}
		}
		if (!focused || keyCode == 1) super.func_73869_a(typedChar, keyCode);
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
		super.func_73864_a(mouseX, mouseY, mouseButton);
		for (GuiTextField field : textFields) field.func_146192_a(mouseX, mouseY, mouseButton);
	}

	@Override
	public void func_146274_d() throws IOException {
		super.func_146274_d();
		standinScroll(Mouse.getEventDWheel());
	}

	/** Stand-in: one mouse-wheel movement (positive moves the items down), as handleMouseInput gives it. */
	public void standinScroll(int wheel) {
		if (wheel != 0) {
			for (ScrollList list : scrollLists) list.scroll(wheel);
		}
	}

	@Override
	protected void func_146284_a(GuiButton button) throws IOException {
	}

	@Override
	public void func_146281_b() {
		super.func_146281_b();
	}
}
