// Stand-in for Minecraft 1.12.2: the item kinds an enchantment can go on.
package net.minecraft.enchantment;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;

public enum EnumEnchantmentType {
	ALL,
	ARMOR,
	ARMOR_FEET,
	ARMOR_LEGS,
	ARMOR_CHEST,
	ARMOR_HEAD,
	WEAPON,
	DIGGER,
	FISHING_ROD,
	BREAKABLE,
	BOW,
	WEARABLE;

	public boolean func_77557_a(Item itemIn) {
		switch (this) {
		case ALL:
			// Every item passes here; Minecraft's ALL passes only items another type accepts.
			return true;
		case ARMOR:
		case WEARABLE:
			return itemIn instanceof ItemArmor;
		case ARMOR_FEET:
			return itemIn instanceof ItemArmor && ((ItemArmor) itemIn).field_77881_a == EntityEquipmentSlot.FEET;
		case ARMOR_LEGS:
			return itemIn instanceof ItemArmor && ((ItemArmor) itemIn).field_77881_a == EntityEquipmentSlot.LEGS;
		case ARMOR_CHEST:
			return itemIn instanceof ItemArmor && ((ItemArmor) itemIn).field_77881_a == EntityEquipmentSlot.CHEST;
		case ARMOR_HEAD:
			return itemIn instanceof ItemArmor && ((ItemArmor) itemIn).field_77881_a == EntityEquipmentSlot.HEAD;
		case WEAPON:
			return itemIn instanceof ItemSword;
		case DIGGER:
			return itemIn instanceof ItemTool;
		case BREAKABLE:
			return itemIn.func_77645_m();
		// Fishing rods and bows fail here, unlike Minecraft.
		default:
			return false;
		}
	}
}
