// Stand-in for Minecraft 1.12.2: the equipment slots (hands and armour) of a living entity.
package net.minecraft.inventory;

public enum EntityEquipmentSlot {
	MAINHAND(EntityEquipmentSlot.Type.HAND, 0, 0, "mainhand"),
	OFFHAND(EntityEquipmentSlot.Type.HAND, 1, 5, "offhand"),
	FEET(EntityEquipmentSlot.Type.ARMOR, 0, 1, "feet"),
	LEGS(EntityEquipmentSlot.Type.ARMOR, 1, 2, "legs"),
	CHEST(EntityEquipmentSlot.Type.ARMOR, 2, 3, "chest"),
	HEAD(EntityEquipmentSlot.Type.ARMOR, 3, 4, "head");

	private final EntityEquipmentSlot.Type slotType;
	private final int index;
	private final int slotIndex;
	private final String name;

	private EntityEquipmentSlot(EntityEquipmentSlot.Type slotTypeIn, int indexIn, int slotIndexIn, String nameIn) {
		this.slotType = slotTypeIn;
		this.index = indexIn;
		this.slotIndex = slotIndexIn;
		this.name = nameIn;
	}

	public EntityEquipmentSlot.Type func_188453_a() {
		return this.slotType;
	}

	public int func_188454_b() {
		return this.index;
	}

	public int func_188452_c() {
		return this.slotIndex;
	}

	public String func_188450_d() {
		return this.name;
	}

	public static EntityEquipmentSlot func_188451_a(String targetName) {
		for (EntityEquipmentSlot slot : values()) {
			if (slot.func_188450_d().equals(targetName)) return slot;
		}
		throw new IllegalArgumentException("Invalid slot '" + targetName + "'");
	}

	public static enum Type {
		HAND,
		ARMOR;
	}
}
