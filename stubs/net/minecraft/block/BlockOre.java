// Stand-in for Minecraft 1.12.2: an ore block: drops its gem or itself, and experience for gem ores.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockOre extends Block {

	public BlockOre() {
		super(Material.field_151576_e);
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		if (this == Blocks.field_150365_q) return standinItemOr("minecraft:coal", this);
		if (this == Blocks.field_150482_ag) return standinItemOr("minecraft:diamond", this);
		if (this == Blocks.field_150369_x) return standinItemOr("minecraft:dye", this);
		if (this == Blocks.field_150412_bA) return standinItemOr("minecraft:emerald", this);
		if (this == Blocks.field_150449_bY) return standinItemOr("minecraft:quartz", this);
		return Item.func_150898_a(this);
	}

	@Override
	public int func_149745_a(Random random) {
		return this == Blocks.field_150369_x ? 4 + random.nextInt(5) : 1;
	}

	@Override
	public int func_149679_a(int fortune, Random random) {
		if (fortune > 0 && Item.func_150898_a(this) != this.func_180660_a(this.func_176194_O().func_177621_b(), random, fortune)) {
			int i = random.nextInt(fortune + 2) - 1;
			if (i < 0) i = 0;
			return this.func_149745_a(random) * (i + 1);
		}
		return this.func_149745_a(random);
	}

	@Override
	public int getExpDrop(IBlockState state, IBlockAccess world, BlockPos pos, int fortune) {
		Random rand = world instanceof World ? ((World) world).field_73012_v : new Random();
		if (this.func_180660_a(state, rand, fortune) == Item.func_150898_a(this)) return 0;
		if (this == Blocks.field_150365_q) return rand.nextInt(3);
		if (this == Blocks.field_150482_ag || this == Blocks.field_150412_bA) return 3 + rand.nextInt(5);
		return 2 + rand.nextInt(4);
	}

	@Override
	public int func_180651_a(IBlockState state) {
		return this == Blocks.field_150369_x ? 4 : 0;
	}
}
