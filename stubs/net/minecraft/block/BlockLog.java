// Stand-in for Minecraft 1.12.2: base of wood logs (Forge marks them as wood).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public abstract class BlockLog extends Block {

	/**
	 * No log_axis property, unlike vanilla logs.
	 */
	public BlockLog() {
		super(Material.field_151575_d);
	}

	@Override
	public boolean isWood(IBlockAccess world, BlockPos pos) {
		return true;
	}
}
