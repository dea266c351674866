// Stand-in for Minecraft 1.12.2: clay; drops four clay balls.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockClay extends Block {

	public BlockClay() {
		super(Material.field_151571_B);
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return standinItemOr("minecraft:clay_ball", this);
	}

	@Override
	public int func_149745_a(Random random) {
		return 4;
	}
}
