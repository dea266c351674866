/*
 * Lists each career name from FTClientProxy.villagerCareers as a button. On a click it closes the
 * screen, finds the numeric id of the career with that name among the villager's profession's
 * careers, and sends it with the villager's entity id to the server in a SetVillagerCareer
 * message.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.FT;
import tornetro.finestuff.FTClientProxy;
import tornetro.finestuff.network.SetVillagerCareer;
import tornetro.satako.General;
import tornetro.satako.Tools;
import tornetro.satako.gui.BetterButton;
import tornetro.satako.gui.Label;
import tornetro.satako.gui.SlotlessGUI;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

public class GuiChangeVillagerCareer extends SlotlessGUI {
	
	EntityVillager villager;
	HashMap<Integer, String> choiceMap;
	public GuiChangeVillagerCareer(EntityVillager target) {
		this.villager = target;
	}
	
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		this.addLabel(Label.getCenteredLabel("Change career to:", General.PASTEL, this.centerX - 30, 20, false));
		List<String> villagerCareers = FTClientProxy.villagerCareers;
		// Maps each button id, which is the list index, to its career name; the capacity equals
		// the list size with load factor 1.
		choiceMap = new HashMap<Integer, String>(villagerCareers.size(), 1.0F);
		for (int i = 0; i < villagerCareers.size(); i++) {
			String s = villagerCareers.get(i);
			BetterButton betterButton = new BetterButton(i, this.centerX, 40 + 20 * i, s);
			addbutton(betterButton);
			choiceMap.put(i, s);
		}
	}
	
	protected void func_146284_a(GuiButton button) throws IOException {
		String career = choiceMap.get(button.field_146127_k);
		// Ids not in the map skip straight to the superclass call below.
		if (career != null) {
			EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
			player.func_71053_j();
			VillagerRegistry.VillagerProfession villagerProfession = this.villager.getProfessionForge();
			// Both the profession's career list and each career's id are read by reflection
			// through Tools.getSecureField at fixed positions 3 and 2.
			Field careers = Tools.getSecureField(VillagerRegistry.VillagerProfession.class, 3);
			// If no career matches the name, or reflection throws, the id stays 0 and is still
			// sent.
			int careerid = 0;
			try {
				List<VillagerRegistry.VillagerCareer> possiblecareers = (List<VillagerRegistry.VillagerCareer>) careers.get(villagerProfession);
				for (VillagerRegistry.VillagerCareer possiblecareer : possiblecareers) {
					if (possiblecareer.getName().equals(career)) {
						careerid = Tools.getSecureField(VillagerRegistry.VillagerCareer.class, 2).getInt(possiblecareer);
						break;
					}					
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
			FT.SIMPLENETWORKWRAPPER.sendToServer(new SetVillagerCareer(this.villager.func_145782_y(), careerid));
		}
		super.func_146284_a(button);
	}
}
