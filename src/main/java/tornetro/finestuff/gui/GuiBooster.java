/*
 * Lets the player set a TileBooster's boost strength from 1 to 3 with three radio buttons, and
 * shows the collector's energy as stored/max, rebuilt every frame. A click sets boostStrength on
 * the client tile and sends a BoosterLevel message only when the level actually changes.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.FT;
import tornetro.finestuff.network.BoosterLevel;
import tornetro.finestuff.tiles.TileBooster;
import tornetro.satako.gui.ButtonGroup;
import tornetro.satako.gui.Label;
import tornetro.satako.gui.RadioButton;
import tornetro.satako.gui.SlotlessGUI;

import java.awt.Color;
import java.io.IOException;

import net.minecraft.client.gui.GuiButton;

public class GuiBooster extends SlotlessGUI {
	
	TileBooster tileBooster;

	public GuiBooster(TileBooster booster) {
		this.tileBooster = booster;
	}
	

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		Label label = Label.getDefaultLabel(Color.ORANGE, "Boost level:", this.centerX, this.centerY - 20, false);
		this.addLabel(label);
		ButtonGroup group = new ButtonGroup();
		for (int i = 0; i < 3; i++) {
			// Button id i stands for strength i + 1, so id 0 is level 1.
			RadioButton radioButton = new RadioButton(i, centerX + 20 * i, centerY, String.valueOf(i + 1));
			group.add(radioButton);
			addbutton(radioButton);
			if (this.tileBooster.boostStrength == i + 1) {
				radioButton.selected = true;
			}
		}
		group.connect();
	}


	@Override
	public void func_73863_a(int mouseX, int mouseY, float tick) {
		super.func_73863_a(mouseX, mouseY, tick);
		Label energy = Label.getFittedLabel("Energy: " + this.tileBooster.collector.getEnergyStored() + "/" + this.tileBooster.collector.getMaxEnergyStored(), new Color(0x43CD80), Color.black, centerX, centerY + 40, false);
		energy.draw();
	}
	
	
	@Override
	protected void func_146284_a(GuiButton button) throws IOException {
		// The id maps back to a strength by adding one; clicking the level already active sends
		// nothing.
		int bi = button.field_146127_k;
		if (bi != this.tileBooster.boostStrength - 1) {
			this.tileBooster.boostStrength = (short) (bi + 1);
			FT.SIMPLENETWORKWRAPPER.sendToServer(new BoosterLevel(this.tileBooster));
		}
	}
}
