// Stand-in for Minecraft 1.12.2: the in-game overlay (hotbar, chat); only its Gui drawing helpers are reached.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiIngame extends Gui
{
	private final Minecraft field_73839_d;

	public GuiIngame(Minecraft mcIn)
	{
		this.field_73839_d = mcIn;
	}
}
