/*
 * Wraps any given Container in a GuiContainer2 and adds no controls or drawing of its own.
 */
package tornetro.finestuff.gui;

import tornetro.satako.gui.GuiContainer2;

import net.minecraft.inventory.Container;

public class GuiHopperFilters extends GuiContainer2 {
	public GuiHopperFilters(Container container){
		super(container);
	}
}
