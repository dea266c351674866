// Stand-in for Minecraft 1.12.2: the vanilla enchantments the mod names.
package net.minecraft.init;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Silk touch and fortune are built and registered here instead of being read from the registry,
 * and they lack vanilla's enchantability overrides.
 */
public class Enchantments {
	public static final Enchantment field_185306_r = reg(33, "silk_touch", new Enchantment(Enchantment.Rarity.VERY_RARE, EnumEnchantmentType.DIGGER, new EntityEquipmentSlot[] { EntityEquipmentSlot.MAINHAND }) {
		public int func_77325_b() {
			return 1;
		}

		public boolean func_77326_a(Enchantment ench) {
			return super.func_77326_a(ench) && ench != Enchantments.field_185308_t;
		}
	}.func_77322_b("untouching"));
	public static final Enchantment field_185308_t = reg(35, "fortune", new Enchantment(Enchantment.Rarity.RARE, EnumEnchantmentType.DIGGER, new EntityEquipmentSlot[] { EntityEquipmentSlot.MAINHAND }) {
		public int func_77325_b() {
			return 3;
		}

		public boolean func_77326_a(Enchantment ench) {
			return super.func_77326_a(ench) && ench != Enchantments.field_185306_r;
		}
	}.func_77322_b("lootBonusDigger"));

	private static Enchantment reg(int id, String name, Enchantment ench) {
		ResourceLocation rl = new ResourceLocation("minecraft", name);
		ench.setRegistryName(rl);
		Enchantment.standinRegister(id, ench);
		if (!ForgeRegistries.ENCHANTMENTS.containsKey(rl)) ForgeRegistries.ENCHANTMENTS.register(ench);
		return ench;
	}
}
