// Stand-in for Forge 1.12.2: vertex data packing for the renderer (drawing only: does nothing).
package net.minecraftforge.client.model.pipeline;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class LightUtil
{
	/**
	 * Leaves to unchanged, unlike Forge, which packs from into it.
	 */
	public static void pack(float[] from, int[] to, VertexFormat formatTo, int v, int e)
	{
	}
}
