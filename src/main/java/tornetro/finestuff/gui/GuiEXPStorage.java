/*
 * Screen for moving player experience into and out of a TileEXPStorage. Each frame it shows the
 * stored experience and the level count FTTools.getLevelForExperience gives for it. Button presses
 * change the client-side player and tile values directly and send an ExpTransfer message with the
 * tile position and an action code: 0 put all, 1 take all, 2 put n levels, 3 take n levels, where
 * n comes from the levelamount number field.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.FT;
import tornetro.finestuff.FTTools;
import tornetro.finestuff.network.ExpTransfer;
import tornetro.finestuff.tiles.TileEXPStorage;
import tornetro.satako.Tools;
import tornetro.satako.gui.BetterButton;
import tornetro.satako.gui.SlotlessGUI;
import tornetro.satako.gui.TextField;

import com.google.common.collect.Lists;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.client.config.GuiUtils;

public class GuiEXPStorage extends SlotlessGUI {
	
    private TileEXPStorage tileEntityEXPStorage;
	private EntityPlayer playerSP;
	private TextField levelamount;

	public GuiEXPStorage(TileEXPStorage expStorage, EntityPlayer player) {
		this.tileEntityEXPStorage = expStorage;
		this.playerSP = player;
	}
	
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		// The counter gives put-all id 0 and take-all id 1, matching the branches in the click
		// handler.
		int buttonid = 0;
		this.addbutton(new BetterButton(buttonid++, centerX - Tools.calculateStringWidth("Put all experience") / 2, 100, "Put all experience"));
		this.addbutton(new BetterButton(buttonid++, centerX - Tools.calculateStringWidth("Take all experience") / 2, 120, "Take all experience"));
		this.levelamount = new TextField(0, centerX - 20, 142, 40, TextField.NUMBERS);
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float tick) {
		super.func_73863_a(mouseX, mouseY, tick);
		String rawxp = "Experience stored: " + this.tileEntityEXPStorage.totalExperience;
		String levelxp = "Levels stored: " + FTTools.getLevelForExperience(this.tileEntityEXPStorage.totalExperience);
		// The tooltip is placed from the width of the raw experience line, shifted 10 pixels
		// further left.
		GuiUtils.drawHoveringText(Lists.newArrayList(levelxp, rawxp), centerX - (field_146289_q.func_78256_a(rawxp) / 2 + 10), 70, this.field_146294_l, this.field_146295_m, this.field_146294_l, field_146289_q);
	}
	
	@Override
	protected void func_146284_a(GuiButton button) {
		int buttonid = button.field_146127_k;
		if (buttonid == 0) {			//Put all experience
			// Acts only when the player has whole levels or partial progress; the level and
			// progress are captured and field_71067_cb is read into the message before all three
			// are zeroed.
			if (this.playerSP.field_71068_ca > 0 || this.playerSP.field_71106_cc > 0) {
				int playerlevels = this.playerSP.field_71068_ca;
				float partialLevel = this.playerSP.field_71106_cc;
				tileEntityEXPStorage.addExperience(FTTools.getPlayerXP(playerSP));
				FT.SIMPLENETWORKWRAPPER.sendToServer(new ExpTransfer(playerlevels, playerSP.field_71067_cb, partialLevel, this.tileEntityEXPStorage.func_174877_v(), (short) 0));
				this.playerSP.field_71068_ca = 0;
				this.playerSP.field_71106_cc = 0F;
				this.playerSP.field_71067_cb = 0;
			}
		} else if (buttonid == 1) {		//Take all experience
			// Acts when the tile holds levels or partial progress; the message carries the full
			// totals before they are cleared.
			if (tileEntityEXPStorage.partialLevel > 0 || tileEntityEXPStorage.totalLevels > 0) {
				FTTools.addxpToPlayer(playerSP, tileEntityEXPStorage.totalExperience);
				FT.SIMPLENETWORKWRAPPER.sendToServer(new ExpTransfer(tileEntityEXPStorage.totalLevels, tileEntityEXPStorage.totalExperience,
						tileEntityEXPStorage.partialLevel, this.tileEntityEXPStorage.func_174877_v(), (short) 1));
				tileEntityEXPStorage.partialLevel = 0;
				tileEntityEXPStorage.totalLevels = 0;
				tileEntityEXPStorage.totalExperience = 0;
			}
		} else if (buttonid == 2) {		//Take 'n levels
			// Integer.parseInt throws NumberFormatException on non-numeric or out-of-range input;
			// it is caught below and only printed, so nothing changes.
			try {
				String t = this.levelamount.func_146179_b();
				if (!t.isEmpty()) {
					int levels = Integer.parseInt(t);
					int experience = FTTools.getExperienceForLevel(levels);
					// The requested levels are converted to experience and taken only if positive
					// and covered by the stored total, so "5" is refused when
					// getExperienceForLevel(5) exceeds totalExperience.
					if (levels > 0 && experience <= tileEntityEXPStorage.totalExperience) {
						FTTools.addxpToPlayer(playerSP, experience);
						tileEntityEXPStorage.totalExperience -= experience;
						FT.SIMPLENETWORKWRAPPER.sendToServer(new ExpTransfer(levels, experience, tileEntityEXPStorage.partialLevel, this.tileEntityEXPStorage.func_174877_v(), (short) 3));	
					}
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		} else if (buttonid == 3) {		//Put 'n levels
			try {
				String t = this.levelamount.func_146179_b();
				if (!t.isEmpty()) {
					int levels = Integer.parseInt(t);
					// Putting is limited by the player's whole level count, and both the
					// experience and level fields are reduced here by hand.
					if (levels > 0 && levels <= playerSP.field_71068_ca) {
						int experience = FTTools.getExperienceForLevel(levels);
						tileEntityEXPStorage.addExperience(experience);
						playerSP.field_71067_cb -= experience;
						playerSP.field_71068_ca -= levels;
						FT.SIMPLENETWORKWRAPPER.sendToServer(new ExpTransfer(levels, experience, tileEntityEXPStorage.partialLevel, this.tileEntityEXPStorage.func_174877_v(), (short) 2));
					}
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

}
