// Stand-in for Forge 1.12.2: the ore dictionary (names to stacks), with the vanilla entries the mod relies on.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class OreDictionary
{
	public static final int WILDCARD_VALUE = Short.MAX_VALUE;

	private static final List<String> idToName = new ArrayList<String>();
	private static final Map<String, Integer> nameToId = new HashMap<String, Integer>();
	private static final List<NonNullList<ItemStack>> idToStack = new ArrayList<NonNullList<ItemStack>>();
	private static boolean hasInit = false;

	public static void initVanillaEntries()
	{
		if (hasInit)
			return;
		hasInit = true;
		registerOre("oreGold", Blocks.field_150352_o);
		registerOre("oreIron", Blocks.field_150366_p);
		registerOre("oreLapis", Blocks.field_150369_x);
		registerOre("oreDiamond", Blocks.field_150482_ag);
		registerOre("oreRedstone", Blocks.field_150450_ax);
		registerOre("oreEmerald", Blocks.field_150412_bA);
		registerOre("oreCoal", Blocks.field_150365_q);
		registerOre("stone", Blocks.field_150348_b);
		registerOre("gravel", Blocks.field_150351_n);
		registerOre("netherrack", Blocks.field_150424_aL);
		registerOre("treeLeaves", block(Blocks.field_150362_t, WILDCARD_VALUE));
		registerOre("treeLeaves", block(Blocks.field_150361_u, WILDCARD_VALUE));
		registerOre("vine", Blocks.field_150395_bd);
		registerOre("chest", Blocks.field_150486_ae);
		registerOre("chestWood", Blocks.field_150486_ae);
		registerOre("ingotIron", Items.field_151042_j);
		registerOre("gemEmerald", Items.field_151166_bC);
		registerOre("slimeball", Items.field_151123_aH);
		registerOre("enderpearl", Items.field_151079_bi);
		registerOre("feather", Items.field_151008_G);
		registerOre("bone", Items.field_151103_aS);
		registerOre("paper", Items.field_151121_aF);
		registerOre("sugarcane", Items.field_151120_aE);
		Item[] records = { Items.field_151096_cd, Items.field_151093_ce, Items.field_151094_cf, Items.field_151091_cg, Items.field_151092_ch,
				Items.field_151090_cj, Items.field_151088_cl, Items.field_151084_co, Items.field_151085_cm, Items.field_151086_cn };
		for (Item record : records)
			registerOre("record", record);
	}

	private static ItemStack block(Block block, int meta)
	{
		return block == null ? ItemStack.field_190927_a : new ItemStack(block, 1, meta);
	}

	public static int getOreID(String name)
	{
		// The vanilla entries are filled in lazily by the first lookup that calls this, whereas
		// Forge registers them once during startup.
		initVanillaEntries();
		Integer val = nameToId.get(name);
		if (val == null)
		{
			idToName.add(name);
			val = idToName.size() - 1;
			nameToId.put(name, val);
			idToStack.add(NonNullList.<ItemStack>func_191196_a());
		}
		return val;
	}

	public static String getOreName(int id)
	{
		initVanillaEntries();
		return (id >= 0 && id < idToName.size()) ? idToName.get(id) : "Unknown";
	}

	public static int[] getOreIDs(@Nonnull ItemStack stack)
	{
		initVanillaEntries();
		if (stack.func_190926_b())
			throw new IllegalArgumentException("Stack can not be invalid!");
		List<Integer> ids = new ArrayList<Integer>();
		for (int id = 0; id < idToStack.size(); id++)
		{
			for (ItemStack ore : idToStack.get(id))
			{
				if (itemMatches(ore, stack, false))
				{
					ids.add(id);
					break;
				}
			}
		}
		int[] ret = new int[ids.size()];
		for (int i = 0; i < ret.length; i++)
			ret[i] = ids.get(i);
		return ret;
	}

	public static NonNullList<ItemStack> getOres(String name)
	{
		return getOres(getOreID(name));
	}

	public static NonNullList<ItemStack> getOres(String name, boolean alwaysCreateEntry)
	{
		initVanillaEntries();
		if (alwaysCreateEntry)
			return getOres(getOreID(name));
		Integer id = nameToId.get(name);
		return id == null ? NonNullList.<ItemStack>func_191196_a() : getOres(id);
	}

	public static boolean doesOreNameExist(String name)
	{
		initVanillaEntries();
		return nameToId.get(name) != null;
	}

	public static String[] getOreNames()
	{
		initVanillaEntries();
		return idToName.toArray(new String[0]);
	}

	/**
	 * The internal mutable list is handed out, so callers of getOres can change the dictionary,
	 * while Forge hands out unmodifiable views.
	 */
	private static NonNullList<ItemStack> getOres(int id)
	{
		return idToStack.get(id);
	}

	public static boolean containsMatch(boolean strict, NonNullList<ItemStack> inputs, @Nonnull ItemStack... targets)
	{
		for (ItemStack input : inputs)
			for (ItemStack target : targets)
				if (itemMatches(target, input, strict))
					return true;
		return false;
	}

	public static boolean itemMatches(@Nonnull ItemStack target, @Nonnull ItemStack input, boolean strict)
	{
		if (input.func_190926_b() && !target.func_190926_b() || !input.func_190926_b() && target.func_190926_b())
			return false;
		return target.func_77973_b() == input.func_77973_b() && ((target.func_77960_j() == WILDCARD_VALUE && !strict) || target.func_77960_j() == input.func_77960_j());
	}

	public static void registerOre(String name, Item ore)
	{
		if (ore != null)
			registerOre(name, new ItemStack(ore));
	}

	public static void registerOre(String name, Block ore)
	{
		if (ore != null)
			registerOre(name, new ItemStack(ore));
	}

	public static void registerOre(String name, @Nonnull ItemStack ore)
	{
		if (name == null || name.isEmpty() || ore.func_190926_b())
			return;
		int oreID = getOreID(name);
		ItemStack register = ore.func_77946_l();
		register.func_190920_e(1);
		// No ore-registration event is posted to the Forge event bus here, unlike in Forge.
		getOres(oreID).add(register);
	}
}
