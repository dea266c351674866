// Stand-in for Minecraft 1.12.2: the base of digging tools made of a tool material.
package net.minecraft.item;

import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;

public class ItemTool extends Item {
	private final Set<Block> field_150914_c;
	protected float field_77864_a = 4.0F;
	protected float field_77865_bY;
	protected float field_185065_c;
	protected Item.ToolMaterial field_77862_b;

	protected ItemTool(float attackDamageIn, float attackSpeedIn, Item.ToolMaterial materialIn, Set<Block> effectiveBlocksIn) {
		this.field_77862_b = materialIn;
		this.field_150914_c = effectiveBlocksIn;
		this.field_77777_bU = 1;
		this.func_77656_e(materialIn.func_77997_a());
		this.field_77864_a = materialIn.func_77998_b();
		this.field_77865_bY = attackDamageIn + materialIn.func_78000_c();
		this.field_185065_c = attackSpeedIn;
		String toolClass = this instanceof ItemPickaxe ? "pickaxe" : this instanceof ItemAxe ? "axe" : this instanceof ItemSpade ? "shovel" : null;
		if (toolClass != null) this.setHarvestLevel(toolClass, materialIn.func_77996_d());
	}

	public float func_150893_a(ItemStack stack, IBlockState state) {
		for (String type : this.getToolClasses(stack)) {
			// Compares each tool class to the block's harvest tool by name, where Forge asks the
			// block's isToolEffective, which a block can override.
			if (type.equals(state.func_177230_c().getHarvestTool(state))) return this.field_77864_a;
		}
		return this.field_150914_c.contains(state.func_177230_c()) ? this.field_77864_a : 1.0F;
	}

	public Item.ToolMaterial func_150913_i() {
		return this.field_77862_b;
	}
}
