// Stand-in for Minecraft 1.12.2: an armour piece for one equipment slot, made of an armour material.
package net.minecraft.item;

import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.SoundEvent;

public class ItemArmor extends Item {
	private static final int[] MAX_DAMAGE_ARRAY = new int[] { 13, 15, 16, 11 };
	public final EntityEquipmentSlot field_77881_a;
	public final int field_77879_b;
	public final float field_189415_e;
	public final int field_77880_c;

	public ItemArmor(ItemArmor.ArmorMaterial materialIn, int renderIndexIn, EntityEquipmentSlot equipmentSlotIn) {
		this.field_77881_a = equipmentSlotIn;
		this.field_77880_c = renderIndexIn;
		this.field_77879_b = materialIn.func_78044_b(equipmentSlotIn);
		this.field_189415_e = materialIn.func_189416_e();
		this.func_77656_e(materialIn.func_78046_a(equipmentSlotIn));
		// No creative tab or dispenser behaviour is set here, unlike Minecraft.
		this.field_77777_bU = 1;
	}

	public EntityEquipmentSlot func_185083_B_() {
		return this.field_77881_a;
	}

	public static enum ArmorMaterial {
		LEATHER("leather", 5, new int[] { 1, 2, 3, 1 }, 15, null, 0.0F),
		CHAIN("chainmail", 15, new int[] { 1, 4, 5, 2 }, 12, null, 0.0F),
		IRON("iron", 15, new int[] { 2, 5, 6, 2 }, 9, SoundEvents.field_187725_r, 0.0F),
		GOLD("gold", 7, new int[] { 1, 3, 5, 2 }, 25, null, 0.0F),
		DIAMOND("diamond", 33, new int[] { 3, 6, 8, 3 }, 10, null, 2.0F);

		private final int maxDamageFactor;
		private final int[] damageReductionAmountArray;
		private final float toughness;

		/**
		 * Name, enchantability and equip sound are dropped; Minecraft keeps and returns them.
		 */
		private ArmorMaterial(String nameIn, int maxDamageFactorIn, int[] damageReductionAmountArrayIn, int enchantabilityIn, SoundEvent soundEventIn, float toughnessIn) {
			this.maxDamageFactor = maxDamageFactorIn;
			this.damageReductionAmountArray = damageReductionAmountArrayIn;
			this.toughness = toughnessIn;
		}

		public int func_78046_a(EntityEquipmentSlot armorType) {
			return MAX_DAMAGE_ARRAY[armorType.func_188454_b()] * this.maxDamageFactor;
		}

		public int func_78044_b(EntityEquipmentSlot armorType) {
			return this.damageReductionAmountArray[armorType.func_188454_b()];
		}

		public float func_189416_e() {
			return this.toughness;
		}
	}
}
