// Stand-in for the satako library: a two-state button that flips when clicked.
package tornetro.satako.gui;

import net.minecraft.client.Minecraft;

public class SwitchButton extends BetterButton {

	public boolean state;
	private final String whenTrue;
	private final String whenFalse;

	public SwitchButton(int id, int x, int y, String whenTrue, String whenFalse, boolean initial) {
		super(id, x, y, Math.max(fitWidth(whenTrue), fitWidth(whenFalse)), 20, initial ? whenTrue : whenFalse, false, false);
		this.whenTrue = whenTrue;
		this.whenFalse = whenFalse;
		this.state = initial;
	}

	public static SwitchButton createPositionlessButton(int id, String whenTrue, String whenFalse, boolean initial) {
		return new SwitchButton(id, 0, 0, whenTrue, whenFalse, initial);
	}

	private void updateCaption() {
		field_146126_j = state ? whenTrue : whenFalse;
		string = field_146126_j;
	}

	/** A click flips the state before the screen's actionPerformed runs. */
	@Override
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
		boolean pressed = super.func_146116_c(mc, mouseX, mouseY);
		if (pressed) {
			state = !state;
			updateCaption();
		}
		return pressed;
	}

	@Override
	public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
		updateCaption();
		super.func_191745_a(mc, mouseX, mouseY, partialTicks);
	}
}
