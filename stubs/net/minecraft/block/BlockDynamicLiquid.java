// Stand-in for Minecraft 1.12.2: flowing water or lava (it does not spread here).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockDynamicLiquid extends BlockLiquid {

	public BlockDynamicLiquid(Material materialIn) {
		super(materialIn);
	}
}
