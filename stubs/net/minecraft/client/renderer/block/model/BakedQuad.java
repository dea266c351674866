// Stand-in for Minecraft 1.12.2 (Forge shape): one baked quad of a model.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.EnumFacing;

public class BakedQuad
{
	protected final int[] field_178215_a;
	protected final int field_178213_b;
	protected final EnumFacing field_178214_c;
	protected final TextureAtlasSprite field_187509_d;
	protected final VertexFormat format;
	protected final boolean applyDiffuseLighting;

	public BakedQuad(int[] vertexDataIn, int tintIndexIn, EnumFacing faceIn, TextureAtlasSprite spriteIn)
	{
		this(vertexDataIn, tintIndexIn, faceIn, spriteIn, true, DefaultVertexFormats.field_176599_b);
	}

	public BakedQuad(int[] vertexDataIn, int tintIndexIn, EnumFacing faceIn, TextureAtlasSprite spriteIn, boolean applyDiffuseLighting, VertexFormat format)
	{
		this.field_178215_a = vertexDataIn;
		this.field_178213_b = tintIndexIn;
		this.field_178214_c = faceIn;
		this.field_187509_d = spriteIn;
		this.applyDiffuseLighting = applyDiffuseLighting;
		this.format = format;
	}

	public VertexFormat getFormat()
	{
		return this.format;
	}

	public boolean shouldApplyDiffuseLighting()
	{
		return this.applyDiffuseLighting;
	}
}
