// Stand-in for Minecraft 1.12.2: the axe tool.
package net.minecraft.item;

import java.util.HashSet;

import net.minecraft.block.Block;

public class ItemAxe extends ItemTool {
	protected ItemAxe(Item.ToolMaterial material) {
		// Unlike Minecraft, damage and speed ignore material.
		super(6.0F, -3.2F, material, new HashSet<Block>());
	}

	protected ItemAxe(Item.ToolMaterial material, float damage, float speed) {
		super(damage, speed, material, new HashSet<Block>());
	}
}
