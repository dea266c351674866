// Stand-in for Minecraft 1.12.2: the vanilla items the mod names, plus item forms of the vanilla blocks.
package net.minecraft.init;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArrow;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemRecord;
import net.minecraft.item.ItemSplashPotion;
import net.minecraft.item.ItemTippedArrow;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Items are built and registered here rather than read from the item registry. Buckets, ender
 * pearl, snowball, skull and reeds are plain Items, so they lack the use behaviour of their
 * vanilla classes.
 */
public class Items {
	private static final Map<String, Item> BY_NAME = new HashMap<String, Item>();

	public static final Item field_190931_a = reg("air", new Item());
	public static final Item field_151008_G = reg("feather", new Item().func_77655_b("feather"));
	public static final Item field_151032_g = reg("arrow", new ItemArrow().func_77655_b("arrow"));
	public static final Item field_151042_j = reg("iron_ingot", new Item().func_77655_b("ingotIron"));
	public static final Item field_151079_bi = reg("ender_pearl", new Item().func_77625_d(16).func_77655_b("enderPearl"));
	public static final Item field_151102_aT = reg("sugar", new Item().func_77655_b("sugar"));
	public static final Item field_151103_aS = reg("bone", new Item().func_77655_b("bone"));
	public static final Item field_151120_aE = reg("reeds", new Item().func_77655_b("reeds"));
	public static final Item field_151121_aF = reg("paper", new Item().func_77655_b("paper"));
	public static final Item field_151122_aG = reg("book", new Item().func_77655_b("book"));
	public static final Item field_151123_aH = reg("slime_ball", new Item().func_77655_b("slimeball"));
	public static final Item field_151126_ay = reg("snowball", new Item().func_77625_d(16).func_77655_b("snowball"));
	public static final Item field_151133_ar = reg("bucket", new Item().func_77625_d(16).func_77655_b("bucket"));
	public static final Item field_151131_as = reg("water_bucket", new Item().func_77625_d(1).func_77655_b("bucketWater").func_77642_a(field_151133_ar));
	public static final Item field_151129_at = reg("lava_bucket", new Item().func_77625_d(1).func_77655_b("bucketLava").func_77642_a(field_151133_ar));
	public static final Item field_151134_bR = reg("enchanted_book", new ItemEnchantedBook().func_77655_b("enchantedBook"));
	public static final Item field_151144_bL = reg("skull", new Item().func_77656_e(0).func_77627_a(true).func_77655_b("skull"));
	public static final Item field_151166_bC = reg("emerald", new Item().func_77655_b("emerald"));
	public static final Item field_185155_bH = reg("splash_potion", new ItemSplashPotion().func_77655_b("splash_potion"));
	public static final Item field_185166_h = reg("spectral_arrow", new ItemArrow().func_77655_b("spectral_arrow"));
	public static final Item field_185167_i = reg("tipped_arrow", new ItemTippedArrow().func_77655_b("tipped_arrow"));
	public static final Item field_151096_cd = record("13");
	public static final Item field_151093_ce = record("cat");
	public static final Item field_151094_cf = record("blocks");
	public static final Item field_151091_cg = record("chirp");
	public static final Item field_151092_ch = record("far");
	public static final Item field_151090_cj = record("mellohi");
	public static final Item field_151088_cl = record("strad");
	public static final Item field_151085_cm = record("ward");
	public static final Item field_151086_cn = record("wait");
	public static final Item field_151084_co = record("11");

	static {
		// item forms of the vanilla blocks, as the game registers an ItemBlock for each
		for (Field f : Blocks.class.getFields()) {
			if (!Modifier.isStatic(f.getModifiers()) || !Block.class.isAssignableFrom(f.getType())) continue;
			try {
				Block block = (Block) f.get(null);
				if (block == null || block == Blocks.field_150350_a || Item.BLOCK_TO_ITEM.containsKey(block)) continue;
				// Every block gets a plain ItemBlock here, whereas vanilla uses special item
				// classes for many blocks, such as slabs and doors, and gives some blocks no item.
				ItemBlock item = new ItemBlock(block);
				ResourceLocation rl = block.getRegistryName();
				if (rl != null) {
					item.setRegistryName(rl);
					if (!BY_NAME.containsKey(rl.toString())) {
						BY_NAME.put(rl.toString(), item);
						if (!ForgeRegistries.ITEMS.containsKey(rl)) ForgeRegistries.ITEMS.register(item);
					}
				}
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
	}

	private static Item reg(String name, Item item) {
		ResourceLocation rl = new ResourceLocation("minecraft", name);
		item.setRegistryName(rl);
		BY_NAME.put(rl.toString(), item);
		if (!ForgeRegistries.ITEMS.containsKey(rl)) ForgeRegistries.ITEMS.register(item);
		return item;
	}

	/**
	 * Records carry a null sound event here, whereas each vanilla record has its own sound.
	 */
	private static Item record(String name) {
		return reg("record_" + name, new ItemRecord(name, null) {
		}.func_77655_b("record"));
	}

	/** Stand-in host lookup: the vanilla item with this registry name, or null. */
	public static Item standinByName(String name) {
		return BY_NAME.get(name.indexOf(':') < 0 ? "minecraft:" + name : name);
	}
}
