/*
 * Screen for one TileClock2 that edits its pulse delay and its activation mode. The controls start
 * from the tile's current values, and nothing is applied until the screen closes; then the delay
 * is checked and, only if positive, stored and sent to the server with the mode.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.FT;
import tornetro.finestuff.network.SynchronizeClock;
import tornetro.finestuff.tiles.TileClock2;
import tornetro.satako.General;
import tornetro.satako.gui.Label;
import tornetro.satako.gui.SlotlessGUI;
import tornetro.satako.gui.SwitchButton;
import tornetro.satako.gui.TextField;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.TextComponentString;

import org.apache.commons.lang3.math.NumberUtils;

public class UIClock extends SlotlessGUI
{
	private TileClock2 clock2;
	private SwitchButton toggle;
	private TextField delay;

	public UIClock(TileClock2 tileClock2)
	{
		clock2 = tileClock2;
	}

	public void func_73866_w_()
	{
		super.func_73866_w_();
		addLabel(Label.getDefaultLabel(General.BLUE, "Time between pulses in ticks. 1 second=20 ticks", centerX - 80, centerY, false));
		// The field takes its TextField.NUMBERS argument and starts with the tile's current delay.
		delay = new TextField(0, centerX, centerY + 20, 50, TextField.NUMBERS);
		delay.func_146180_a(String.valueOf(clock2.delay));
		addTextField(delay);
		addbutton(toggle = new SwitchButton(1, centerX, delay.field_146210_g + 20, "Activation mode: pulse", "Activation mode: switch", clock2.toggle));
	}

	public void func_146281_b()
	{
		super.func_146281_b();
		// an empty or unparsable field counts as a non-positive value
		int newDelay = NumberUtils.toInt(delay.func_146179_b());
		// The mode is set on the tile before the check, but it reaches the server only in the
		// packet sent for a positive delay.
		clock2.toggle = toggle.state;
		if (newDelay > 0)
		{
			clock2.delay = newDelay;
			FT.SIMPLENETWORKWRAPPER.sendToServer(new SynchronizeClock(clock2, newDelay, toggle.state));
		} else {
			// A rejected delay leaves the tile's delay unchanged and only shows a chat message.
			Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString("Only a positive value allowed"));
		}
	}
}
