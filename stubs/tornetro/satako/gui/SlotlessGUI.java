// Stand-in for the satako library: a screen without slots, with labels, text fields and wheel scrolling.
package tornetro.satako.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Mouse;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;

public class SlotlessGUI extends GuiScreen {

	static final int SCROLL_STEP = 20;

	protected int centerX;
	protected int centerY;
	protected List<Label> labels = new ArrayList<Label>();
	protected List<GuiTextField> textFields = new ArrayList<GuiTextField>();

	public SlotlessGUI() {
	}

	public void addLabel(Label label) {
		labels.add(label);
	}

	public void removeLabel(Label label) {
		labels.remove(label);
	}

	public void addTextField(GuiTextField field) {
		textFields.add(field);
	}

	public void addbutton(GuiButton button) {
		field_146292_n.add(button);
	}

	public void removeButton(GuiButton button) {
		field_146292_n.remove(button);
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		centerX = field_146294_l / 2;
		centerY = field_146295_m / 2;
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

	/** Every key goes to all text fields (each takes it only when focused); Escape closes the screen. */
	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		for (GuiTextField field : textFields) field.func_146201_a(typedChar, keyCode);
		if (keyCode == 1) super.func_73869_a(typedChar, keyCode);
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

	/** Stand-in: one mouse-wheel movement (positive moves the content down), as handleMouseInput gives it. */
	public void standinScroll(int wheel) {
		if (wheel != 0) scroll(wheel > 0 ? 1 : -1);
	}

	/** Moves the scrollable buttons, labels and text fields by one step per wheel notch. */
	private void scroll(int direction) {
		for (GuiButton b : field_146292_n) {
			if (b instanceof BetterButton && ((BetterButton) b).verticalScroll) b.field_146129_i += direction * SCROLL_STEP;
		}
		for (Label l : labels) {
			if (l.scrollable) l.moveY(direction * (l.customYScroll != 0 ? l.customYScroll : SCROLL_STEP));
		}
		for (GuiTextField t : textFields) {
			if (t instanceof TextField && ((TextField) t).scrollable) t.field_146210_g += direction * SCROLL_STEP;
		}
	}

	@Override
	protected void func_146284_a(GuiButton button) throws IOException {
	}
}
