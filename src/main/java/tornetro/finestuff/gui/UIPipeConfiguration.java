/*
 * Sets where an item pipe sends items arriving from each side, and, in UIPipeFilters, the
 * whitelist or blacklist mode for each filter side. The outer screen builds one ButtonGroup of
 * radio buttons per PipeItemHandler, with the handler's current to side preselected. func_146281_b
 * copies each group's selection back into the handler at the same index. It then sends
 * ConfigureItemPipe and calls func_175704_b on the pipe position. The filter button asks the
 * server for the PIPE_FILTERS GUI. The nested screen's back button reopens ITEM_PIPE, and each
 * SwitchButton press updates the local filter and sends FilterMode.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.FT;
import tornetro.finestuff.FTGUIHandler;
import tornetro.finestuff.containers.ContainerPipeFilters;
import tornetro.finestuff.itemhandlers.PipeFilter;
import tornetro.finestuff.itemhandlers.PipeItemHandler;
import tornetro.finestuff.network.ConfigureItemPipe;
import tornetro.finestuff.network.FilterMode;
import tornetro.finestuff.network.OpenServerGui;
import tornetro.finestuff.tiles.TileItemPipe;
import tornetro.satako.General;
import tornetro.satako.gui.BetterButton;
import tornetro.satako.gui.ButtonGroup;
import tornetro.satako.gui.GuiContainer2;
import tornetro.satako.gui.Label;
import tornetro.satako.gui.RadioButton;
import tornetro.satako.gui.SlotlessGUI;
import tornetro.satako.gui.SwitchButton;

import java.io.IOException;
import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;

import org.apache.commons.lang3.StringUtils;

public class UIPipeConfiguration extends SlotlessGUI {
	/**
	 * Group i belongs to itemPipe.pipeItemHandlers entry i, and func_146281_b relies on this index
	 * pairing.
	 */
	ArrayList<ButtonGroup> buttonGroups;
	TileItemPipe itemPipe;
	BetterButton openFilterUI;
	EntityPlayer player;

	public UIPipeConfiguration(TileItemPipe tileItemPipe, EntityPlayer entityPlayer) {
		itemPipe = tileItemPipe;
		player = entityPlayer;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		// A new list is made on each func_73866_w_ call, so groups from an earlier layout are not
		// kept. The capacity of 6 matches the six facings.
		buttonGroups = new ArrayList<>(6);
		openFilterUI = new BetterButton(-1, 10, centerY-10, "Open filter configuration");
		addbutton(openFilterUI);
		Label fromLabel = Label.getDefaultLabel(General.LIGHTGREEN, "Items from: ", centerX-80, centerY-100, false);
		addLabel(fromLabel);
		for (PipeItemHandler pipeItemHandler : itemPipe.pipeItemHandlers) {
			ButtonGroup bg = new ButtonGroup();
			buttonGroups.add(bg);
			EnumFacing to = pipeItemHandler.to;
			EnumFacing from = pipeItemHandler.getFrom();
			// Rows are 20 pixels apart, ordered by the from side's index. For example, index 2
			// sits at centerY-60+40 = centerY-20.
			Label label = Label.getDefaultLabel(General.PASTEL, from.func_176610_l()+":", centerX-60, centerY-60+20*from.func_176745_a(), false);
			addLabel(label);
			for (EnumFacing facing : EnumFacing.field_82609_l) {
				if (facing != from) {
					// The id is the facing index plus 6 times the from index, so each (from,
					// facing) pair gets its own id between 0 and 35; for example, from 2 and
					// facing 4 give 16. Columns step 34 pixels by facing index. Skipping the from
					// side leaves five choices per row.
					RadioButton radioButton = new RadioButton(facing.func_176745_a()+6*from.func_176745_a(), centerX+34*facing.func_176745_a(), label.getY(), 34, 20, facing.func_176610_l());
					bg.add(radioButton);
					addbutton(radioButton);
					if (facing == to) radioButton.selected = true;
				}
			}
			// Called only after all five buttons of the row have been added to the group.
			bg.connect();
			Label toLabel = Label.getDefaultLabel(General.LIGHTGREEN, "go to:", centerX+20, fromLabel.getY(), false);
			addLabel(toLabel);
		}
	}
	
	@Override
	protected void func_146284_a(GuiButton button) throws IOException {
		super.func_146284_a(button);
		// The handler ID is cast to short for OpenServerGui, which also carries the pipe position.
		if (button == openFilterUI) FT.SIMPLENETWORKWRAPPER.sendToServer(new OpenServerGui((short) FTGUIHandler.PIPE_FILTERS, itemPipe.func_174877_v()));
	}
	
	@Override
	public void func_146281_b() {
		// Loops over handler indices and reads buttonGroups at the same index. The handler list
		// must therefore have the same size and order as when func_73866_w_ built the groups. The
		// selected button's label is parsed back through EnumFacing.func_176739_a, so the labels
		// must stay the names produced by func_176610_l.
		for (int i = 0; i < itemPipe.pipeItemHandlers.size(); i++) {
			ButtonGroup buttonGroup = buttonGroups.get(i);
			RadioButton radioButton = buttonGroup.getSelected();
			String text = radioButton.string;
			itemPipe.pipeItemHandlers.get(i).to = EnumFacing.func_176739_a(text);
		}
		// Sent only after every handler's to field has been updated locally, so the packet carries
		// the new sides.
		FT.SIMPLENETWORKWRAPPER.sendToServer(new ConfigureItemPipe(itemPipe.pipeItemHandlers, itemPipe.func_174877_v()));
		itemPipe.func_145831_w().func_175704_b(itemPipe.func_174877_v(), itemPipe.func_174877_v());
	}
	
	public static class UIPipeFilters extends GuiContainer2 {
		BetterButton back;
		ContainerPipeFilters pipeFilters;
		TileItemPipe itemPipe;
		
		public UIPipeFilters(ContainerPipeFilters container) {
			super(container);
			pipeFilters = container;
			itemPipe = container.itemPipe;
		}
		
		@Override
		public void func_73866_w_() {
			super.func_73866_w_();
			back = new BetterButton(-1, 20, centerY+20, "Go back");
			addbutton(back);
			int y = 0;
			// Adds one row per filter key, 18 pixels apart, in map iteration order. Each
			// SwitchButton's id is its direction's index, which the button handler uses with
			// EnumFacing.field_82609_l[id].
			for (EnumFacing direction : itemPipe.filters.keySet()) {
				Label label = Label.getDefaultLabel(General.LIGHTGREEN, StringUtils.capitalize(direction.func_176610_l()), centerX-200, centerY-100+18*y, false);
				addLabel(label);
				PipeFilter filter = itemPipe.filters.get(direction);
				SwitchButton mode = new SwitchButton(direction.func_176745_a(), centerX-150, label.getY(), "Whitelist", "Blacklist", filter.whitelist);
				addbutton(mode);
				y++;
			}
		}
		
		@Override
		protected void func_146284_a(GuiButton button) throws IOException {
			super.func_146284_a(button);
			if (button == back) {
				pipeFilters.player.openGui(FT.instance, FTGUIHandler.ITEM_PIPE, pipeFilters.player.field_70170_p, itemPipe.getX(), itemPipe.getY(), itemPipe.getZ());
			} else {
				// Every button other than back must be a SwitchButton whose id is a facing index,
				// because the cast and the array lookup depend on it.
				int id = button.field_146127_k;
				SwitchButton switchButton = (SwitchButton)button;
				PipeFilter filter = itemPipe.filters.get(EnumFacing.field_82609_l[id]);
				// The local filter changes first, then the server gets the same side and state.
				filter.whitelist = switchButton.state;
				FT.SIMPLENETWORKWRAPPER.sendToServer(new FilterMode(itemPipe.func_174877_v(), EnumFacing.field_82609_l[id], switchButton.state));
			}
		}
		
		@Override
		public void func_146281_b() {
			super.func_146281_b();
		}
	}
}
