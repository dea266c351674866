/*
 * Screen for the crafter, built on a new ContainerCrafter for the given tile and player, both of
 * which it also keeps.
 */
package tornetro.finestuff.semiautocrafting;

import tornetro.satako.gui.GuiContainer2;

import net.minecraft.entity.player.EntityPlayer;

public class GuiCrafter extends GuiContainer2 {
  private TileCrafter tileCrafter;
  private EntityPlayer entityPlayer;
  
  public GuiCrafter(TileCrafter crafter, EntityPlayer player) {
    super(new ContainerCrafter(crafter, player));
	  tileCrafter = crafter;
	  this.entityPlayer = player;
  }
}
