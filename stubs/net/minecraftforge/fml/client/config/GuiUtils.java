// Stand-in for Forge 1.12.2: GUI drawing helpers (drawing is not rebuilt; calls do nothing).
package net.minecraftforge.fml.client.config;

import java.util.List;

import net.minecraft.client.gui.FontRenderer;

public class GuiUtils
{
	/**
	 * Draws nothing in this stub, unlike Forge.
	 */
	public static void drawHoveringText(List<String> textLines, int mouseX, int mouseY, int screenWidth, int screenHeight, int maxTextWidth, FontRenderer font)
	{
	}
}
