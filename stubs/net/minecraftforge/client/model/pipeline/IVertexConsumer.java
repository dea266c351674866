// Stand-in for Forge 1.12.2: receives the vertex data of quads element by element.
package net.minecraftforge.client.model.pipeline;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.EnumFacing;

public interface IVertexConsumer
{
	VertexFormat getVertexFormat();

	void setQuadTint(int tint);

	void setQuadOrientation(EnumFacing orientation);

	void setApplyDiffuseLighting(boolean diffuse);

	void setTexture(TextureAtlasSprite texture);

	void put(int element, float... data);
}
