/*
 * Abstract block whose hasTileEntity returns true for every state; subclasses supply the tile
 * entity and may return null.
 */
package tornetro.finestuff.basics;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public abstract class BlockWithItems extends BlockFine {
	
	@Override
	@Nullable
	public abstract TileEntity createTileEntity(World world, IBlockState state);
	
	@Override
	public boolean hasTileEntity(IBlockState state) {
		return true;
	}

}
