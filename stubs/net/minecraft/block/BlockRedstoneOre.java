// Stand-in for Minecraft 1.12.2: redstone ore, lit or not; drops redstone dust.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockRedstoneOre extends Block {

	private final boolean isOn;

	public BlockRedstoneOre(boolean isOn) {
		super(Material.field_151576_e);
		// Kept but never read; Minecraft's lit ore ticks randomly and turns back to unlit.
		this.isOn = isOn;
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return standinItemOr("minecraft:redstone", this);
	}

	@Override
	public int func_149679_a(int fortune, Random random) {
		return this.func_149745_a(random) + random.nextInt(fortune + 1);
	}

	@Override
	public int func_149745_a(Random random) {
		return 4 + random.nextInt(2);
	}

	@Override
	public int getExpDrop(IBlockState state, IBlockAccess world, BlockPos pos, int fortune) {
		Random rand = world instanceof World ? ((World) world).field_73012_v : new Random();
		return 1 + rand.nextInt(5);
	}
}
