// Stand-in for Minecraft 1.12.2: one villager trade.
package net.minecraft.village;

import net.minecraft.item.ItemStack;

public class MerchantRecipe {
	private ItemStack itemToBuy;
	private ItemStack itemToSell;

	public MerchantRecipe(ItemStack buy1, ItemStack buy2, ItemStack sell) {
		this(buy1, buy2, sell, 0, 7);
	}

	/**
	 * Drops buy2 and both use counts, which Minecraft stores.
	 */
	public MerchantRecipe(ItemStack buy1, ItemStack buy2, ItemStack sell, int toolUsesIn, int maxTradeUsesIn) {
		this.itemToBuy = buy1;
		this.itemToSell = sell;
	}

	public MerchantRecipe(ItemStack buy1, ItemStack sell) {
		this(buy1, ItemStack.field_190927_a, sell);
	}

	public ItemStack func_77394_a() {
		return itemToBuy;
	}

	public ItemStack func_77397_d() {
		return itemToSell;
	}
}
