/*
 * Client screen for a player-simulator tile. Initialisation builds three toggle switches and a
 * delay text field from the tile's current values, and each switch press flips the matching
 * boolean on the client tile at once. Closing the screen parses the delay and sends every setting
 * to the server in one PlayerSimulatorSettings packet, so the server learns of changes only at
 * close.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.FT;
import tornetro.finestuff.containers.ContainerPlayerSimulator;
import tornetro.finestuff.network.PlayerSimulatorSettings;
import tornetro.finestuff.tiles.TilePlayerSimulator;
import tornetro.satako.General;
import tornetro.satako.gui.GuiContainer2;
import tornetro.satako.gui.GuiElements;
import tornetro.satako.gui.Label;
import tornetro.satako.gui.SwitchButton;
import tornetro.satako.gui.TextField;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;

public class GuiPlayerSimulator extends GuiContainer2 {
	TilePlayerSimulator playerSimulator;
	public GuiPlayerSimulator(ContainerPlayerSimulator container, TilePlayerSimulator tilePlayerSimulator) {
		super(container);
		this.playerSimulator = tilePlayerSimulator;
	}

	GuiElements guiElements = new GuiElements(this);
	
	TextField rate;
	SwitchButton click;
	SwitchButton shift;
	SwitchButton pickup;
	Label label;
	
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		// Each switch starts in the state of the tile flag it edits. The text field below also
		// uses id 2, but the click handler compares button references, so the shared id does not
		// mix them up.
		click = SwitchButton.createPositionlessButton(0, "Right click", "Left click", playerSimulator.rightClick);
		shift = SwitchButton.createPositionlessButton(1, "With Shift", "No Shift", playerSimulator.withShift);
		pickup = SwitchButton.createPositionlessButton(2, "Pick up items", "Leave items", playerSimulator.pickupItems);

		
		guiElements.addElement(0, 0, click, 40, 80);
		guiElements.addElement(1, 0, shift, 40, 0);
		
		label = Label.getLabelForLayoutManager("Delay:", General.PASTEL, null, false);
		rate = TextField.getTextfieldForLayoutManager(2, String.valueOf(playerSimulator.updateRate), 20);
		guiElements.addElement(2, 0, label, 40, 5);
		guiElements.addElement(2, 1, rate, 5, 3);

		guiElements.addElement(3, 0, pickup, 40, 3);
		
		addLabel(new Label("Right hand", General.PASTEL, centerX + 28, centerY - 10, false));
	}
	
	@Override
	protected void func_146284_a(GuiButton button) throws IOException {
		if(button == this.click) {
			playerSimulator.rightClick = !playerSimulator.rightClick;
		}
		else if(button == this.shift) {
			playerSimulator.withShift = !playerSimulator.withShift;
		}
		else if(button == this.pickup) {
			playerSimulator.pickupItems = !playerSimulator.pickupItems;
		}
	}
	
	@Override
	public void func_146281_b() {
		super.func_146281_b();
		short ticks;
		try {
			// Short.parseShort rejects blank text, non-digits and anything outside -32768..32767,
			// so "40000" keeps the old delay. A negative value such as "-5" is accepted as it
			// stands.
			ticks = Short.parseShort(this.rate.func_146179_b());
		} catch(NumberFormatException e) {
			// keep the previous delay when the field doesn't hold a valid number
			ticks = playerSimulator.updateRate;
		}
		playerSimulator.updateRate = ticks;
		// The pickup value comes from the switch's own state; the click and shift flags and the
		// delay come from the tile.
		FT.SIMPLENETWORKWRAPPER.sendToServer(
			new PlayerSimulatorSettings(playerSimulator.rightClick, playerSimulator.withShift, ticks,
			playerSimulator.func_174877_v(), this.pickup.state));
	}
}
