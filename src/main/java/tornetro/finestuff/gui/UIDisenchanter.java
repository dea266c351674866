/*
 * Screen for a disenchanter, backed by a ContainerDisenchanter built from the tile and the player.
 * func_73866_w_ places three pastel headings relative to field_147003_i and field_147009_r. On
 * every call, func_146976_a draws the tile's energyAccumulated over energyToReach before handing
 * off to the parent's drawing.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.containers.ContainerDisenchanter;
import tornetro.finestuff.tiles.TileDisenchanter;
import tornetro.satako.General;
import tornetro.satako.Tools;
import tornetro.satako.gui.GuiContainer2;
import tornetro.satako.gui.Label;

import net.minecraft.entity.player.EntityPlayer;

public class UIDisenchanter extends GuiContainer2 {
	private TileDisenchanter disenchanter;

	public UIDisenchanter(TileDisenchanter tileDisenchanter, EntityPlayer entityPlayer) {
		super(new ContainerDisenchanter(tileDisenchanter, entityPlayer));
		disenchanter = tileDisenchanter;
	}
	
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		// The headings sit at x offsets 3, 54 and 108+3 from field_147003_i, all at y offset 5.
		Label inputItem = Label.getLabelWithoutBackGround("Item:", General.PASTEL, field_147003_i+3, field_147009_r+5, false);
		addLabel(inputItem);
		Label books = Label.getLabelWithoutBackGround("Books:", General.PASTEL, field_147003_i+54, field_147009_r+5, false);
		addLabel(books);
		Label results = Label.getLabelWithoutBackGround("Output:", General.PASTEL, field_147003_i+108+3, field_147009_r+5, false);
		addLabel(results);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		// The tile fields are read on every call, so the text follows the tile's current values;
		// for example, 40 of 200 shows "Progress: 40/200". The '/' char is appended to a String
		// that is already being built, so it joins as text.
		Tools.drawCenteredString("Progress: "+disenchanter.energyAccumulated+'/'+disenchanter.energyToReach, centerX, field_147009_r+46, General.PASTEL);
		super.func_146976_a(partialTicks, mouseX, mouseY);
	}
}
