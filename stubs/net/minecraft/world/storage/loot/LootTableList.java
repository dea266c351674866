// Stand-in for Minecraft 1.12.2: the names of the vanilla loot tables.
package net.minecraft.world.storage.loot;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class LootTableList {
	private static final Set<ResourceLocation> LOOT_TABLES = new LinkedHashSet<ResourceLocation>();
	private static final Set<ResourceLocation> READ_ONLY_LOOT_TABLES = Collections.unmodifiableSet(LOOT_TABLES);

	public static final ResourceLocation field_186420_b = func_186375_a("chests/spawn_bonus_chest");
	public static final ResourceLocation field_186421_c = func_186375_a("chests/end_city_treasure");
	public static final ResourceLocation field_186422_d = func_186375_a("chests/simple_dungeon");
	public static final ResourceLocation field_186423_e = func_186375_a("chests/village_blacksmith");
	public static final ResourceLocation field_186424_f = func_186375_a("chests/abandoned_mineshaft");
	public static final ResourceLocation field_186425_g = func_186375_a("chests/nether_bridge");
	public static final ResourceLocation field_186426_h = func_186375_a("chests/stronghold_library");
	public static final ResourceLocation field_186427_i = func_186375_a("chests/stronghold_crossing");
	public static final ResourceLocation field_186428_j = func_186375_a("chests/stronghold_corridor");
	public static final ResourceLocation field_186429_k = func_186375_a("chests/desert_pyramid");
	public static final ResourceLocation field_186430_l = func_186375_a("chests/jungle_temple");
	public static final ResourceLocation field_186431_m = func_186375_a("chests/jungle_temple_dispenser");
	public static final ResourceLocation field_186432_n = func_186375_a("chests/igloo_chest");
	public static final ResourceLocation field_191192_o = func_186375_a("chests/woodland_mansion");

	private static ResourceLocation func_186375_a(String id) {
		ResourceLocation r = new ResourceLocation("minecraft", id);
		// Only chest tables are listed here, while the game also names empty, entity and gameplay
		// tables, and its public register throws on a repeated name where this set ignores a
		// repeat.
		LOOT_TABLES.add(r);
		return r;
	}

	public static Set<ResourceLocation> func_186374_a() {
		return READ_ONLY_LOOT_TABLES;
	}
}
