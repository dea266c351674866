// Stand-in for Minecraft 1.12.2: a model vertex with texture coordinates.
package net.minecraft.client.model;

import net.minecraft.util.math.Vec3d;

public class PositionTextureVertex
{
	/** vector3D */
	public Vec3d field_78243_a;
	/** texturePositionX */
	public float field_78241_b;
	/** texturePositionY */
	public float field_78242_c;

	public PositionTextureVertex(float x, float y, float z, float texU, float texV)
	{
		this(new Vec3d((double)x, (double)y, (double)z), texU, texV);
	}

	public PositionTextureVertex(PositionTextureVertex textureVertex, float texturePositionXIn, float texturePositionYIn)
	{
		this.field_78243_a = textureVertex.field_78243_a;
		this.field_78241_b = texturePositionXIn;
		this.field_78242_c = texturePositionYIn;
	}

	public PositionTextureVertex(Vec3d vector3DIn, float texturePositionXIn, float texturePositionYIn)
	{
		this.field_78243_a = vector3DIn;
		this.field_78241_b = texturePositionXIn;
		this.field_78242_c = texturePositionYIn;
	}

	/** setTexturePosition */
	public PositionTextureVertex func_78240_a(float texU, float texV)
	{
		return new PositionTextureVertex(this, texU, texV);
	}
}
