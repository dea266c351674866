/*
 * Draws the screen for a TileSlimeGenerator over the ContainerSlimeGenerator slots: two fixed
 * captions plus the tile's energy and process time, read from the tile each time this draw runs.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.containers.ContainerSlimeGenerator;
import tornetro.finestuff.tiles.TileSlimeGenerator;
import tornetro.satako.General;
import tornetro.satako.Tools;
import tornetro.satako.gui.GuiContainer2;

import net.minecraft.entity.player.EntityPlayer;

public class GUISlimeGenerator extends GuiContainer2 {
	
	TileSlimeGenerator tileSlimeGenerator;

	public GUISlimeGenerator(TileSlimeGenerator slimeGenerator, EntityPlayer player) {
		super(new ContainerSlimeGenerator(slimeGenerator, player));
		this.tileSlimeGenerator = slimeGenerator;
	}
	
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		super.func_146976_a(partialTicks, mouseX, mouseY);
		Tools.drawString("Bones", field_147003_i + 13, field_147009_r + 20, General.PASTEL);
		Tools.drawString("Gelatin", field_147003_i + 122, field_147009_r + 20, General.PASTEL);
		// Energy and process-time lines are centred on centerX and placed 15 and 45 pixels above
		// half of field_146295_m.
		Tools.drawCenteredString("Energy: " + this.tileSlimeGenerator.energy.getEnergyStored(), centerX, field_146295_m / 2 - 15, General.PASTEL);
		// Integer division by 20 truncates, so a processtime of 45 shows as 2.
		Tools.drawCenteredString("Process time: " + this.tileSlimeGenerator.processtime / 20, centerX, field_146295_m / 2 - 45, General.PASTEL);
	}
}
