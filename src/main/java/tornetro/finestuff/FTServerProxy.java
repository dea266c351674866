/*
 * Holds server-side state in public maps and runs the load hooks; all the real work happens in
 * onPostload. onPostload registers a ServerEvents handler and fills its ores list from the ore
 * dictionary. It then builds TileCombiner's recipe tables from the recipe registry and registers
 * CommonEvents last. Teleportation channels live in two maps keyed by channel name, and the create
 * and remove methods always write both. The model-mesher and multipart hooks do nothing in this
 * class.
 */
package tornetro.finestuff;

import tornetro.finestuff.eventhandlers.CommonEvents;
import tornetro.finestuff.eventhandlers.ServerEvents;
import tornetro.finestuff.tiles.TileCombiner;
import tornetro.satako.Tools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.gen.ChunkGeneratorSettings;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;

public class FTServerProxy
{
	public boolean debug;

	public HashMap<Integer, String> dimensionnames = new HashMap<>(3);

	public HashMap<Integer, EnumFacing> playerIdsToFacings = new HashMap<>(2);

	public HashMap<Integer, Boolean> playerIdsToVeinMining = new HashMap<>(2);
	public HashMap<Integer, Boolean> playerIdsToMultiBreak = new HashMap<>(2);

	//Utility variables for the Teleportation Keyboard

	HashMap<String, Vec3d> teleportationChannels = new HashMap<>();
	/**
	 * Kept in step with teleportationChannels: createTeleportationChannel and
	 * removeTeleportationChannel both write each map under the same channel name.
	 */
	HashMap<String, Integer> channelDimensions = new HashMap<>();
	public Set<Map.Entry<String, Vec3d>> getDestinationData()
	{
		// This is the map's own entry-set view, so it reflects channels created or removed after
		// the call.
		return teleportationChannels.entrySet();
	}
	public int getChannelDimension(String channelName)
	{
		// The channel must exist, because unboxing the null that get returns for an unknown name
		// throws NullPointerException.
		return channelDimensions.get(channelName);
	}
	public Vec3d getTeleportationDestination(String channelName)
	{
		// Returns null for an unknown channel name.
		return teleportationChannels.get(channelName);
	}
	public void removeTeleportationChannel(String channelName)
	{
		teleportationChannels.remove(channelName);
		channelDimensions.remove(channelName);
	}
	public void createTeleportationChannel(String channelName, int dimension, Vec3d destination)
	{
		teleportationChannels.put(channelName, destination);
		// Creating a name that already exists replaces both its destination and its dimension.
		channelDimensions.put(channelName, dimension);
	}

	/**
	 * The channel methods above never read or write this map.
	 */
	public HashMap<String, BlockPos> channelPositions = new HashMap<>();

	public HashMap<EntityEnderman, EntityPlayer> endermantargets = new HashMap<>(2); //<Enderman entity, player who is its target>

	public void onPreload()
	{

	}

	public void onLoad()
	{

	}

	public void onPostload()
	{
		FT.defaultGenerationSettings = ChunkGeneratorSettings.Factory.func_177865_a("").func_177864_b();
		//Now create server-only events
		ServerEvents serverEvents;
		// The handler is kept in a variable so the ore loop below can add to its ores list after
		// registration.
		MinecraftForge.EVENT_BUS.register(serverEvents = new ServerEvents());
		String[] oreNames = OreDictionary.getOreNames();
		// Sorting only orders the log output alphabetically.
		Arrays.sort(oreNames);
		FT.log("Ore dictionary entries:");
		for(String oreName : oreNames)
		{
			FT.log(oreName);
			// Only names with the "ore" prefix feed ServerEvents.ores: "oreIron" is added,
			// "ingotIron" is only logged.
			if(oreName.startsWith("ore"))
			{
				List<ItemStack> ores = OreDictionary.getOres(oreName);
				serverEvents.ores.addAll(ores);
			}
		}

		// The combiner crafts from the registered recipes: every recipe, and the shaped 2x2 and
		// 3x3 ones made of one single ingredient, keyed by their result.
		TileCombiner.allRecipes = new ArrayList<>(ForgeRegistries.RECIPES.getValuesCollection());
		TileCombiner.homogenousrecipes = new HashMap<>();
		for(IRecipe recipe : TileCombiner.allRecipes)
		{
			// Only shaped recipes are considered; shapeless ones never enter homogenousrecipes.
			if(!(recipe instanceof ShapedRecipes) && !(recipe instanceof ShapedOreRecipe))
				continue;
			ArrayList<ItemStack> ingredients = new ArrayList<>(9);
			for(Ingredient ingredient : recipe.func_192400_c())
			{
				ItemStack[] stacks = ingredient.func_193365_a();
				// An ingredient with no stacks, or whose first stack differs from the first one
				// kept, clears the list and stops the scan. The recipe is then rejected by the
				// size test.
				if(stacks.length == 0 || (!ingredients.isEmpty() && !Tools.areItemTypesEqual(ingredients.get(0), stacks[0])))
				{
					ingredients.clear();
					break;
				}
				ItemStack one = stacks[0].func_77946_l();
				one.func_190920_e(1);
				ingredients.add(one);
			}
			// Only 4 or 9 matching ingredients count. A 2x2 of one item gives 4 and is kept; a 1x1
			// gives 1 and a 2x3 gives 6, so both are skipped.
			if(ingredients.size() == 4 || ingredients.size() == 9)
				TileCombiner.homogenousrecipes.put(recipe.func_77571_b(), ingredients);
		}

		MinecraftForge.EVENT_BUS.register(new CommonEvents());

	}

	public void registerIntoModelMesher(Item item, String identifier, int metadata)
	{
		//Only client needs this
	}

	public void registerItemModelWithoutVariants(Item item, String identifier)
	{
		// Delegates with metadata 0, so a subclass overriding registerIntoModelMesher changes this
		// method too.
		registerIntoModelMesher(item, identifier, 0);
	}

	public void registerBlockItemModelsWithMetadata(ItemBlock itemBlock, String... variants)
	{
		//Only client needs this
	}

	public Item registerStandardItem(Item item, String modid, String identifier, CreativeTabs tab)
	{
		// The same identifier is passed both to setRegistryName and to func_77655_b, and the
		// result of the chain is returned.
		return item.func_77637_a(tab).setRegistryName(identifier).func_77655_b(identifier);
	}

	public void initializeMultipartIntegration()
	{
		//Only client needs this
	}




}
