/*
 * Screen listing every registered villager profession other than the villager's current one as a
 * button. Pressing one sends a SetProfession packet with the villager id and that button's text,
 * then calls func_71053_j on the client player.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.FT;
import tornetro.finestuff.network.SetProfession;
import tornetro.satako.General;
import tornetro.satako.gui.BetterButton;
import tornetro.satako.gui.Label;
import tornetro.satako.gui.SlotlessGUI;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

public class UIChangeProfession extends SlotlessGUI
{
	String currentProf;
	int villagerid;

	public UIChangeProfession(int id, String profession)
	{
		this.currentProf = profession;
		this.villagerid = id;
	}


	public void func_73866_w_()
	{
		super.func_73866_w_();
		int i = 0;
		// i counts only the buttons actually made, so ids and rows have no gap where the current
		// profession is skipped: the n-th shown button sits at y = 60 + 20n.
		for (VillagerRegistry.VillagerProfession villagerProfession : ForgeRegistries.VILLAGER_PROFESSIONS.getValuesCollection())
		{
			if (!villagerProfession.getRegistryName().toString().equals(this.currentProf))
			{
				BetterButton button = new BetterButton(i, this.centerX-40, 60 + 20 * i, villagerProfession.getRegistryName().toString(),true, false);
				addbutton(button);
				i++;
			}
		}
		addLabel(Label.getDefaultLabel(General.LIGHTGREEN, "Change profession to:", this.centerX-60, 30, false));
	}

	protected void func_146284_a(GuiButton button)
	{
		// The button's text is the profession's registry name, so it goes into the packet
		// unchanged.
		String registryName = button.field_146126_j;
		FT.SIMPLENETWORKWRAPPER.sendToServer(new SetProfession(this.villagerid, registryName));
		Minecraft.func_71410_x().field_71439_g.func_71053_j();
	}
}
