// Stand-in for the satako library: a group of radio buttons with a single selection.
package tornetro.satako.gui;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class ButtonGroup {

	private final List<RadioButton> buttons = new ArrayList<RadioButton>();

	public ButtonGroup(RadioButton... members) {
		for (RadioButton b : members) buttons.add(b);
		connect();
	}

	public void add(RadioButton button) {
		buttons.add(button);
		button.group = buttons;
	}

	/** Makes all members mutual neighbours; harmless when repeated. */
	public void connect() {
		for (RadioButton b : buttons) b.group = buttons;
	}

	@Nullable
	public RadioButton getSelected() {
		for (RadioButton b : buttons) {
			if (b.selected) return b;
		}
		return null;
	}

	public void setSelected(RadioButton button) {
		for (RadioButton b : buttons) b.selected = b == button;
	}

	public void setSelected(int index) {
		if (index < 0 || index >= buttons.size()) return;
		setSelected(buttons.get(index));
	}

	public List<RadioButton> getButtons() {
		return buttons;
	}
}
