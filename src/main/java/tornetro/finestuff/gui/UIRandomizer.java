/*
 * Lets the user edit a randomizer's range, stored as a short. func_73866_w_ shows a label and a
 * 60-wide numeric field filled with the current range. func_146281_b parses the field, keeping the
 * current range when the text is empty or not a valid short. It then writes the result to the tile
 * and sends a RandomizerRange packet with the tile position in every case.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.FT;
import tornetro.finestuff.network.RandomizerRange;
import tornetro.finestuff.tiles.TileRandomizer;
import tornetro.satako.General;
import tornetro.satako.gui.Label;
import tornetro.satako.gui.SlotlessGUI;
import tornetro.satako.gui.TextField;

import java.io.IOException;

import org.apache.commons.lang3.math.NumberUtils;

public class UIRandomizer extends SlotlessGUI {
	TileRandomizer randomizer;
	TextField value;

	public UIRandomizer(TileRandomizer tileRandomizer) {
		randomizer = tileRandomizer;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		Label label = Label.getCenteredLabel("Random number range", General.LIGHTGREEN, centerX, centerY-40, false);
		addLabel(label);
		value = new TextField(0, centerX, centerY, 60, TextField.NUMBERS);
		value.func_146180_a(String.valueOf(randomizer.range));
		addTextField(value);
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		super.func_73869_a(typedChar, keyCode);
	}

	@Override
	public void func_146281_b() {
		super.func_146281_b();
		// There is no positivity check, so a typed 0 is stored and sent as it is. "70000" exceeds
		// short range and keeps the old range.
		short range = NumberUtils.toShort(value.func_146179_b(), randomizer.range);
		randomizer.range = range;
		FT.SIMPLENETWORKWRAPPER.sendToServer(new RandomizerRange(range, randomizer.func_174877_v()));
	}
}
