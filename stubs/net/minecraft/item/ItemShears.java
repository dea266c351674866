// Stand-in for Minecraft 1.12.2: shears, fast on leaves, webs and wool.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;

public class ItemShears extends Item {
	/**
	 * Unlike Minecraft, no creative tab, block-break damage or shearing hooks exist here.
	 */
	public ItemShears() {
		this.func_77625_d(1);
		this.func_77656_e(238);
	}

	private static String name(IBlockState state) {
		Block block = state.func_177230_c();
		return block.getRegistryName() == null ? "" : block.getRegistryName().toString();
	}

	public boolean func_150897_b(IBlockState blockIn) {
		String n = name(blockIn);
		return n.equals("minecraft:web") || n.equals("minecraft:redstone_wire") || n.equals("minecraft:tripwire");
	}

	public float func_150893_a(ItemStack stack, IBlockState state) {
		Block block = state.func_177230_c();
		String n = name(state);
		if (n.equals("minecraft:web") || block == Blocks.field_150362_t || block == Blocks.field_150361_u) return 15.0F;
		return n.equals("minecraft:wool") ? 5.0F : super.func_150893_a(stack, state);
	}
}
