// Stand-in for Minecraft 1.12.2: a shaped crafting recipe matched cell by cell, mirrored too.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.common.crafting.IShapedRecipe;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ShapedRecipes extends IForgeRegistryEntry.Impl<IRecipe> implements IShapedRecipe {
	public final int field_77576_b;
	public final int field_77577_c;
	public final NonNullList<Ingredient> field_77574_d;
	private final ItemStack field_77575_e;
	private final String field_194137_e;

	public ShapedRecipes(String group, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result) {
		this.field_194137_e = group;
		this.field_77576_b = width;
		this.field_77577_c = height;
		this.field_77574_d = ingredients;
		this.field_77575_e = result;
	}

	public String func_193358_e() {
		return this.field_194137_e;
	}

	public ItemStack func_77571_b() {
		return this.field_77575_e;
	}

	public NonNullList<Ingredient> func_192400_c() {
		return this.field_77574_d;
	}

	public boolean func_194133_a(int width, int height) {
		return width >= this.field_77576_b && height >= this.field_77577_c;
	}

	public boolean func_77569_a(InventoryCrafting inv, World worldIn) {
		for (int i = 0; i <= inv.func_174922_i() - this.field_77576_b; ++i) {
			for (int j = 0; j <= inv.func_174923_h() - this.field_77577_c; ++j) {
				if (this.func_77573_a(inv, i, j, true)) return true;
				if (this.func_77573_a(inv, i, j, false)) return true;
			}
		}
		return false;
	}

	private boolean func_77573_a(InventoryCrafting inv, int x0, int y0, boolean mirror) {
		for (int i = 0; i < inv.func_174922_i(); ++i) {
			for (int j = 0; j < inv.func_174923_h(); ++j) {
				int k = i - x0;
				int l = j - y0;
				Ingredient ingredient = Ingredient.field_193370_a;
				if (k >= 0 && l >= 0 && k < this.field_77576_b && l < this.field_77577_c) {
					ingredient = mirror ? this.field_77574_d.get(this.field_77576_b - k - 1 + l * this.field_77576_b) : this.field_77574_d.get(k + l * this.field_77576_b);
				}
				if (!ingredient.apply(inv.func_70463_b(i, j))) return false;
			}
		}
		return true;
	}

	public ItemStack func_77572_b(InventoryCrafting inv) {
		return this.func_77571_b().func_77946_l();
	}

	public int func_192403_f() {
		return this.field_77576_b;
	}

	public int func_192404_g() {
		return this.field_77577_c;
	}

	public int getRecipeWidth() {
		return this.func_192403_f();
	}

	public int getRecipeHeight() {
		return this.func_192404_g();
	}
}
