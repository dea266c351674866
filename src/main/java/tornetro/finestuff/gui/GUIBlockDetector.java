/*
 * Screen for editing a block detector tile: a distance, a metadata value with a switch for whether
 * metadata counts, and a list of target names each with an Exact/Partial switch and a Delete
 * button. targetMap is the tile's own modes map, not a copy, so adding, toggling or deleting
 * targets changes the tile's map at once. Rows are tracked in three structures kept in step:
 * targetLabels and deleteButtons share indexes, and visualTargets maps each mode switch to its row
 * label. On close the number fields are parsed into the tile and everything is sent to the server
 * in one BlockDetectorInfo.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.FT;
import tornetro.finestuff.blocks.BlockBlockDetector;
import tornetro.finestuff.network.BlockDetectorInfo;
import tornetro.finestuff.tiles.TileBlockDetector;
import tornetro.satako.Tools;
import tornetro.satako.UniqueList;
import tornetro.satako.gui.BetterButton;
import tornetro.satako.gui.Label;
import tornetro.satako.gui.SlotlessGUI;
import tornetro.satako.gui.SwitchButton;
import tornetro.satako.gui.TextField;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.lwjgl.input.Keyboard;

public class GUIBlockDetector extends SlotlessGUI
{
	TileBlockDetector bd;
	 /**
	  * Accepts at most 3 characters and is capped at 170 in func_73869_a.
	  */
	 GuiTextField distance;
	 GuiTextField name;
	 /**
	  * Accepts at most 2 characters and is capped at 15 in func_73869_a.
	  */
	 GuiTextField metadata;
	
	/**
	 * Same index as deleteButtons: the label at position i belongs to the delete button at
	 * position i.
	 */
	UniqueList<Label> targetLabels;
	ArrayList<BetterButton> deleteButtons;
	BetterButton addName;
	SwitchButton considerMeta;
	
	TreeMap<String, Boolean> targetMap;
	/**
	 * Used on a switch click to find which name to update, and on deletion to find the switch that
	 * belongs to a label.
	 */
	HashMap<BetterButton, Label> visualTargets;
	
	public GUIBlockDetector(TileBlockDetector detector)
	{
		bd = detector;
		// Same object as bd.modes, so every put and remove here also edits the tile's map.
		targetMap = bd.modes;
		targetLabels = new UniqueList<Label>(bd.modes.size());
		deleteButtons = (new UniqueList<BetterButton>(bd.modes.size()));
		visualTargets = new HashMap<BetterButton, Label>(targetMap.size());
		// Lets a held key repeat while the screen is open; func_146281_b turns repeats off again.
		Keyboard.enableRepeatEvents(true);
	}
	
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		
		Label targetsLabel = Label.getFittedLabel("Targets:", new Color(3381759), new Color(0), 140, 5, false);
		addLabel(targetsLabel);
		name = new TextField(0, 110, targetsLabel.getY() + 20, 140);
		addTextField(name);
		
		addName = new BetterButton(1 , 110, name.field_146210_g + 23, "Add name");
		addbutton(addName);
		
		Label dist = Label.getFittedLabel("Distance", new Color(3381759), new Color(0), 20, 80, false);
		addLabel(dist);
		distance = new TextField(-1, 80, dist.getY() + 3, 28);
		// Three characters hold 0 to 170, the range the key handler keeps.
		distance.func_146203_f(3);
		addTextField(distance);
		distance.func_146180_a(Short.toString(bd.distance));
		
		considerMeta = new SwitchButton(3, 15, dist.getY() + dist.getHeight(), "Consider metadata", "Ignore metadata", bd.considermetadata);
		addbutton(considerMeta);
		
		Label meta = Label.getFittedLabel("Metadata", new Color(3381759), new Color(0), 20, considerMeta.field_146129_i + 22, false);
		addLabel(meta);
		metadata = new TextField(-2, 80, meta.getY() + 3, 28);
		// Two characters hold 0 to 15, the range the key handler keeps.
		metadata.func_146203_f(2);
		metadata.func_146180_a(Integer.toString(bd.targetMetadata));
		addTextField(metadata);
		// The metadata field is editable only while metadata is considered; the considerMeta
		// button toggles this.
		metadata.func_146184_c(bd.considermetadata);
		byte number = 0;
		// Width of the widest target name, so every mode switch lines up in one column 10 pixels
		// right of it.
		int longest = Tools.calculateLongestStringWidth(targetMap.keySet());
		for(String target : targetMap.keySet())
		{
			// Rows stack 23 pixels apart, starting 23 below the name field: the first row is at
			// name y + 23 and the third at name y + 69.
			Label l = Label.getFittedLabel(target, new Color(4443520), Color.BLACK, centerX, number * 23 + name.field_146210_g + 23, true);
			addLabel(l);
			number++;
			targetLabels.add(l);
			
			SwitchButton mode = new SwitchButton(0, l.getX() + longest + 10, l.getY(), "Exact", "Partial", targetMap
					.get(target)
					.booleanValue());
			mode.verticalScroll = true;
			addbutton(mode);
			visualTargets.put(mode, l);
			
			// The delete button's id is its index in deleteButtons, which matches the label's
			// index in targetLabels.
			BetterButton delete = new BetterButton(deleteButtons.size(), mode.field_146128_h + mode.field_146120_f, l.getY(), "Delete", true, false);
			// The id equals the button's index only until a row is deleted; deletion looks buttons
			// up with indexOf, not by id.
			addbutton(delete);
			deleteButtons.add(delete);
		}
	}
	
	@Override
	protected void func_73869_a(char typedChar, int keyCode)
	{
		try
		{
		// Digits and control keys (backspace, arrows, delete) reach both number fields; letters,
		// punctuation and spaces are kept out of them.
		if(Character.isDigit(typedChar) || Character.isISOControl(typedChar))
		{
			// Both number fields get the same key; a GuiTextField only accepts typing while it has
			// focus, so only the focused one changes.
			distance.func_146201_a(typedChar, keyCode);

			// Caps the field after the key is applied: typing 9 after "17" gives 179, which is
			// over 170, so the text becomes "170".
			if (!distance.func_146179_b().equals(""))
				if (Short.parseShort(distance.func_146179_b()) > 170)
					distance.func_146180_a("170");

			metadata.func_146201_a(typedChar, keyCode);

			// Same cap for metadata: "16" becomes "15".
			if (!metadata.func_146179_b().equals(""))
				if (Integer.parseInt(metadata.func_146179_b()) > 15)
					metadata.func_146180_a("15");
		}

		// The name field gets every key, digits included, and only takes them when focused.
		name.func_146201_a(typedChar, keyCode);
		
		// Only Escape goes to the superclass, so typing cannot close the screen.
		if(keyCode == Keyboard.KEY_ESCAPE)
		{
			super.func_73869_a(typedChar, keyCode);
		}
		}
		catch (Exception e)
		{
			// Any exception from key handling is printed and the key is dropped, so the screen
			// stays open.
			e.printStackTrace();
		}
	}

	@Override
	protected void func_146284_a(GuiButton button)
	{
		// Only mode switches are keys of visualTargets; the switch's state is stored under its
		// row's label text.
		if(this.visualTargets.keySet().contains(button))
		{
			SwitchButton sb = (SwitchButton) button;
			
			Label l = visualTargets.get(button);
			targetMap.put(l.getText(), Boolean.valueOf(sb.state));
		}

		if (button == this.addName)
		{
			// An empty name is ignored; a name already in the map has its mode set back to true by
			// the put below.
			String text = name.func_146179_b();

			if (!text.equals(""))
			{
				targetMap.put(text, Boolean.valueOf(true));
				name.func_146180_a("");

				// The new row goes below the last row still listed, so it never lands on a row kept
				// after a deletion; a name already in the map gets a second row.
				Label t = Label.getFittedLabel(text, new Color(4443520), new Color(0), centerX, (targetLabels.isEmpty() ? name.field_146210_g : targetLabels.get(targetLabels.size() - 1).getY()) + 23, true);
				addLabel(t);
				targetLabels.add(t);
				// Recomputed with the new name included, so if it is the widest, the new switch
				// sits further right than the earlier ones.
				int longestLabelWidth = Tools.calculateLongestStringWidth(targetMap.keySet());
				SwitchButton mode = new SwitchButton(0, t.getX() + longestLabelWidth + 10, t.getY(), "Exact", "Partial", targetMap
						.get(text)
						.booleanValue());
				mode.verticalScroll = true;
				addbutton(mode);
				visualTargets.put(mode, t);

				// Its id is deleteButtons.size() before the add, which is the index it lands at.
				BetterButton delete = new BetterButton(deleteButtons.size(), mode.field_146128_h + mode.field_146120_f, t
						.getY(), "Delete", true, false);
				addbutton(delete);
				deleteButtons.add(delete);
			}
		}
		else if (deleteButtons.contains(button))
		{
			// The clicked button's list position gives the matching label in targetLabels.
			int index = deleteButtons.indexOf(button);

			Label label = targetLabels.get(index);

			// Reverse lookup from label to its mode switch in visualTargets.
			SwitchButton key = (SwitchButton)Tools.getKey(visualTargets, label);
			visualTargets.remove(key);
			targetMap.remove(label.getText());
			labels.remove(label);

			// Removing the same index from both lists shifts later rows down together, so labels
			// and delete buttons stay paired.
			targetLabels.remove(index);
			deleteButtons.remove(button);

			// Removes the delete button and mode switch from the screen's buttons; the rows left
			// keep their old positions and are not moved up.
			field_146292_n.remove(button);
			field_146292_n.remove(key);
		}
		
		if(button == considerMeta)
		{
			metadata.func_146184_c(considerMeta.state);
		}
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float tick)
	{
		super.func_73863_a(mouseX, mouseY, tick);
		
		// Draws every frame, but only while the block at the tile's position is still the detector
		// block.
		IBlockState thisstate = bd.func_145831_w().func_180495_p(bd.func_174877_v());
		if(thisstate.func_177230_c() == FT.detector)
		{
			EnumFacing dir = thisstate.func_177229_b(BlockBlockDetector.DIRECTION);
			// Offsets along the block's DIRECTION by currentDistance: facing north with
			// currentDistance 4 gives the block 4 north of the tile.
			BlockPos pos = bd.func_174877_v().func_177967_a(dir, bd.currentDistance);
			IBlockState blockState = bd.func_145831_w().func_180495_p(pos);
			Block thatblock = blockState.func_177230_c();
			String blockname = Tools.getBlockName(blockState);
			
			// Shows the name from Tools.getBlockName and the number func_176201_c returns for that
			// state, drawn 23 pixels below the metadata field.
			Label targetLabel = Label.getFittedLabel("Block in sight name and meta: " + blockname + ", " + thatblock.func_176201_c(blockState), new Color(35558), Color.BLACK, 20, metadata.field_146210_g + 23, false);
			targetLabel.draw();
		}
	}
	
	@Override
	public void func_146281_b()
	{
		super.func_146281_b();
		
		// Empty fields keep the tile's current values
		short dist = distance.func_146179_b().equals("") ? bd.distance : Short.parseShort(distance.func_146179_b());
		// Undoes the enableRepeatEvents(true) from the constructor.
		Keyboard.enableRepeatEvents(false);
		
		bd.distance = dist;
		// currentDistance is reset to 1 whenever settings are saved.
		bd.currentDistance = 1;
		// Already the same map; the assignment keeps the tile pointing at it.
		bd.modes = (targetMap);
		
		// Read even when the field is disabled, so the stored target metadata survives while
		// metadata is ignored.
		int metadata = this.metadata.func_146179_b().equals("") ? bd.targetMetadata : Integer.parseInt(this.metadata.func_146179_b());
		bd.targetMetadata = metadata;
		bd.considermetadata = considerMeta.state;
		// The client tile is set above, and the same values are then sent to the server with the
		// tile's position.
		FT.SIMPLENETWORKWRAPPER.sendToServer(new BlockDetectorInfo(bd.considermetadata, metadata, dist, bd.func_174877_v(), targetMap));
	}
}
