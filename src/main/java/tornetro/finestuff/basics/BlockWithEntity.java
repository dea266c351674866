/*
 * Abstract block whose hasTileEntity returns true for every state, and whose subclasses create the
 * tile entity, possibly null.
 */
package tornetro.finestuff.basics;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class BlockWithEntity extends BlockFine {

	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
		// Calls worldIn.func_175713_t at the block's position and does not call the superclass
		// method.
		worldIn.func_175713_t(pos);
	}
	
	@Override
	public boolean hasTileEntity(IBlockState state) {
		return true;
	}
	
	@Override
	@Nullable
	public abstract TileEntity createTileEntity(World world, IBlockState state);
	
}
