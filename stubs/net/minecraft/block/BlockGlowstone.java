// Stand-in for Minecraft 1.12.2: glowstone; drops glowstone dust.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockGlowstone extends Block {

	public BlockGlowstone() {
		super(Material.field_151592_s);
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return standinItemOr("minecraft:glowstone_dust", this);
	}

	@Override
	public int func_149745_a(Random random) {
		return 2 + random.nextInt(3);
	}
}
