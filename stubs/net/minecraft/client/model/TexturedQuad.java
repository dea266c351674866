// Stand-in for Minecraft 1.12.2: a model face of four vertices with their texture coordinates (drawing does nothing here).
package net.minecraft.client.model;

public class TexturedQuad
{
	/** vertexPositions */
	public PositionTextureVertex[] field_78239_a;
	/** nVertices */
	public int field_78237_b;

	public TexturedQuad(PositionTextureVertex[] vertices)
	{
		this.field_78239_a = vertices;
		this.field_78237_b = vertices.length;
	}

	public TexturedQuad(PositionTextureVertex[] vertices, int texcoordU1, int texcoordV1, int texcoordU2, int texcoordV2, float textureWidth, float textureHeight)
	{
		this(vertices);
		vertices[0] = vertices[0].func_78240_a((float)texcoordU2 / textureWidth, (float)texcoordV1 / textureHeight);
		vertices[1] = vertices[1].func_78240_a((float)texcoordU1 / textureWidth, (float)texcoordV1 / textureHeight);
		vertices[2] = vertices[2].func_78240_a((float)texcoordU1 / textureWidth, (float)texcoordV2 / textureHeight);
		vertices[3] = vertices[3].func_78240_a((float)texcoordU2 / textureWidth, (float)texcoordV2 / textureHeight);
	}
}
