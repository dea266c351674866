// Stand-in for Forge 1.12.2: a vertex consumer writing into a BufferBuilder (drawing: nothing is kept).
package net.minecraftforge.client.model.pipeline;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public class VertexBufferConsumer implements IVertexConsumer
{
	private BufferBuilder renderer;
	private BlockPos offset;

	public VertexBufferConsumer()
	{
	}

	public VertexBufferConsumer(BufferBuilder buffer)
	{
		setBuffer(buffer);
	}

	@Override
	public VertexFormat getVertexFormat()
	{
		return renderer.func_178973_g();
	}

	/**
	 * This stub drops the data, so nothing reaches the buffer; Forge's consumer packs each vertex
	 * and adds it to the buffer once a quad is complete.
	 */
	@Override
	public void put(int e, float... data)
	{
	}

	public void setBuffer(BufferBuilder buffer)
	{
		this.renderer = buffer;
	}

	public void setOffset(BlockPos offset)
	{
		this.offset = offset;
	}

	@Override
	public void setQuadTint(int tint)
	{
	}

	@Override
	public void setQuadOrientation(EnumFacing orientation)
	{
	}

	@Override
	public void setApplyDiffuseLighting(boolean diffuse)
	{
	}

	@Override
	public void setTexture(TextureAtlasSprite texture)
	{
	}
}
