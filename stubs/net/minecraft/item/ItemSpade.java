// Stand-in for Minecraft 1.12.2: the spade tool.
package net.minecraft.item;

import java.util.HashSet;

import net.minecraft.block.Block;

public class ItemSpade extends ItemTool {
	public ItemSpade(Item.ToolMaterial material) {
		// Empty effective-block set here; Minecraft's shovel lists dirt, sand, gravel and more.
		super(1.5F, -3.0F, material, new HashSet<Block>());
	}
}
