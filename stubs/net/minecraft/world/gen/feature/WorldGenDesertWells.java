// Stand-in for Minecraft 1.12.2: a desert well on sand (a plain sandstone well with water).
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldGenDesertWells extends WorldGenerator {
	@Override
	public boolean func_180709_b(World worldIn, Random rand, BlockPos position) {
		while (worldIn.func_175623_d(position) && position.func_177956_o() > 2) {
			position = position.func_177977_b();
		}
		// The game also rejects spots with hollow ground under the rim; that is not checked here.
		if (worldIn.func_180495_p(position).func_177230_c() != Blocks.field_150354_m) {
			return false;
		}
		IBlockState sandstone = Blocks.field_150322_A.func_176223_P();
		IBlockState water = Blocks.field_150355_j.func_176223_P();
		IBlockState air = Blocks.field_150350_a.func_176223_P();
		for (int y = -1; y <= 0; ++y) {
			for (int x = -2; x <= 2; ++x) {
				for (int z = -2; z <= 2; ++z) {
					worldIn.func_180501_a(position.func_177982_a(x, y, z), sandstone, 2);
				}
			}
		}
		// Only the center gets water; the game also fills the four blocks beside it.
		worldIn.func_180501_a(position, water, 2);
		for (int x = -2; x <= 2; ++x) {
			for (int z = -2; z <= 2; ++z) {
				if (x == -2 || x == 2 || z == -2 || z == 2) {
					worldIn.func_180501_a(position.func_177982_a(x, 1, z), sandstone, 2);
				}
			}
		}
		for (int y = 1; y <= 2; ++y) {
			worldIn.func_180501_a(position.func_177982_a(-1, y, -1), sandstone, 2);
			worldIn.func_180501_a(position.func_177982_a(-1, y, 1), sandstone, 2);
			worldIn.func_180501_a(position.func_177982_a(1, y, -1), sandstone, 2);
			worldIn.func_180501_a(position.func_177982_a(1, y, 1), sandstone, 2);
		}
		for (int x = -1; x <= 1; ++x) {
			for (int z = -1; z <= 1; ++z) {
				if (x == 0 && z == 0) {
					worldIn.func_180501_a(position.func_177982_a(x, 1, z), air, 2);
				}
				worldIn.func_180501_a(position.func_177982_a(x, 3, z), sandstone, 2);
			}
		}
		return true;
	}
}
