// Stand-in for Minecraft 1.12.2: world generator types.
package net.minecraft.world;

import javax.annotation.Nullable;

/**
 * Only these built-in types exist; Forge's WorldType also has a public constructor that adds new
 * types to the array.
 */
public class WorldType {
	public static final WorldType[] field_77139_a = new WorldType[16];
	public static final WorldType field_77137_b = new WorldType(0, "default");
	public static final WorldType field_77138_c = new WorldType(1, "flat");
	public static final WorldType field_77135_d = new WorldType(2, "largeBiomes");
	public static final WorldType field_151360_e = new WorldType(3, "amplified");
	public static final WorldType field_180271_f = new WorldType(4, "customized");
	public static final WorldType field_180272_g = new WorldType(5, "debug_all_block_states");
	public static final WorldType field_77136_e = new WorldType(8, "default_1_1", false);

	private final int id;
	private final String name;
	private final boolean canBeCreated;

	private WorldType(int id, String name) {
		this(id, name, true);
	}

	private WorldType(int id, String name, boolean canBeCreated) {
		this.id = id;
		this.name = name;
		this.canBeCreated = canBeCreated;
		field_77139_a[id] = this;
	}

	public String func_77127_a() {
		return name;
	}

	public boolean func_77126_d() {
		return canBeCreated;
	}

	@Nullable
	public static WorldType func_77130_a(String type) {
		for (WorldType t : field_77139_a) {
			if (t != null && t.name.equalsIgnoreCase(type)) {
				return t;
			}
		}
		return null;
	}
}
