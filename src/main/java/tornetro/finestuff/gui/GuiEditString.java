/*
 * Renaming screen opened from another GUI's button: a text field prefilled with the button's
 * current text and an Accept button. Accepting a non-empty name sets it as the button's text,
 * stores it in FT.proxy.dimensionnames under that button's id, and closes the screen through the
 * player.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.FT;
import tornetro.satako.gui.BetterButton;
import tornetro.satako.gui.Label;
import tornetro.satako.gui.SlotlessGUI;
import tornetro.satako.gui.TextField;

import java.awt.Color;
import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

public class GuiEditString extends SlotlessGUI {
	

	private GuiScreen previous;
	private String currentName;
	private GuiButton theButton;
	public GuiEditString(GuiScreen previousScreen, GuiButton button) {
		previous = previousScreen;
		currentName = button.field_146126_j;
		theButton = button;
	}
	
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		Label label = Label.getCenteredLabel("New name for dimension:", new Color(0x43CD80), centerX, centerY - 20, false);
		this.addLabel(label);
		TextField editField = TextField.createTextField(0, centerX - 75, centerY, currentName, 150);
		this.addTextField(editField);
		BetterButton betterButton = new BetterButton(0, centerX, editField.field_146210_g + 20, "Accept");
		this.addbutton(betterButton);
	}
	
	protected void func_146284_a(GuiButton button) throws IOException {
        // Only id 0 acts and an empty field does nothing; the edit field is textFields index 0
        // because it is the only text field added.
        if (button.field_146127_k == 0 && !this.textFields.get(0).func_146179_b().isEmpty()) {
			String s = this.textFields.get(0).func_146179_b();
			// theButton is cast to BetterButton, so the caller must pass one.
			BetterButton ourButton = ((BetterButton)theButton);
			ourButton.field_146126_j = s;
			FT.proxy.dimensionnames.put(ourButton.field_146127_k, s);
			this.field_146297_k.field_71439_g.func_71053_j();
		}
	}
}
