// Stand-in for Minecraft 1.12.2: base of screens and widgets with the 2D drawing helpers (drawing does nothing here).
package net.minecraft.client.gui;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public class Gui
{
	/** zLevel */
	protected float field_73735_i;

	/** drawHorizontalLine */
	protected void func_73730_a(int startX, int endX, int y, int color)
	{
	}

	/** drawVerticalLine */
	protected void func_73728_b(int x, int startY, int endY, int color)
	{
	}

	/** drawRect */
	public static void func_73734_a(int left, int top, int right, int bottom, int color)
	{
	}

	/** drawGradientRect */
	protected void func_73733_a(int left, int top, int right, int bottom, int startColor, int endColor)
	{
	}

	/** drawCenteredString */
	public void func_73732_a(FontRenderer fontRendererIn, String text, int x, int y, int color)
	{
		fontRendererIn.func_175063_a(text, (float)(x - fontRendererIn.func_78256_a(text) / 2), (float)y, color);
	}

	/** drawString */
	public void func_73731_b(FontRenderer fontRendererIn, String text, int x, int y, int color)
	{
		fontRendererIn.func_175063_a(text, (float)x, (float)y, color);
	}

	/** drawTexturedModalRect */
	public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height)
	{
	}

	/** drawTexturedModalRect */
	public void func_175174_a(float xCoord, float yCoord, int minU, int minV, int maxU, int maxV)
	{
	}

	/** drawTexturedModalRect */
	public void func_175175_a(int xCoord, int yCoord, TextureAtlasSprite textureSprite, int widthIn, int heightIn)
	{
	}

	/** drawModalRectWithCustomSizedTexture */
	public static void func_146110_a(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight)
	{
	}

	/** drawScaledCustomSizeModalRect */
	public static void func_152125_a(int x, int y, float u, float v, int uWidth, int vHeight, int width, int height, float tileWidth, float tileHeight)
	{
	}
}
