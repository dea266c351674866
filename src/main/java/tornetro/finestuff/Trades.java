/*
 * Adds one villager trade: 55 to 60 of Items.field_151166_bC for one Items.field_151144_bL with
 * metadata 1.
 */
package tornetro.finestuff;

import java.util.Random;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;

public class Trades implements EntityVillager.ITradeList
{
	@Override
	public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random)
	{
		// nextInt(6) yields 0 to 5, so the price ranges from 55 to 60.
		recipeList.add(new MerchantRecipe(new ItemStack(Items.field_151166_bC, 55 + random.nextInt(6)), new ItemStack(Items.field_151144_bL, 1, 1)));
	}
}
