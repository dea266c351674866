// Stand-in for Forge 1.12.2: a shaped crafting recipe whose ingredients may be ore dictionary names.
package net.minecraftforge.oredict;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.IShapedRecipe;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ShapedOreRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IShapedRecipe
{
	public static final int MAX_CRAFT_GRID_WIDTH = 3;
	public static final int MAX_CRAFT_GRID_HEIGHT = 3;

	@Nonnull
	protected ItemStack output = ItemStack.field_190927_a;
	protected NonNullList<Ingredient> input = null;
	protected int width = 0;
	protected int height = 0;
	protected boolean mirrored = true;
	protected ResourceLocation group;

	public ShapedOreRecipe(ResourceLocation group, Block result, Object... recipe)
	{
		this(group, new ItemStack(result), recipe);
	}

	public ShapedOreRecipe(ResourceLocation group, Item result, Object... recipe)
	{
		this(group, new ItemStack(result), recipe);
	}

	// Arguments as in Forge: an optional Boolean (mirrored), the rows as strings, then pairs of a key character and an ingredient.
	public ShapedOreRecipe(ResourceLocation group, @Nonnull ItemStack result, Object... recipe)
	{
		this.group = group;
		this.output = result.func_77946_l();
		int idx = 0;
		if (recipe[idx] instanceof Boolean)
		{
			mirrored = (Boolean) recipe[idx];
			idx++;
		}
		StringBuilder shape = new StringBuilder();
		if (recipe[idx] instanceof String[])
		{
			for (String s : (String[]) recipe[idx])
			{
				// Width is just the last row's length, and unlike Forge this stub does not reject
				// rows whose total length differs from width times height: rows "AB" and "C" give
				// width 1, height 2 and the three-character shape "ABC", so input.set throws
				// IndexOutOfBoundsException at index 2.
				width = s.length();
				shape.append(s);
				height++;
			}
			idx++;
		}
		else
		{
			while (recipe[idx] instanceof String)
			{
				String s = (String) recipe[idx++];
				width = s.length();
				shape.append(s);
				height++;
			}
		}
		Map<Character, Ingredient> itemMap = new HashMap<Character, Ingredient>();
		itemMap.put(' ', Ingredient.field_193370_a);
		for (; idx < recipe.length; idx += 2)
		{
			Character chr = (Character) recipe[idx];
			Ingredient ing = CraftingHelper.getIngredient(recipe[idx + 1]);
			if (ing == null)
				throw new RuntimeException("Invalid shaped ore recipe ingredient: " + recipe[idx + 1]);
			itemMap.put(chr, ing);
		}
		input = NonNullList.func_191197_a(width * height, Ingredient.field_193370_a);
		String s = shape.toString();
		for (int i = 0; i < s.length(); i++)
		{
			Ingredient ing = itemMap.get(s.charAt(i));
			if (ing == null)
				throw new RuntimeException("Pattern references symbol '" + s.charAt(i) + "' but it's not defined in the key");
			input.set(i, ing);
		}
	}

	@Override
	@Nonnull
	public ItemStack func_77572_b(@Nonnull InventoryCrafting var1)
	{
		return output.func_77946_l();
	}

	@Override
	@Nonnull
	public ItemStack func_77571_b()
	{
		return output;
	}

	@Override
	public boolean func_77569_a(@Nonnull InventoryCrafting inv, @Nonnull World world)
	{
		for (int x = 0; x <= inv.func_174922_i() - width; x++)
		{
			for (int y = 0; y <= inv.func_174923_h() - height; ++y)
			{
				if (checkMatch(inv, x, y, false))
					return true;
				if (mirrored && checkMatch(inv, x, y, true))
					return true;
			}
		}
		return false;
	}

	protected boolean checkMatch(InventoryCrafting inv, int startX, int startY, boolean mirror)
	{
		for (int x = 0; x < inv.func_174922_i(); x++)
		{
			for (int y = 0; y < inv.func_174923_h(); y++)
			{
				int subX = x - startX;
				int subY = y - startY;
				Ingredient target = Ingredient.field_193370_a;
				if (subX >= 0 && subY >= 0 && subX < width && subY < height)
				{
					if (mirror)
						target = input.get(width - subX - 1 + subY * width);
					else
						target = input.get(subX + subY * width);
				}
				if (!target.apply(inv.func_70463_b(x, y)))
					return false;
			}
		}
		return true;
	}

	public ShapedOreRecipe setMirrored(boolean mirror)
	{
		mirrored = mirror;
		return this;
	}

	@Nonnull
	public NonNullList<Ingredient> func_192400_c()
	{
		return this.input;
	}

	public int getWidth()
	{
		return width;
	}

	@Override
	public int getRecipeWidth()
	{
		return this.getWidth();
	}

	public int getHeight()
	{
		return height;
	}

	@Override
	public int getRecipeHeight()
	{
		return this.getHeight();
	}

	@Nonnull
	public String func_193358_e()
	{
		return this.group == null ? "" : this.group.toString();
	}

	@Override
	public boolean func_194133_a(int p_194133_1_, int p_194133_2_)
	{
		return p_194133_1_ >= this.width && p_194133_2_ >= this.height;
	}
}
