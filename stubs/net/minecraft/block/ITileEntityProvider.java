// Stand-in for Minecraft 1.12.2: a block that makes its tile entity from its metadata.
package net.minecraft.block;

import javax.annotation.Nullable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public interface ITileEntityProvider {

	@Nullable
	TileEntity func_149915_a(World worldIn, int meta);
}
