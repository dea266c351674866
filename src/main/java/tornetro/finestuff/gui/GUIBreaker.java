/*
 * Container screen for a breaker tile, with switches for job mode, filtering mode, string match
 * and point or ranged targeting, a distance field, and a numbered string list. When the job-mode
 * switch is on, added strings go to exclusions, a copy of the tile's set; when off they go to
 * targets, which is the tile's own destroyables set. The list is numbered in iteration order, and
 * "Remove string" deletes by that number, so drawing and removal must walk the set the same way.
 * On close every setting is written back to the tile and sent to the server as one BreakerSettings
 * message.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.FT;
import tornetro.finestuff.containers.ContainerBreaker;
import tornetro.finestuff.network.BreakerSettings;
import tornetro.finestuff.tiles.TileBreaker;
import tornetro.satako.gui.BetterButton;
import tornetro.satako.gui.ButtonGroup;
import tornetro.satako.gui.GuiContainer2;
import tornetro.satako.gui.Label;
import tornetro.satako.gui.SwitchButton;
import tornetro.satako.gui.TextField;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class GUIBreaker extends GuiContainer2
{
	TileBreaker breaker;
	 TextField distance;
	 TextField input;
	
	SwitchButton filteringMode;
	SwitchButton blockAction;
	SwitchButton point_ranged;
	SwitchButton matchMode;
	
	Label targetlabel;
	Label filtermode;
	GuiButton addstring;
	GuiButton removeString;
	
	public GUIBreaker(TileBreaker tile, EntityPlayer player)
	{
		super(new ContainerBreaker(tile, player));
		breaker = tile;
	}
	
	/**
	 * A working copy: func_73866_w_ replaces it with a copy of the tile's exclusions, and
	 * func_146281_b copies it back.
	 */
	HashSet<String> exclusions = new HashSet<String>();
	/**
	 * Replaced in func_73866_w_ by the tile's destroyables set itself, so edits reach the tile
	 * before the screen closes.
	 */
	HashSet<String> targets = new HashSet<String>();
	/**
	 * Cleared and rebuilt on every background draw.
	 */
	ArrayList<Label> exceptions = new ArrayList<Label>();
	ButtonGroup g;
	private Label labelexceptions;
	
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		// Sets field_147009_r to centerY, which the divider bar in func_146976_a uses as its lower
		// end.
		field_147009_r = centerY;

		labelexceptions = Label.getFittedLabel("", new Color(35558), new Color(0), centerX, 3, false);
		addstring = new BetterButton(0, centerX - 23, 50, "Add string");
		removeString = new BetterButton(1, centerX - 23, 70, "Remove string");
		input = new TextField(2, centerX - 22, 30, 109);
		addTextField(input);
		
		addbutton(removeString);
		addbutton(addstring);
		
		Label jobmode = Label.getFittedLabel("Job mode", new Color(3381759), new Color(0), 10, 25, false);
		addLabel(jobmode);
		
		blockAction = new SwitchButton(4, 95, 25, "Harvest", "Destroy", breaker.blockAction);
		addbutton(blockAction);
		
		// Switch off shows "Targets:", on with filterMode shows "Annihilate:", and on without
		// filterMode shows "Except:"; the button handler uses "Exceptions:" for those later
		// changes.
		if(!blockAction.state)
		{
			labelexceptions.setText("Targets:");
		}
		else if(breaker.filterMode)
		{
			labelexceptions.setText("Annihilate:");
		}
		else
		{
			labelexceptions.setText("Except:");
		}
		addLabel(labelexceptions);
		filtermode = Label.getFittedLabel("Filtering mode", new Color(3381759), new Color(0), 10, jobmode.getY() + 20 + 3, false);
		filteringMode = new SwitchButton(-1, 95, 47, "Destroy", "Skip", breaker.filterMode);
		// From here on this set is the tile's, so strings added or removed in targeting mode
		// change the tile at once.
		targets = breaker.destroyables;
		Keyboard.enableRepeatEvents(true);
		targetlabel = Label.getFittedLabel("Range limit", new Color(3381759), new Color(0), 10, 111, false);
		distance = new TextField(3, 95, 115, 30);
		addTextField(distance);
		addLabel(targetlabel);
		Label matchlabel = Label.getFittedLabel("String match", new Color(3381759), new Color(0), 10, filteringMode.getY() + 20, false);
		addLabel(matchlabel);
		matchMode = new SwitchButton(5, 95, 68, "Exact match", "Partial match", breaker.stringMatch);
		addbutton(matchMode);
		
		Label targetmode = Label.getFittedLabel("Target mode", new Color(3381759), new Color(0), 10, matchlabel.getY() + 20, false);
		point_ranged = new SwitchButton(2, 95, 89, "Ranged", "Point", breaker.circular);
		addbutton(point_ranged);
		addLabel(targetmode);
		addLabel(filtermode);
		addbutton(filteringMode);
	
		// The filtering controls show only when the job-mode switch is on, the same mode in which
		// the exclusions list is used.
		if(!blockAction.state)
		{
			filtermode.enabled = false;
			filteringMode.field_146125_m = false;
		}
		
		// One field edits two values: ranged mode shows rangeLimit and point mode shows
		// staticdistance.
		if(breaker.circular)
		{
			targetlabel.setText("Range limit");
			distance.func_146180_a(Short.toString(breaker.rangeLimit));
		}
		else
		{
			targetlabel.setText("Distance");
			distance.func_146180_a(Short.toString(breaker.staticdistance));
		}
		point_ranged.state = breaker.circular;

		distance.func_146203_f(3);
		addTextField(distance);
		// Taking a copy means exclusion edits reach the tile only on close.
		exclusions = new HashSet(breaker.exclusions);
	}

	@Override
	protected void func_146284_a(GuiButton button)
	{
		if (button == blockAction)
		{
			boolean state = blockAction.state;
			if(!state)
				labelexceptions.setText("Targets:");
			else
				labelexceptions.setText("Exceptions:");
			// Shows or hides the filtering switch and enables or disables its label to match the
			// new job mode.
			filteringMode.field_146125_m = state;
			filtermode.enabled = state;
		}
		else if (button == point_ranged)
		{
			// Reloads the field from the tile's stored value for the new mode, so digits typed but
			// not saved are dropped.
			if(point_ranged.state)
			{
				targetlabel.setText("Range limit");
				distance.func_146180_a(Short.toString(breaker.rangeLimit));
			}
			else
			{
				targetlabel.setText("Distance");
				distance.func_146180_a(Short.toString(breaker.staticdistance));
			}
		}
		else if (button == filteringMode)
		{
			if(filteringMode.state)
				labelexceptions.setText("Annihilate:");
			else
				labelexceptions.setText("Exceptions:");
		}
		else if (button == this.addstring)
		{
			// Null and empty text are ignored; HashSet.add ignores a string already in the set.
			String t = input.func_146179_b();
			if (t != null)
			{
				if (!t.isEmpty())
				{
					if(blockAction.state) exclusions.add(t);
					else targets.add(t);
					input.func_146180_a("");
				}
			}
		}
		else if (button == removeString)
		{
			String string = input.func_146179_b();
			// Removes by the 1-based number shown in the list. StringUtils.isNumeric rejects empty
			// and non-digit text, so typing 2 removes the second string in iteration order. The
			// input text is left in place.
			if (StringUtils.isNumeric(string))
			{
				Iterator<String> it;
				if(blockAction.state) it = exclusions.iterator();
				else it = targets.iterator();
				// Starts at 1 to match the numbering drawn in func_146976_a.
				byte counter = 1;
				while (it.hasNext())
				{
					it.next();
					if (counter == NumberUtils.toInt(string))
					{
						it.remove();
						return;
					}
					++counter;
				}
			}
		}
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		// Both lists are drawn from the same set iteration that removal walks, so the numbers
		// shown are the ones removal uses.
		int num = 1;
		this.exceptions.clear();
		if(this.blockAction.state)
		{
			for (String t : this.exclusions)
			{
				// Rows are 20 pixels apart, 90 right of the list heading: item 1 at y 14, item 2
				// at y 34.
				Label l = Label.getFittedLabel(num + ". " + t, new Color(35558), new Color(0), labelexceptions.getX() + 90, 20 * num - 6, false);
				this.exceptions.add(l);
				++num;
			}
			for (Label l : this.exceptions)
			{
				l.draw();
			}
		}
		else
		{
			for (String t : this.targets)
			{
				// Targets are drawn at once instead of being kept in exceptions.
				Label tl = Label.getFittedLabel(num + ". " + t, new Color(3381759), new Color(0), labelexceptions.getX() + 90, 20 * num - 6, false);
				tl.draw();
				++num;
			}
		}

		// Draws a 3-pixel-wide grey vertical bar from y 1 to the GUI top, 30 pixels left of
		// center, dividing the settings from the string list.
		GlStateManager.func_179090_x();
		Tessellator t = Tessellator.func_178181_a();
		GL11.glColor3b((byte) 70, (byte) 70, (byte) 70);
		BufferBuilder buffer = t.func_178180_c();
		buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181705_e);
		buffer.func_181662_b(centerX - 30, 1, 0.0D).func_181675_d();
		buffer.func_181662_b(centerX - 30, field_147009_r - 1, 0.0D).func_181675_d();
		buffer.func_181662_b(centerX + 3 - 30, field_147009_r - 1, 0.0D).func_181675_d();
		buffer.func_181662_b(centerX + 3 - 30, 1, 0.0D).func_181675_d();
		t.func_78381_a();
		// Texturing is turned off for the untextured quad and back on before the superclass draws.
		GlStateManager.func_179098_w();

		super.func_146976_a(partialTicks, mouseX, mouseY);
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode)
	{
		// While the distance field has focus, only digits and backspace reach it, and Escape alone
		// goes on to the superclass; when it has no focus, every key goes to the superclass.
		if (distance.func_146206_l() && ((Character.isDigit(typedChar)) || keyCode == Keyboard.KEY_BACK))
		{
			distance.func_146201_a(typedChar, keyCode);
			// Caps the value at 170: typing "200" leaves "170".
			if (!distance.func_146179_b().equals(""))
    			if (Short.parseShort(distance.func_146179_b()) > 170)
    				distance.func_146180_a("170");
		}
		else if(!distance.func_146206_l() || keyCode == Keyboard.KEY_ESCAPE)
			 try
			 {
	            super.func_73869_a(typedChar, keyCode);
			 }
			 catch (Exception ex)
			 {
				 ex.printStackTrace();
			 }
	}
	
	@Override
	public void func_146281_b()
	{
		super.func_146281_b();
		Keyboard.enableRepeatEvents(false);
		short number;
		// An empty field saves 15 and shows it in the field.
		if(distance.func_146179_b().equals(""))
		{
			distance.func_146180_a("15");
			number = 15;
		}
		else
		{
			number = Short.parseShort(distance.func_146179_b());
		}
		breaker.exclusions = new HashSet(exclusions);
		breaker.filterMode = (filteringMode.state);
		breaker.destroyables = (targets);
		breaker.blockAction = (blockAction.state);
		// The number goes to rangeLimit in ranged mode or to staticdistance in point mode; the
		// other keeps its earlier value.
		if(point_ranged.state)
		{
			breaker.rangeLimit = (number);
		}
		else
		{
			breaker.staticdistance = (number);
		}
		breaker.circular = (point_ranged.state);
		breaker.stringMatch = (matchMode.state);
		
		// Reset before the message is built, so the server always receives a current distance of
		// 1.
		breaker.currentDistance = 1;
		FT.SIMPLENETWORKWRAPPER.sendToServer(new BreakerSettings(filteringMode.state, point_ranged.state, blockAction.state,  number, breaker
				.getX(), breaker.getY(), breaker.getZ(), exclusions, targets, matchMode.state, breaker.currentDistance));
	}
}
