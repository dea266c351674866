// Stand-in for Minecraft 1.12.2: an enchantment type (registry entry) with rarity, item type and levels.
package net.minecraft.enchantment;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraftforge.registries.IForgeRegistryEntry;

public abstract class Enchantment extends IForgeRegistryEntry.Impl<Enchantment> {
	private static final Map<Integer, Enchantment> BY_ID = new HashMap<Integer, Enchantment>();
	private static final Map<Enchantment, Integer> TO_ID = new HashMap<Enchantment, Integer>();
	private static int nextId = 71;

	private final EntityEquipmentSlot[] field_185263_a;
	private final Enchantment.Rarity field_77333_a;
	@Nullable
	public EnumEnchantmentType field_77351_y;
	protected String field_77350_z;

	protected Enchantment(Enchantment.Rarity rarityIn, EnumEnchantmentType typeIn, EntityEquipmentSlot[] slots) {
		this.field_77333_a = rarityIn;
		this.field_77351_y = typeIn;
		this.field_185263_a = slots;
	}

	/** Stand-in host registration of a vanilla enchantment under its vanilla numeric id. */
	public static void standinRegister(int id, Enchantment ench) {
		synchronized (BY_ID) {
			BY_ID.put(id, ench);
			TO_ID.put(ench, id);
		}
	}

	@Nullable
	public static Enchantment func_185262_c(int id) {
		synchronized (BY_ID) {
			return BY_ID.get(id);
		}
	}

	public static int func_185258_b(Enchantment enchantmentIn) {
		synchronized (BY_ID) {
			Integer id = TO_ID.get(enchantmentIn);
			// An enchantment with no id gets the next free one from 71 and is registered;
			// Minecraft's lookup assigns nothing.
			if (id == null) {
				while (BY_ID.containsKey(nextId)) nextId++;
				id = nextId++;
				BY_ID.put(id, enchantmentIn);
				TO_ID.put(enchantmentIn, id);
			}
			return id;
		}
	}

	public Enchantment.Rarity func_77324_c() {
		return this.field_77333_a;
	}

	public int func_77325_b() {
		return 1;
	}

	public int func_77318_a(int level, DamageSource source) {
		return 0;
	}

	protected boolean func_77326_a(Enchantment ench) {
		return this != ench;
	}

	public Enchantment func_77322_b(String enchName) {
		this.field_77350_z = enchName;
		return this;
	}

	public String func_77320_a() {
		return "enchantment." + this.field_77350_z;
	}

	public String func_77316_c(int level) {
		String s = this.func_77320_a();
		// Key and level stay untranslated; Minecraft translates both and colours curses red.
		return level == 1 && this.func_77325_b() == 1 ? s : s + " " + level;
	}

	public void func_151368_a(EntityLivingBase user, Entity target, int level) {
	}

	public boolean canApplyAtEnchantingTable(ItemStack stack) {
		return this.field_77351_y != null && this.field_77351_y.func_77557_a(stack.func_77973_b());
	}

	public boolean isAllowedOnBooks() {
		return true;
	}

	public static enum Rarity {
		COMMON(10),
		UNCOMMON(5),
		RARE(2),
		VERY_RARE(1);


		/**
		 * The weight is dropped; Minecraft keeps it.
		 */
		private Rarity(int rarityWeight) {
		}
	}
}
