// Stand-in for Minecraft 1.12.2: a structure generator (structures are not generated here).
package net.minecraft.world.gen.structure;

import javax.annotation.Nullable;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.MapGenBase;

public abstract class MapGenStructure extends MapGenBase {
	public abstract String func_143025_a();

	@Nullable
	public BlockPos func_180706_b(World worldIn, BlockPos pos, boolean findUnexplored) {
		return worldIn.func_190528_a(func_143025_a(), pos, findUnexplored);
	}
}
