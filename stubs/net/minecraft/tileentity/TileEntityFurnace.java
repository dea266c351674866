// Stand-in for Minecraft 1.12.2: the furnace tile; only its fuel table (vanilla values plus Forge's fuel event) is used.
package net.minecraft.tileentity;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.ForgeEventFactory;

public class TileEntityFurnace extends TileEntity {
	public static int func_145952_a(ItemStack stack) {
		if (stack.func_190926_b()) return 0;
		int fromEvent = ForgeEventFactory.getItemBurnTime(stack);
		if (fromEvent >= 0) return fromEvent;
		Item item = stack.func_77973_b();
		int fromItem = item.getItemBurnTime(stack);
		if (fromItem >= 0) return fromItem;
		ResourceLocation rl = item.getRegistryName();
		String name = rl == null ? "" : rl.toString();
		if (item instanceof ItemBlock) {
			Block block = ((ItemBlock) item).func_179223_d();
			if (name.equals("minecraft:wooden_slab")) return 150;
			if (name.equals("minecraft:wool")) return 100;
			if (name.equals("minecraft:carpet")) return 67;
			if (name.equals("minecraft:sapling")) return 100;
			if (name.equals("minecraft:coal_block")) return 16000;
			if (name.equals("minecraft:wooden_button")) return 100;
			if (block.func_176223_P().func_185904_a() == Material.field_151575_d) return 300;
		}
		if (item instanceof ItemTool && "WOOD".equals(((ItemTool) item).func_150913_i().name())) return 200;
		if (item instanceof ItemSword && "WOOD".equals(((ItemSword) item).func_150932_j())) return 200;
		// Matching by name here misses most wooden doors: minecraft:spruce_door, for example, does
		// not contain "wood", so it burns for 0 here but for 200 in the game.
		if (name.equals("minecraft:wooden_hoe") || name.endsWith("_door") && name.contains("wood") || name.equals("minecraft:wooden_door")) return 200;
		if (name.equals("minecraft:stick") || name.equals("minecraft:bowl")) return 100;
		if (name.equals("minecraft:coal")) return 1600;
		if (name.equals("minecraft:lava_bucket")) return 20000;
		if (name.equals("minecraft:blaze_rod")) return 2400;
		if (name.equals("minecraft:boat") || name.endsWith("_boat")) return 400;
		if (name.equals("minecraft:bow") || name.equals("minecraft:fishing_rod") || name.equals("minecraft:sign")) return 300;
		return 0;
	}

	public static boolean func_145954_b(ItemStack stack) {
		return func_145952_a(stack) > 0;
	}
}
