// Stand-in for the satako library: a block state with its position and tile.
package tornetro.satako;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public class BlockData {

	public Block block;
	public IBlockState blockState;
	public BlockPos position;
	public TileEntity tile;

	public BlockData(IBlockState state, int x, int y, int z, @Nullable TileEntity tile) {
		this(state, new BlockPos(x, y, z), tile);
	}

	public BlockData(IBlockState state, BlockPos pos, @Nullable TileEntity tile) {
		this.block = state.func_177230_c();
		this.blockState = state;
		this.position = pos;
		this.tile = tile;
	}

	public int getX() {
		return position.func_177958_n();
	}

	public int getY() {
		return position.func_177956_o();
	}

	public int getZ() {
		return position.func_177952_p();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof BlockData)) return false;
		BlockPos p = ((BlockData) o).position;
		return position == null ? p == null : position.equals(p);
	}

	@Override
	public int hashCode() {
		return position == null ? 0 : position.hashCode();
	}
}
