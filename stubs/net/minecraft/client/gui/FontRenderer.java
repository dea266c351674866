// Stand-in for Minecraft 1.12.2: the font; nothing is drawn, every character is 6 pixels wide and formatting codes are 0.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;

public class FontRenderer
{

	public FontRenderer(GameSettings gameSettingsIn, ResourceLocation location, TextureManager textureManagerIn, boolean unicode)
	{
	}

	/** drawStringWithShadow: returns the x after the text. */
	public int func_175063_a(String text, float x, float y, int color)
	{
		return this.func_175065_a(text, x, y, color, true);
	}

	/** drawString */
	public int func_78276_b(String text, int x, int y, int color)
	{
		return this.func_175065_a(text, (float)x, (float)y, color, false);
	}

	/** Stand-in: the texts drawn so far (nothing is drawn on a screen). */
	public final List<String> standinDrawn = new ArrayList<String>();

	/** drawString */
	public int func_175065_a(String text, float x, float y, int color, boolean dropShadow)
	{
		this.standinDrawn.add(text);
		return (int)x + this.func_78256_a(text) + (dropShadow ? 1 : 0);
	}

	/** getStringWidth */
	public int func_78256_a(String text)
	{
		if (text == null)
			return 0;
		int width = 0;
		for (int i = 0; i < text.length(); ++i)
		{
			char c = text.charAt(i);
			// Minecraft adds 1 per character after a bold code; this stub does not.
			if (c == '\u00a7' && i + 1 < text.length())
				++i;
			else
				width += this.func_78263_a(c);
		}
		return width;
	}

	/** getCharWidth */
	public int func_78263_a(char character)
	{
		// Minecraft returns -1 here and 4 for a space.
		if (character == '\u00a7' || character == '\n')
			return 0;
		return 6;
	}

	/** trimStringToWidth */
	public String func_78269_a(String text, int width)
	{
		return this.func_78262_a(text, width, false);
	}

	/** trimStringToWidth, from the end when reverse */
	public String func_78262_a(String text, int width, boolean reverse)
	{
		StringBuilder sb = new StringBuilder();
		int used = 0;
		int n = text.length();
		for (int k = 0; k < n; ++k)
		{
			int i = reverse ? n - 1 - k : k;
			char c = text.charAt(i);
			int w = this.func_78263_a(c);
			if (c == '\u00a7' && !reverse && i + 1 < n)
			{
				sb.append(c).append(text.charAt(i + 1));
				++k;
				continue;
			}
			if (used + w > width)
				break;
			used += w;
			if (reverse)
				sb.insert(0, c);
			else
				sb.append(c);
		}
		return sb.toString();
	}
}
