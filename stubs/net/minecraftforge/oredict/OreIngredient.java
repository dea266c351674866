// Stand-in for Forge 1.12.2: a recipe ingredient matching every stack of an ore dictionary name.
package net.minecraftforge.oredict;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;

public class OreIngredient extends Ingredient
{
	private final NonNullList<ItemStack> ores;

	public OreIngredient(String ore)
	{
		super(new ItemStack[0]);
		ores = OreDictionary.getOres(ore);
	}

	@Override
	public ItemStack[] func_193365_a()
	{
		// Wildcard-meta entries are returned as they are, while Forge expands them into each
		// sub-item.
		return ores.toArray(new ItemStack[0]);
	}

	@Override
	public boolean apply(@Nullable ItemStack input)
	{
		if (input == null)
			return false;
		for (ItemStack target : this.ores)
			if (OreDictionary.itemMatches(target, input, false))
				return true;
		return false;
	}
}
