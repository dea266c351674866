/*
 * Checks that loading the mod through Host leaves the expected blocks, items, enchantments, sounds
 * and tile classes in the Forge registries, and that the mod's recipe registration removes only
 * recipes in its own domain. The BeforeAll step loads once for the whole class, so both tests
 * share the same registries. The recipe test adds to the shared recipe registry and posts an event
 * into it, but the content test never reads that registry.
 */
package tornetro.finestuff;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import standin.Host;
import tornetro.finestuff.registration.FineBlocks;
import tornetro.finestuff.registration.FineEnchantments;
import tornetro.finestuff.registration.FineItems;
import tornetro.finestuff.registration.FineSounds;
import tornetro.finestuff.semiautocrafting.TileCrafter;
import tornetro.finestuff.tiles.TileClock2;
import tornetro.finestuff.tiles.TileDelayCircuit;
import tornetro.finestuff.tiles.TileDirectionalHopper;
import tornetro.finestuff.tiles.TileSiren;
import tornetro.finestuff.tiles.TileTeleportCenter;
import tornetro.finestuff.tiles.TileTimedSequencer;

public class LoadTest
{
	@BeforeAll
	static void load()
	{
		Host.load();
	}

	/**
	 * Every id checked here is in the fine_technology namespace, so a block registered under
	 * another namespace fails the lookup even when its path matches.
	 */
	private static ResourceLocation id(String path)
	{
		return new ResourceLocation("fine_technology", path);
	}

	@Test
	void startRegistersTheRegistrationClassesContent()
	{
		// This checks identity, not equality: the loaded mod object must be the very one
		// FT.instance points to.
		assertSame(FT.instance, Host.mod);
		// blocks and fields are parallel arrays, so blocks[i] is the registry path expected for
		// fields[i]; adding a block means adding to both at the same index.
		String[] blocks = {"clock", "timed_sequencer", "delay_circuit", "teleporter_base", "teleporter_center", "fine_ore", "auto_crafter", "directional_hopper", "chunk_keeper", "siren"};
		Block[] fields = {FineBlocks.betterClock, FineBlocks.timedSequencer, FineBlocks.delayCircuit, FineBlocks.teleporterBase, FineBlocks.teleporterCenter,
				FineBlocks.fineOre, FineBlocks.autoCrafter, FineBlocks.directionalHopper, FineBlocks.chunkKeeper, FineBlocks.siren};
		for (int i = 0; i < blocks.length; i++)
		{
			// assertSame requires the registered object to be the field itself, and the path is
			// passed as the message so a failure names the block.
			assertSame(fields[i], ForgeRegistries.BLOCKS.getValue(id(blocks[i])), blocks[i]);
			// every block but the teleporter center gets an item of the same name
			assertEquals(!blocks[i].equals("teleporter_center"), ForgeRegistries.ITEMS.containsKey(id(blocks[i])), blocks[i]);
		}
		Item[] items = {FineItems.flightThingy, FineItems.fineIngot, FineItems.fineHelmet, FineItems.finePlate, FineItems.fineLegs, FineItems.fineBoots,
				FineItems.fineSword, FineItems.fineAxe, FineItems.fineShovel, FineItems.finePickaxe};
		// Each item is looked up by its own registry name, so this proves only that the field is
		// the registered object, not which name it was given.
		for (Item item : items)
			assertSame(item, ForgeRegistries.ITEMS.getValue(item.getRegistryName()));
		// This pins the value 239 that the shears entry returns from this getter.
		assertEquals(239, ForgeRegistries.ITEMS.getValue(id("shears")).func_77612_l());
		for (String e : new String[]{"vein_mine", "multi_break", "counter_teleport", "water_vision", "penetration", "magic_resistance", "divergence", "push_away"})
			assertTrue(ForgeRegistries.ENCHANTMENTS.containsKey(id(e)), e);
		// Path and field names need not match: vein_mine is registered as
		// FineEnchantments.multiMine.
		assertSame(FineEnchantments.multiMine, ForgeRegistries.ENCHANTMENTS.getValue(id("vein_mine")));
		assertSame(FineSounds.siren, ForgeRegistries.SOUND_EVENTS.getValue(id("siren")));
		// Tile classes are matched against the values of the map, so the key each was registered
		// under is not checked.
		for (Class<?> tile : new Class<?>[]{TileClock2.class, TileTimedSequencer.class, TileDelayCircuit.class, TileTeleportCenter.class, TileCrafter.class, TileDirectionalHopper.class, TileSiren.class})
			assertTrue(GameRegistry.standinTileEntities().containsValue(tile), tile.getName());
		// Loading also leaves this field of the server player set.
		assertNotNull(Host.serverPlayer.field_70170_p);
	}

	@Test
	void recipeRegistrationRemovesTheModsDomainOnly()
	{
		// An empty 1x1 shaped recipe with empty output, registered as "spare" in the mod's domain,
		// is the marker the event should remove.
		ForgeRegistries.RECIPES.register(new ShapedRecipes("", 1, 1, NonNullList.func_191196_a(), ItemStack.field_190927_a).setRegistryName(id("spare")));
		// If the registry held N keys before "spare" was added, it now holds N+1, so others is N.
		int others = ForgeRegistries.RECIPES.getKeys().size() - 1;
		// Posting the recipe Register event on the Forge bus runs the mod's handlers against the
		// recipe registry.
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<IRecipe>(new ResourceLocation("minecraft", "recipes"), ForgeRegistries.RECIPES));
		assertFalse(ForgeRegistries.RECIPES.containsKey(id("spare")));
		// The size is back to others only if exactly the spare recipe went and nothing in other
		// domains was removed.
		assertEquals(others, ForgeRegistries.RECIPES.getKeys().size());
	}
}
