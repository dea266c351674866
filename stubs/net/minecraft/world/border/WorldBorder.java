// Stand-in for Minecraft 1.12.2: the world border (fixed at the game's largest size).
package net.minecraft.world.border;

import net.minecraft.util.math.BlockPos;

public class WorldBorder {
	private static final double HALF = 2.9999984E7D;

	/**
	 * Fixed bounds here; the real border can move and resize.
	 */
	public boolean func_177746_a(BlockPos pos) {
		return pos.func_177958_n() + 1 > -HALF && pos.func_177958_n() < HALF && pos.func_177952_p() + 1 > -HALF && pos.func_177952_p() < HALF;
	}
}
