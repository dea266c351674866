// Stand-in for Minecraft 1.12.2: block rendering; only the model shapes (state to model location) are reached.
package net.minecraft.client.renderer;

public class BlockRendererDispatcher
{
	private final BlockModelShapes field_175028_a = new BlockModelShapes();

	/** getBlockModelShapes */
	public BlockModelShapes func_175023_a()
	{
		return this.field_175028_a;
	}
}
