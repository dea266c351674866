/*
 * Sets a tile's comparison rule and side mode. Setup lays out three radio buttons in one group, a
 * label and a switch, preselected from the tile. On func_146281_b the choices are written back to
 * the local tile and sent to the server in an ItemCounterMode packet. Radio ids 0–2 double as
 * indexes into TileItemCounter.Mode.values(), so button order must match enum order.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.FT;
import tornetro.finestuff.containers.ContainerItemCounter;
import tornetro.finestuff.network.ItemCounterMode;
import tornetro.finestuff.tiles.TileItemCounter;
import tornetro.satako.General;
import tornetro.satako.Tools;
import tornetro.satako.gui.ButtonGroup;
import tornetro.satako.gui.GuiContainer2;
import tornetro.satako.gui.Label;
import tornetro.satako.gui.RadioButton;
import tornetro.satako.gui.SwitchButton;

import java.awt.Color;

import net.minecraft.entity.player.EntityPlayer;

public class GuiItemCounter extends GuiContainer2 {
	private TileItemCounter itemCounter;
	private ButtonGroup buttonGroup = new ButtonGroup();
	private SwitchButton sideMode;
	
	public GuiItemCounter(TileItemCounter counter, EntityPlayer player){
		super(new ContainerItemCounter(counter, player));
		itemCounter = counter;
	}
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		// Clearing first keeps the group from collecting duplicate buttons when this setup runs
		// more than once.
		buttonGroup.getButtons().clear();
		int stringwidth = Tools.calculateStringWidth("Comparison rule:");
		// Buttons sit 20 pixels right of the label's text width and are stacked 20 pixels apart.
		RadioButton equals = new RadioButton(0, field_147003_i + 20+stringwidth, 3 + field_147009_r, "Equals");
		addbutton(equals);
		buttonGroup.add(equals);
		
		RadioButton less = new RadioButton(1, field_147003_i + 20+stringwidth, 3 + field_147009_r + 20, "Less than");
		addbutton(less);
		buttonGroup.add(less);
		
		RadioButton more = new RadioButton(2, field_147003_i + 20+stringwidth, 3 + field_147009_r + 40, "More than");
		addbutton(more);
		buttonGroup.add(more);
		
		buttonGroup.connect();
		// The ordinal selects the button whose position matches it, which only works while ids
		// follow the enum order.
		buttonGroup.setSelected(itemCounter.comparison.ordinal());
		
		Label mode = Label.getFittedLabel("Comparison rule:", General.LIGHTGREEN, Color.BLACK, field_147003_i, field_147009_r + 10, false);
		addLabel(mode);
		
		// Id 3 keeps the switch apart from the radio ids 0–2.
		sideMode = new SwitchButton(3, field_147003_i + 10, field_147009_r + 55, "Check side slots", "Check all slots", itemCounter.sideMode);
		addbutton(sideMode);
	}
	@Override
	public void func_146281_b() {
		RadioButton selected = buttonGroup.getSelected();
		// The selected id indexes the enum, so "Less than" with id 1 picks the second constant.
		itemCounter.comparison = TileItemCounter.Mode.values()[selected.field_146127_k];
		FT.SIMPLENETWORKWRAPPER.sendToServer(new ItemCounterMode(itemCounter.func_174877_v(), TileItemCounter.Mode.values()[selected.field_146127_k], sideMode.state));
		// The local tile is updated as well, so the client reflects the choice without waiting on
		// the server.
		itemCounter.sideMode = sideMode.state;
	    super.func_146281_b();
	}
}
