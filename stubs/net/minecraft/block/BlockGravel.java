// Stand-in for Minecraft 1.12.2: gravel.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockGravel extends BlockFalling {

	/**
	 * Always drops itself. Vanilla gravel may drop flint instead.
	 */
	public BlockGravel() {
		super();
	}
}
