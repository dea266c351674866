/*
 * Lets the user edit a fine repeater's delay, stored as a short. The numeric field is as wide as
 * the digits of Short.MAX_VALUE. The key handler turns a lone "0" into "1". func_146281_b parses
 * the text, falling back to the tile's current delay. It stores any positive result on the tile
 * and sends a FineRepeaterDelay packet with the tile position.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.FT;
import tornetro.finestuff.network.FineRepeaterDelay;
import tornetro.finestuff.tiles.TileFineRepeater;
import tornetro.satako.General;
import tornetro.satako.Tools;
import tornetro.satako.gui.Label;
import tornetro.satako.gui.SlotlessGUI;
import tornetro.satako.gui.TextField;

import java.io.IOException;

import org.apache.commons.lang3.math.NumberUtils;

public class UIFineRepeater extends SlotlessGUI {
	TileFineRepeater fineRepeater;
	TextField textField;

	public UIFineRepeater(TileFineRepeater tileFineRepeater) {
		fineRepeater = tileFineRepeater;
	}
	
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		this.addLabel(Label.getCenteredLabel("Repeater delay:", General.LIGHTGREEN, centerX, centerY-40, false));
		// The width fits "32767", the largest value the short parse in func_146281_b accepts.
		textField = new TextField(0, centerX, centerY, Tools.calculateStringWidth(String.valueOf(Short.MAX_VALUE)), TextField.NUMBERS);
		textField.func_146180_a(String.valueOf(fineRepeater.delay));
		this.addTextField(textField);
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		super.func_73869_a(typedChar, keyCode);
		String string = textField.func_146179_b();
		// Only an exact "0" is replaced. For example, "00" stays as typed and parses to 0, which
		// the positive check in func_146281_b then drops.
		if (string.equals("0")) {
			textField.func_146180_a("1");
		} 
	}
	
	@Override
	public void func_146281_b() {
		String text = textField.func_146179_b();
		// Empty text and any text that is not a valid short both fall back to the current delay.
		// For example, "40000" is out of short range, so the delay stays unchanged.
		if (text.isEmpty()) text = String.valueOf(fineRepeater.delay);
		short newDelay = NumberUtils.toShort(text, fineRepeater.delay);
		if (newDelay > 0) {
			fineRepeater.delay = newDelay;
			FT.SIMPLENETWORKWRAPPER.sendToServer(new FineRepeaterDelay(newDelay, fineRepeater.func_174877_v()));
		}
	}
}
