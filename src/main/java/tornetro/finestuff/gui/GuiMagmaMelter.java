/*
 * Draws the magma melter's container screen: two layout-managed captions, Magma and Lava, plus
 * live text for the tile's progress, stored lava in millibuckets and stored energy.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.containers.ContainerMelter;
import tornetro.finestuff.tiles.TileMagmaMelter;
import tornetro.satako.General;
import tornetro.satako.Tools;
import tornetro.satako.gui.GuiContainer2;
import tornetro.satako.gui.GuiElements;
import tornetro.satako.gui.Label;

import net.minecraft.entity.player.EntityPlayer;

public class GuiMagmaMelter extends GuiContainer2 {

    private GuiElements guiElements;
    TileMagmaMelter magmaMelter;

    public GuiMagmaMelter(TileMagmaMelter melter, EntityPlayer player) {
        super(new ContainerMelter(melter, player));
        magmaMelter = melter;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        guiElements = new GuiElements(this);
        Label magmaLabel = Label.getLabelForLayoutManager("Magma:", General.PASTEL, null, false);
        guiElements.addElement(0, 0, magmaLabel, field_147003_i, field_147009_r);
        Label lavaLabel = Label.getLabelForLayoutManager("Lava:", General.PASTEL, null, false);
        guiElements.addElement(0, 1, lavaLabel, 50, field_147009_r);

    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        super.func_146976_a(partialTicks, mouseX, mouseY);

        // All three values are read from the tile's fields on every background draw, so the text
        // follows the tile without any copy kept in this screen.
        Tools.drawString("Progress: " + magmaMelter.progress, field_147003_i + 3, field_147009_r + 40, General.PASTEL);
        Tools.drawString(magmaMelter.lavaHandler.getFluidAmount() + " millibuckets", centerX, field_147009_r + 20, General.PASTEL);
        Tools.drawString("Energy: " + magmaMelter.energyCollector.getEnergyStored(), centerX, field_147009_r + 40, General.PASTEL);

    }
}
