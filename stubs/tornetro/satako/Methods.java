// Stand-in for the satako library: silent world edits (no neighbour updates, no drops, no client packets).
package tornetro.satako;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Methods {

	/** Writes the state straight into the world's storage, with no side effects. */
	public static void setBlockStateSilently(World world, BlockPos pos, IBlockState state) {
		world.standinSetBlockStateRaw(pos, state);
	}

	/** Takes the tile out of the world's storage and lists without invalidating it or dropping anything. */
	public static void removeTileEntitySilently(BlockPos pos, World world) {
		world.standinRemoveTileRaw(pos);
	}

	/** Puts data.tile at data.position, giving it world and position. */
	public static void setTileEntitySilently(World world, BlockData data) {
		TileEntity tile = data.tile;
		if (tile == null) return;
		tile.func_145834_a(world);
		tile.func_174878_a(data.position);
		world.standinPutTileRaw(data.position, tile);
	}
}
