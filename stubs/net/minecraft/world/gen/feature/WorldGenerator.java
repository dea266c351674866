// Stand-in for Minecraft 1.12.2: a feature that places blocks at a position.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class WorldGenerator {

	public WorldGenerator() {
		this(false);
	}

	/**
	 * notify is ignored here; the real generator uses it to pick block-update flags.
	 */
	public WorldGenerator(boolean notify) {
	}

	public abstract boolean func_180709_b(World worldIn, Random rand, BlockPos position);
}
