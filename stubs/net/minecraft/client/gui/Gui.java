// Stand-in for Minecraft 1.12.2: base of screens and widgets with the 2D drawing helpers (drawing does nothing here).
package net.minecraft.client.gui;

public class Gui
{

	/** drawRect */
	public static void func_73734_a(int left, int top, int right, int bottom, int color)
	{
	}

	/** drawCenteredString */
	public void func_73732_a(FontRenderer fontRendererIn, String text, int x, int y, int color)
	{
		fontRendererIn.func_175063_a(text, (float)(x - fontRendererIn.func_78256_a(text) / 2), (float)y, color);
	}
}
