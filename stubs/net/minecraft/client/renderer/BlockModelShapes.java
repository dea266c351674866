// Stand-in for Minecraft 1.12.2: block state to model lookup.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.statemap.BlockStateMapper;

public class BlockModelShapes
{
	private final BlockStateMapper field_178126_b = new BlockStateMapper();

	/** getBlockStateMapper */
	public BlockStateMapper func_178120_a()
	{
		return this.field_178126_b;
	}
}
