/*
 * Draws the accumulator's container screen, then adds a green "Energy: stored/max" line centred
 * above the panel on every call. The energy values are read fresh each time, so the text follows
 * the tile's energy bank as it changes.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.containers.ContainerAccumulator;
import tornetro.finestuff.tiles.TileAccumulator;
import tornetro.satako.Tools;
import tornetro.satako.gui.GuiContainer2;
import tornetro.satako.gui.Label;

import java.awt.Color;

import net.minecraft.entity.player.EntityPlayer;

public class GuiGenerator extends GuiContainer2 {
	TileAccumulator generator;
	public GuiGenerator(TileAccumulator gen, EntityPlayer player) {
		super(new ContainerAccumulator(gen, player));
		generator = gen;
	}
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		String values = "Energy: "+generator.energyBank.getEnergyStored()+"/"+generator.energyBank.getMaxEnergyStored();
		super.func_146976_a(partialTicks, mouseX, mouseY);
		// The text is centred by taking half the string width off the midpoint: with
		// field_147003_i 100, field_146999_f 176 and a 60-wide string, x is 100 + 88 - 30 = 158.
		Label.getLabelWithoutBackGround(values, new Color(0x43cd80), field_147003_i+field_146999_f/2-Tools.calculateStringWidth(values)/2, field_147009_r - 20, false).draw();
	}
}
