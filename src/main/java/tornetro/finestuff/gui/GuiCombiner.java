/*
 * Screen for a TileCombiner over a ContainerCombiner that labels the ingredient and result areas
 * and offers 2x2 and 3x3 radio buttons for the combiner's mode. The group starts on the tile's
 * mode by ordinal. After any button press the selected button's id is mapped back through
 * TileCombiner.Mode.values() and sent with the tile position to the server in a
 * SynchronizeCombiner message.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.FT;
import tornetro.finestuff.containers.ContainerCombiner;
import tornetro.finestuff.network.SynchronizeCombiner;
import tornetro.finestuff.tiles.TileCombiner;
import tornetro.satako.General;
import tornetro.satako.gui.ButtonGroup;
import tornetro.satako.gui.GuiContainer2;
import tornetro.satako.gui.GuiElements;
import tornetro.satako.gui.Label;
import tornetro.satako.gui.RadioButton;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;

public class GuiCombiner extends GuiContainer2 {
	
    private GuiElements elements = new GuiElements(this);
    private TileCombiner tileCombiner;
    
	RadioButton twoBytwo;
	RadioButton threeByThree;
	ButtonGroup modes;
	
	
	public GuiCombiner(ContainerCombiner container, TileCombiner combiner) {
		super(container);
		this.tileCombiner = combiner;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		Label ingredientsLabel = Label.getLabelForLayoutManager("Ingredients", General.LIGHTGREEN, null, false);
		elements.addElement(0, 0, ingredientsLabel, field_147003_i, field_147009_r);
		Label resultLabel = Label.getLabelForLayoutManager("Result", General.LIGHTGREEN, null, false);
		elements.addElement(0, 1, resultLabel, 31, field_147009_r + 22);
		this.twoBytwo = new RadioButton(0, field_147003_i, field_147009_r, "2x2");
		addbutton(twoBytwo);
		this.threeByThree = new RadioButton(1, field_147003_i, twoBytwo.getY() + 20, "3x3");
		addbutton(threeByThree);
		this.modes = new ButtonGroup(twoBytwo, threeByThree);
		modes.connect();
		// Button ids 0 and 1 double as Mode ordinals, so ordinal 1 selects 3x3 and id 1 maps back
		// to values()[1].
		modes.setSelected(this.tileCombiner.mode.ordinal());
	}
	
	@Override
	protected void func_146284_a(GuiButton button) throws IOException {
		super.func_146284_a(button);
		RadioButton mode = this.modes.getSelected();
		FT.SIMPLENETWORKWRAPPER.sendToServer(new SynchronizeCombiner(TileCombiner.Mode.values()[mode.field_146127_k], tileCombiner.func_174877_v()));
	}
}
