// Stand-in for Minecraft 1.12.2: the equipment slots (hands and armour) of a living entity.
package net.minecraft.inventory;

public enum EntityEquipmentSlot {
	MAINHAND(EntityEquipmentSlot.Type.HAND, 0, 0, "mainhand"),
	OFFHAND(EntityEquipmentSlot.Type.HAND, 1, 5, "offhand"),
	FEET(EntityEquipmentSlot.Type.ARMOR, 0, 1, "feet"),
	LEGS(EntityEquipmentSlot.Type.ARMOR, 1, 2, "legs"),
	CHEST(EntityEquipmentSlot.Type.ARMOR, 2, 3, "chest"),
	HEAD(EntityEquipmentSlot.Type.ARMOR, 3, 4, "head");

	private final int index;

	/**
	 * Drops type, slot index and name, which Minecraft keeps and returns.
	 */
	private EntityEquipmentSlot(EntityEquipmentSlot.Type slotTypeIn, int indexIn, int slotIndexIn, String nameIn) {
		this.index = indexIn;
	}

	public int func_188454_b() {
		return this.index;
	}

	public static enum Type {
		HAND,
		ARMOR;
	}
}
