/*
 * Abstract BlockDirectional whose hasTileEntity returns true for every state. Subclasses create
 * the tile entity, possibly null, while facing, metadata and rotation come from BlockDirectional.
 */
package tornetro.finestuff.basics;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public abstract class RotatableBlockWithItems extends BlockDirectional {
	
	@Override
	public boolean hasTileEntity(IBlockState state) {
		return true;
	}
	
	@Override
	@Nullable
	public abstract TileEntity createTileEntity(World world, IBlockState state);
}
