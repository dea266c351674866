// Stand-in for the satako library: redstone direction helpers.
package tornetro.satako;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Functions {

	/** True if fromPos is the neighbour behind pos (opposite facing) and it powers toward pos. */
	public static boolean isDirectionalBlockPowered(EnumFacing facing, BlockPos pos, BlockPos fromPos, World world) {
		EnumFacing back = facing.func_176734_d();
		BlockPos behind = pos.func_177972_a(back);
		if (!behind.equals(fromPos)) return false;
		return world.func_175651_c(behind, back) > 0;
	}

	/** The side of pos from which the neighbour at fromPos supplies power, or null. */
	@Nullable
	public static EnumFacing getPowerIncomingDirection(BlockPos fromPos, BlockPos pos, Block notifier, World world) {
		for (EnumFacing f : EnumFacing.values()) {
			if (pos.func_177972_a(f).equals(fromPos)) {
				return world.func_175651_c(fromPos, f) > 0 ? f : null;
			}
		}
		return null;
	}
}
