// Stand-in for the satako library: a text field with an optional character filter.
package tornetro.satako.gui;

import javax.annotation.Nullable;

import com.google.common.base.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiTextField;

public class TextField extends GuiTextField {

	static final int HEIGHT = 15;

	/** Accepts only digits (and the empty text). */
	public static final Predicate<String> NUMBERS = new Predicate<String>() {
		@Override
		public boolean apply(@Nullable String input) {
			if (input == null) return false;
			for (int i = 0; i < input.length(); i++) {
				if (!Character.isDigit(input.charAt(i))) return false;
			}
			return true;
		}
	};

	public boolean scrollable;
	@Nullable
	private final Predicate<String> filter;

	public TextField(int id, int x, int y, int width) {
		this(id, x, y, width, null);
	}

	public TextField(int id, int x, int y, int width, @Nullable Predicate<String> filter) {
		super(id, font(), x, y, width, HEIGHT);
		this.filter = filter;
	}

	@Nullable
	private static FontRenderer font() {
		Minecraft mc = Minecraft.func_71410_x();
		return mc == null ? null : mc.field_71466_p;
	}

	public static TextField createTextField(int id, int x, int y, String text, int width) {
		TextField field = new TextField(id, x, y, width);
		field.func_146180_a(text);
		return field;
	}

	public static TextField createWithMaxStringLength(int id, int x, int y, int width, int maxLength, String text) {
		TextField field = new TextField(id, x, y, width);
		field.func_146203_f(maxLength);
		field.func_146180_a(text);
		return field;
	}

	public static TextField getTextfieldForLayoutManager(int id, String text, int width) {
		return createTextField(id, 0, 0, text, width);
	}

	public int getX() {
		return field_146209_f;
	}

	public int getY() {
		return field_146210_g;
	}

	public int getHeight() {
		return HEIGHT;
	}

	/** Typing is applied, then undone if the filter refuses the resulting text. */
	@Override
	public boolean func_146201_a(char typedChar, int keyCode) {
		if (filter == null) return super.func_146201_a(typedChar, keyCode);
		String before = func_146179_b();
		boolean used = super.func_146201_a(typedChar, keyCode);
		if (!filter.apply(func_146179_b())) {
			func_146180_a(before);
			return false;
		}
		return used;
	}
}
