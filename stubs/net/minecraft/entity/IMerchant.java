// Stand-in for Minecraft 1.12.2: something a player can trade with (villagers).
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.village.MerchantRecipeList;

/**
 * Lacks several of Minecraft's methods.
 */
public interface IMerchant
{
	void func_70932_a_(@Nullable EntityPlayer player);

	@Nullable
	EntityPlayer func_70931_l_();

	@Nullable
	MerchantRecipeList func_70934_b(EntityPlayer player);

	ITextComponent func_145748_c_();
}
