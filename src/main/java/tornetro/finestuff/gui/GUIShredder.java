/*
 * Draws the shredder tile's container screen: after the base background, it adds Input and Outputs
 * headings plus the tile's process time and stored energy as text.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.containers.ContainerShredder;
import tornetro.finestuff.tiles.TileShredder;
import tornetro.satako.General;
import tornetro.satako.Tools;
import tornetro.satako.gui.GuiContainer2;

import net.minecraft.entity.player.EntityPlayer;

public class GUIShredder extends GuiContainer2
{
	TileShredder mill;
	
	public GUIShredder(TileShredder tile, EntityPlayer player)
	{
		super(new ContainerShredder(tile, player));
		mill = tile;
	}
	
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		super.func_146976_a(partialTicks, mouseX, mouseY);
		// A text column 44 pixels left of the screen's horizontal centre.
		int stringX = field_146294_l / 2 - 44;
		Tools.drawString("Input", field_147003_i + 15, field_147009_r + 8, General.BLUE);
		Tools.drawString("Outputs", field_147003_i + 110, field_147009_r + 8, General.BLUE);
		// Integer division by 20 drops the remainder: a progress of 45 shows 2.
		Tools.drawString("Process time: " + String.valueOf(mill.progress / 20), stringX + 4, this.field_146295_m / 2 - 50, General.BLUE);
		Tools.drawString("Energy: " + mill.collector.getEnergyStored(), stringX + 4, this.field_146295_m / 2 - 17, General.BLUE);
	}
}
