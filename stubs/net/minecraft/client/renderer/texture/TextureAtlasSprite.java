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
	private float field_110979_l;
	private float field_110980_m;
	private float field_110977_n;
	private float field_110978_o;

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
		this.field_110975_c = originInX;
		this.field_110974_d = originInY;
		this.field_130222_e = rotatedIn;
		this.field_110979_l = (float)originInX / (float)inX;
		this.field_110980_m = (float)(originInX + this.field_130223_c) / (float)inX;
		this.field_110977_n = (float)originInY / (float)inY;
		this.field_110978_o = (float)(originInY + this.field_130224_d) / (float)inY;
	}

	/** getOriginX */
	public int func_130010_a()
	{
		return this.field_110975_c;
	}

	/** getOriginY */
	public int func_110967_i()
	{
		return this.field_110974_d;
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

	/** getMinU */
	public float func_94209_e()
	{
		return this.field_110979_l;
	}

	/** getMaxU */
	public float func_94212_f()
	{
		return this.field_110980_m;
	}

	/** getInterpolatedU */
	public float func_94214_a(double u)
	{
		float f = this.field_110980_m - this.field_110979_l;
		return this.field_110979_l + f * (float)u / 16.0F;
	}

	/** getMinV */
	public float func_94206_g()
	{
		return this.field_110977_n;
	}

	/** getMaxV */
	public float func_94210_h()
	{
		return this.field_110978_o;
	}

	/** getInterpolatedV */
	public float func_94207_b(double v)
	{
		float f = this.field_110978_o - this.field_110977_n;
		return this.field_110977_n + f * (float)v / 16.0F;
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
