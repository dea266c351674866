/*
 * Lets the user edit a delay circuit's delay in a numeric text field. func_73866_w_ adds a
 * centered label and a 50-wide field filled with the tile's current delay. func_146281_b parses
 * the field. If the value is positive, it writes it to the tile and sends a
 * SynchronizeDelayCircuit packet to the server; otherwise it passes the text "Delay must be
 * positive" to func_145747_a.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.FT;
import tornetro.finestuff.network.SynchronizeDelayCircuit;
import tornetro.finestuff.tiles.TileDelayCircuit;
import tornetro.satako.General;
import tornetro.satako.gui.Label;
import tornetro.satako.gui.SlotlessGUI;
import tornetro.satako.gui.TextField;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.TextComponentString;

import org.apache.commons.lang3.math.NumberUtils;

public class UIDelayCircuit extends SlotlessGUI {
	private TileDelayCircuit delayCircuit;
	private TextField delay;

	public UIDelayCircuit(TileDelayCircuit tileDelayCircuit) {
		this.delayCircuit = tileDelayCircuit;
	}
	
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		addLabel(Label.getCenteredLabel("Delay before pulse", General.BLUE, centerX, centerY-40, false));
		delay = new TextField(0, centerX, centerY-20, 50, TextField.NUMBERS);
		delay.func_146180_a(String.valueOf(delayCircuit.delay));
		addTextField(delay);
	}
	
	@Override
	public void func_146281_b() {
		super.func_146281_b();
		// NumberUtils.toInt returns 0 for empty or unparsable text, or text beyond int range, so
		// all of these take the rejection branch and the tile keeps its old delay. For example, ""
		// gives 0 and is rejected, while "12" sets 12 and sends it.
		int newDelay = NumberUtils.toInt(delay.func_146179_b());
		if (newDelay > 0) {
			delayCircuit.delay = newDelay;
			FT.SIMPLENETWORKWRAPPER.sendToServer(new SynchronizeDelayCircuit(newDelay, delayCircuit));
		} else Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString("Delay must be positive"));
	}
}
