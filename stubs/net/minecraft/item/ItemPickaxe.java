// Stand-in for Minecraft 1.12.2: the pickaxe tool.
package net.minecraft.item;

import java.util.HashSet;

import net.minecraft.block.Block;

public class ItemPickaxe extends ItemTool {
	protected ItemPickaxe(Item.ToolMaterial material) {
		// The set of faster-mined blocks is empty here, unlike Minecraft.
		super(1.0F, -2.8F, material, new HashSet<Block>());
	}
}
