/*
 * Draws the paper mill's container screen with input and output captions and the tile's process
 * time and stored energy, read from the tile on every background draw.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.containers.ContainerPaperMill;
import tornetro.finestuff.tiles.TilePaperMill;
import tornetro.satako.General;
import tornetro.satako.Tools;
import tornetro.satako.gui.GuiContainer2;

import net.minecraft.entity.player.EntityPlayer;

public class GuiPaperMill extends GuiContainer2 {

    TilePaperMill papermill;

    public GuiPaperMill(TilePaperMill mill, EntityPlayer player) {
        super(new ContainerPaperMill(mill, player));
        papermill = mill;
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        super.func_146976_a(partialTicks, mouseX, mouseY);

        Tools.drawString("Bagasse", field_147003_i + 15, field_147009_r + 20, General.LIGHTGREEN);
        Tools.drawString("Paper", field_147003_i + 120, field_147009_r + 20, General.LIGHTGREEN);

        // jobtime is divided by 20 with integer division, so a jobtime of 39 shows 1.
        Tools.drawCenteredString("Process time: " + (papermill.jobtime / 20), centerX, (field_146295_m / 2) - 45, General.LIGHTGREEN);
        Tools.drawCenteredString("Energy: " + papermill.energyCollector.getEnergyStored(), centerX, (field_146295_m / 2) - 25, General.LIGHTGREEN);
    }


}
