// Stand-in for Minecraft 1.12.2: finds the registered recipe matching a crafting grid.
package net.minecraft.item.crafting;

import javax.annotation.Nullable;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class CraftingManager {
	/** Registers the vanilla recipes (a few of them: the ones the tries use), as the game's bootstrap loads them from their files (data 0). */
	public static boolean func_193377_a() {
		Ingredient ingot = Ingredient.func_193369_a(new ItemStack(Items.field_151042_j));
		ForgeRegistries.RECIPES.register(new ShapedRecipes("", 3, 3, NonNullList.func_193580_a(Ingredient.field_193370_a, ingot, ingot, ingot, ingot, ingot, ingot, ingot, ingot, ingot),
				new ItemStack(Blocks.field_150339_S)).setRegistryName(new ResourceLocation("minecraft", "iron_block")));
		Ingredient reeds = Ingredient.func_193369_a(new ItemStack(Items.field_151120_aE));
		ForgeRegistries.RECIPES.register(new ShapedRecipes("", 3, 1, NonNullList.func_193580_a(Ingredient.field_193370_a, reeds, reeds, reeds),
				new ItemStack(Items.field_151121_aF, 3)).setRegistryName(new ResourceLocation("minecraft", "paper")));
		Ingredient sand = Ingredient.func_193369_a(new ItemStack(Blocks.field_150354_m));
		ForgeRegistries.RECIPES.register(new ShapedRecipes("", 2, 2, NonNullList.func_193580_a(Ingredient.field_193370_a, sand, sand, sand, sand),
				new ItemStack(Blocks.field_150322_A)).setRegistryName(new ResourceLocation("minecraft", "sandstone")));
		return true;
	}

	public static ItemStack func_82787_a(InventoryCrafting craftMatrix, World worldIn) {
		IRecipe recipe = func_192413_b(craftMatrix, worldIn);
		return recipe == null ? ItemStack.field_190927_a : recipe.func_77572_b(craftMatrix);
	}

	@Nullable
	public static IRecipe func_192413_b(InventoryCrafting craftMatrix, World worldIn) {
		for (IRecipe recipe : ForgeRegistries.RECIPES.getValuesCollection()) {
			if (recipe.func_77569_a(craftMatrix, worldIn)) return recipe;
		}
		return null;
	}

	public static NonNullList<ItemStack> func_180303_b(InventoryCrafting craftMatrix, World worldIn) {
		IRecipe recipe = func_192413_b(craftMatrix, worldIn);
		if (recipe != null) return recipe.func_179532_b(craftMatrix);
		NonNullList<ItemStack> list = NonNullList.<ItemStack>func_191197_a(craftMatrix.func_70302_i_(), ItemStack.field_190927_a);
		for (int i = 0; i < list.size(); ++i) list.set(i, craftMatrix.func_70301_a(i));
		return list;
	}
}
