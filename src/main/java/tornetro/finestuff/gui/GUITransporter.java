/*
 * Settings screen for a TileTransporter: for each of the six facings it shows a row of six radio
 * buttons choosing the facing to move to, plus a switch for ignoring liquids. The rows start from
 * the tile's current directions when the screen is built. On close the selections are written back
 * into the tile, sent to the server with the tile position in a MoverSettings message, and
 * func_70296_d is called on the tile.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.FT;
import tornetro.finestuff.network.MoverSettings;
import tornetro.finestuff.tiles.TileTransporter;
import tornetro.satako.gui.ButtonGroup;
import tornetro.satako.gui.Label;
import tornetro.satako.gui.RadioButton;
import tornetro.satako.gui.SlotlessGUI;
import tornetro.satako.gui.SwitchButton;

import java.awt.Color;
import java.util.ArrayList;

import net.minecraft.util.EnumFacing;

public class GUITransporter extends SlotlessGUI {
	
	TileTransporter mover;
	ArrayList<ButtonGroup> buttonGroups;
	SwitchButton liquidOption;

	public static final boolean SKIP_WATER = true;
	public static final boolean CONSIDER_WATER = false;
	
	public GUITransporter(TileTransporter transporter) {
		this.mover = transporter;
	}
	
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		int x = centerX - 100;
		Label onsignal = Label.getFittedLabel("On signal from...", new Color(0x3399FF), new Color(0), x, centerY - 80, false);
		this.addLabel(onsignal);
		Label moveto = Label.getFittedLabel("...move to:", new Color(0x3399FF), new Color(0), centerX + 70, centerY - 80, false);
		this.addLabel(moveto);
		// One label per source facing, 20 pixels apart by ordinal, one pixel below its button
		// row's -60 offset.
		for (EnumFacing d : EnumFacing.field_82609_l) {
			Label l = Label.getFittedLabel(d.toString(), new Color(0x3399FF), new Color(0), x, centerY + 20 * d.ordinal() - 59, false);
			this.addLabel(l);
		}
		buttonGroups = new ArrayList<ButtonGroup>(6);
		for (EnumFacing d : EnumFacing.field_82609_l) {
			ButtonGroup bg = new ButtonGroup();
			buttonGroups.add(bg);
			EnumFacing to = this.mover.getDirection(d);
			for (EnumFacing facing : EnumFacing.field_82609_l) {
				// The id encodes row and choice as target index + 6 * source index, so source 2
				// choosing target 4 gets id 16; the text is the facing name, which the close
				// handler parses back.
				RadioButton rb = new RadioButton(facing.func_176745_a() + 6 * d.func_176745_a(), centerX + 34 * facing.func_176745_a(), centerY + 20 * d.func_176745_a() - 60, 34, 20, facing.toString());
				bg.add(rb);
				addbutton(rb);
				if (facing == to) {
					rb.selected = true;
				}
			}
			bg.connect();
		}
		// Id -1 keeps the switch outside the 0 to 35 range used by the radio buttons.
		this.liquidOption = new SwitchButton(-1, centerX - 200, centerY - 36, "Ignore liquids", "Consider liquids", this.mover.ignoreLiquids);
		this.addbutton(this.liquidOption);
	}
	
	public void func_146281_b() {
		super.func_146281_b();
		boolean skipwater = this.liquidOption.state;
		this.mover.ignoreLiquids = skipwater;
		byte order = 0;
		byte[] numbers = new byte[6];
		String[] directions = new String[6];
		for (ButtonGroup g : this.buttonGroups) {
			RadioButton rs = g.getSelected();
			String text = rs.field_146126_j;
			// Groups are read in the order they were built from EnumFacing.field_82609_l, so order
			// is the source facing's index; each group must have a selected button, and its text
			// is turned back into a facing by EnumFacing.func_176739_a.
			numbers[order] = order;
			directions[order] = text;
			this.mover.setDirection(EnumFacing.field_82609_l[order], EnumFacing.func_176739_a(text));
			++order;
		}
		FT.SIMPLENETWORKWRAPPER.sendToServer(new MoverSettings(this.mover.func_174877_v(), numbers, directions, skipwater));
		this.mover.func_70296_d();
	}
}
