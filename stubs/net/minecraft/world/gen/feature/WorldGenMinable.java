// Stand-in for Minecraft 1.12.2: an ore vein generator.
package net.minecraft.world.gen.feature;

import java.util.Random;

import com.google.common.base.Predicate;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldGenMinable extends WorldGenerator {
	private final IBlockState oreBlock;
	private final int numberOfBlocks;
	private final Predicate<IBlockState> predicate;

	public WorldGenMinable(IBlockState state, int blockCount) {
		this(state, blockCount, new Predicate<IBlockState>() {
			@Override
			public boolean apply(IBlockState input) {
				// Accepts any stone variant; the game's default predicate accepts only natural
				// stone, so polished granite, diorite and andesite are not replaced there.
				return input != null && input.func_177230_c() == Blocks.field_150348_b;
			}
		});
	}

	public WorldGenMinable(IBlockState state, int blockCount, Predicate<IBlockState> p_i45631_3_) {
		this.oreBlock = state;
		this.numberOfBlocks = blockCount;
		this.predicate = p_i45631_3_;
	}

	@Override
	public boolean func_180709_b(World worldIn, Random rand, BlockPos position) {
		float f = rand.nextFloat() * (float) Math.PI;
		double d0 = position.func_177958_n() + 8 + Math.sin(f) * numberOfBlocks / 8.0F;
		double d1 = position.func_177958_n() + 8 - Math.sin(f) * numberOfBlocks / 8.0F;
		double d2 = position.func_177952_p() + 8 + Math.cos(f) * numberOfBlocks / 8.0F;
		double d3 = position.func_177952_p() + 8 - Math.cos(f) * numberOfBlocks / 8.0F;
		double d4 = position.func_177956_o() + rand.nextInt(3) - 2;
		double d5 = position.func_177956_o() + rand.nextInt(3) - 2;
		for (int i = 0; i < numberOfBlocks; ++i) {
			float f1 = (float) i / (float) numberOfBlocks;
			double d6 = d0 + (d1 - d0) * f1;
			double d7 = d4 + (d5 - d4) * f1;
			double d8 = d2 + (d3 - d2) * f1;
			double d9 = rand.nextDouble() * numberOfBlocks / 16.0D;
			double d10 = (Math.sin(Math.PI * f1) + 1.0F) * d9 + 1.0D;
			double d11 = d10;
			int minX = (int) Math.floor(d6 - d10 / 2.0D);
			int minY = (int) Math.floor(d7 - d11 / 2.0D);
			int minZ = (int) Math.floor(d8 - d10 / 2.0D);
			int maxX = (int) Math.floor(d6 + d10 / 2.0D);
			int maxY = (int) Math.floor(d7 + d11 / 2.0D);
			int maxZ = (int) Math.floor(d8 + d10 / 2.0D);
			for (int x = minX; x <= maxX; ++x) {
				double dx = (x + 0.5D - d6) / (d10 / 2.0D);
				if (dx * dx >= 1.0D) {
					continue;
				}
				for (int y = minY; y <= maxY; ++y) {
					double dy = (y + 0.5D - d7) / (d11 / 2.0D);
					if (dx * dx + dy * dy >= 1.0D) {
						continue;
					}
					for (int z = minZ; z <= maxZ; ++z) {
						double dz = (z + 0.5D - d8) / (d10 / 2.0D);
						if (dx * dx + dy * dy + dz * dz < 1.0D) {
							BlockPos p = new BlockPos(x, y, z);
							// Applies the predicate directly; Forge routes this through the
							// block's isReplaceableOreGen, which blocks may override.
							if (predicate.apply(worldIn.func_180495_p(p))) {
								worldIn.func_180501_a(p, oreBlock, 2);
							}
						}
					}
				}
			}
		}
		return true;
	}
}
