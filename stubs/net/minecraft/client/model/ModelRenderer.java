// Stand-in for Minecraft 1.12.2: a model part made of boxes (drawing does nothing here).
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer
{
	/** textureWidth */
	public float field_78801_a;
	/** textureHeight */
	public float field_78799_b;
	private int field_78803_o;
	private int field_78813_p;
	/** the boxes: {x, y, z, dx, dy, dz} each */
	private final List<float[]> standinBoxes = new ArrayList<float[]>();
	public final String field_78802_n;

	public ModelRenderer(ModelBase model, String boxNameIn)
	{
		this.field_78801_a = 64.0F;
		this.field_78799_b = 32.0F;
		this.field_78802_n = boxNameIn;
		model.field_78092_r.add(this);
		this.func_78787_b(model.field_78090_t, model.field_78089_u);
	}

	public ModelRenderer(ModelBase model)
	{
		this(model, (String)null);
	}

	public ModelRenderer(ModelBase model, int texOffX, int texOffY)
	{
		this(model);
		this.func_78784_a(texOffX, texOffY);
	}

	/** setTextureOffset */
	public ModelRenderer func_78784_a(int x, int y)
	{
		this.field_78803_o = x;
		this.field_78813_p = y;
		return this;
	}

	/** addBox */
	public void func_78789_a(float offX, float offY, float offZ, int width, int height, int depth)
	{
		// Minecraft builds a textured box from the texture offsets here; this stub only records
		// position and size, and render draws nothing.
		this.standinBoxes.add(new float[] {offX, offY, offZ, width, height, depth});
	}

	/** render */
	public void func_78785_a(float scale)
	{
	}

	/** setTextureSize */
	public ModelRenderer func_78787_b(int textureWidthIn, int textureHeightIn)
	{
		this.field_78801_a = (float)textureWidthIn;
		this.field_78799_b = (float)textureHeightIn;
		return this;
	}
}
