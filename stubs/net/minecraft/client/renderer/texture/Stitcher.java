// Stand-in for Minecraft 1.12.2: packs sprites into an atlas (plain shelf packing with power-of-two sizes) and reports its size.
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Stitcher
{
	private final int field_147971_a;
	private final List<TextureAtlasSprite> field_94319_a = new ArrayList<TextureAtlasSprite>();
	private int field_94318_c;
	private int field_94315_d;
	private final int field_94316_e;
	private final int field_94313_f;
	private final int field_94320_h;

	public Stitcher(int maxWidthIn, int maxHeightIn, int maxTileDimensionIn, int mipmapLevelStitcherIn)
	{
		this.field_147971_a = mipmapLevelStitcherIn;
		this.field_94316_e = maxWidthIn;
		this.field_94313_f = maxHeightIn;
		this.field_94320_h = maxTileDimensionIn;
	}

	/** getCurrentWidth */
	public int func_110935_a()
	{
		return this.field_94318_c;
	}

	/** getCurrentHeight */
	public int func_110936_b()
	{
		return this.field_94315_d;
	}

	/** addSprite */
	public void func_110934_a(TextureAtlasSprite texture)
	{
		this.field_94319_a.add(texture);
	}

	private static int pow2(int n)
	{
		int p = 1;
		while (p < n)
			p <<= 1;
		return p;
	}

	/** doStitch: rows of sprites, tallest first, in the narrowest power-of-two width that keeps the atlas about square. */
	public void func_94305_f()
	{
		List<TextureAtlasSprite> sprites = new ArrayList<TextureAtlasSprite>(this.field_94319_a);
		Collections.sort(sprites, new Comparator<TextureAtlasSprite>()
		{
			@Override
			public int compare(TextureAtlasSprite a, TextureAtlasSprite b)
			{
				int c = Integer.compare(b.func_94216_b(), a.func_94216_b());
				return c != 0 ? c : a.func_94215_i().compareTo(b.func_94215_i());
			}
		});
		long area = 0;
		int widest = 0;
		for (TextureAtlasSprite s : sprites)
		{
			area += (long)s.func_94211_a() * s.func_94216_b();
			widest = Math.max(widest, s.func_94211_a());
		}
		int width = pow2(Math.max(widest, (int)Math.ceil(Math.sqrt((double)area))));
		// Only the width is capped here, so rows keep growing downward and nothing is thrown,
		// while Minecraft throws a StitcherException when the sprites do not fit.
		width = Math.min(width, Math.max(this.field_94316_e, widest));
		int x = 0;
		int y = 0;
		int rowHeight = 0;
		int[] pos = new int[sprites.size() * 2];
		for (int i = 0; i < sprites.size(); ++i)
		{
			TextureAtlasSprite s = sprites.get(i);
			if (x + s.func_94211_a() > width)
			{
				x = 0;
				y += rowHeight;
				rowHeight = 0;
			}
			pos[i * 2] = x;
			pos[i * 2 + 1] = y;
			x += s.func_94211_a();
			rowHeight = Math.max(rowHeight, s.func_94216_b());
		}
		int height = pow2(y + rowHeight);
		this.field_94318_c = sprites.isEmpty() ? 0 : width;
		this.field_94315_d = sprites.isEmpty() ? 0 : height;
		// Sprites are never rotated in this stub, and Minecraft's rounding of sprite sizes for
		// mipmaps is skipped.
		for (int i = 0; i < sprites.size(); ++i)
			sprites.get(i).func_110971_a(this.field_94318_c, this.field_94315_d, pos[i * 2], pos[i * 2 + 1], false);
	}
}
