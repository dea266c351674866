/*
 * Lets the user edit how many pulses a signal counter needs. func_73866_w_ adds a label and a
 * 50-wide numeric field filled with pulsesNeeded. func_146281_b parses the field as an int. If the
 * value is positive, it writes it to the tile and sends SynchronizeSignalCounter; otherwise it
 * passes the text "Can be only a positive value" to func_145747_a.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.FT;
import tornetro.finestuff.network.SynchronizeSignalCounter;
import tornetro.finestuff.tiles.TileSignalCounter;
import tornetro.satako.General;
import tornetro.satako.gui.Label;
import tornetro.satako.gui.SlotlessGUI;
import tornetro.satako.gui.TextField;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.TextComponentString;

import org.apache.commons.lang3.math.NumberUtils;

public class UISignalCounter extends SlotlessGUI {
	private TileSignalCounter tileSignalCounter;
	private TextField pulsesToCount;
	
	public UISignalCounter(TileSignalCounter signalCounter) {
		tileSignalCounter = signalCounter;
	}
	
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		addLabel(new Label("Pulses needed:", General.LIGHTGREEN, centerX, centerY, false));
		pulsesToCount = new TextField(0, centerX, centerY+20, 50, TextField.NUMBERS);
		pulsesToCount.func_146180_a(String.valueOf(tileSignalCounter.pulsesNeeded));
		this.addTextField(pulsesToCount);
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float tick) {
		super.func_73863_a(mouseX, mouseY, tick);
	}

	@Override
	public void func_146281_b() {
		super.func_146281_b();
		// Empty or unparsable text becomes 0 and is rejected, leaving pulsesNeeded unchanged. For
		// example, "3" sets 3 locally and sends it.
		int pulses = NumberUtils.toInt(pulsesToCount.func_146179_b());
		if (pulses > 0) {
			tileSignalCounter.pulsesNeeded = pulses;
			FT.SIMPLENETWORKWRAPPER.sendToServer(new SynchronizeSignalCounter(tileSignalCounter, pulses));
		} else Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString("Can be only a positive value"));
	}
}
