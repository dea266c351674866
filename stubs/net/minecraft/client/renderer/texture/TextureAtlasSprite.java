// Stand-in for Minecraft 1.12.2: a named sprite with its size, place in the atlas and uv bounds.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureAtlasSprite
{
	private final String field_110984_i;
	protected boolean field_130222_e;
	/** originX */
	protected int field_110975_c;
	/** originY */
	protected int field_110974_d;
	/** width */
	protected int field_130223_c;
	/** height */
	protected int field_130224_d;

	protected TextureAtlasSprite(String spriteName)
	{
		this.field_110984_i = spriteName;
	}

	/** makeAtlasSprite */
	public static TextureAtlasSprite func_176604_a(ResourceLocation spriteResourceLocation)
	{
		return new TextureAtlasSprite(spriteResourceLocation.toString());
	}

	/** initSprite: place in an atlas of the given size. */
	public void func_110971_a(int inX, int inY, int originInX, int originInY, boolean rotatedIn)
	{
		// The atlas size is ignored here; the game derives the sprite's uv bounds from it.
		this.field_110975_c = originInX;
		this.field_110974_d = originInY;
		this.field_130222_e = rotatedIn;
	}

	/** getIconWidth */
	public int func_94211_a()
	{
		return this.field_130223_c;
	}

	/** getIconHeight */
	public int func_94216_b()
	{
		return this.field_130224_d;
	}

	/** getIconName */
	public String func_94215_i()
	{
		return this.field_110984_i;
	}

	/** setIconWidth */
	public void func_110966_b(int newWidth)
	{
		this.field_130223_c = newWidth;
	}

	/** setIconHeight */
	public void func_110969_c(int newHeight)
	{
		this.field_130224_d = newHeight;
	}

	@Override
	public String toString()
	{
		return "TextureAtlasSprite{name='" + this.field_110984_i + "', x=" + this.field_110975_c + ", y=" + this.field_110974_d + ", height=" + this.field_130224_d + ", width=" + this.field_130223_c + "}";
	}
}
