// Stand-in for Minecraft 1.12.2: a block that would fall (falling is not simulated).
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockFalling extends Block {

	public BlockFalling() {
		super(Material.field_151595_p);
	}

	public BlockFalling(Material materialIn) {
		super(materialIn);
	}
}
