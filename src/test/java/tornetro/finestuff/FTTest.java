/*
 * Tests on the loaded mod: the ore list used for vein mining, the main creative tab and its search
 * bar setting, burn times, and message delivery. Host.load runs once before any test. The tests
 * share static mod state, so any test that changes a setting restores it.
 */
package tornetro.finestuff;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.oredict.OreDictionary;
import standin.Host;
import tornetro.finestuff.eventhandlers.ServerEvents;
import tornetro.finestuff.network.DebugToggle;
import tornetro.finestuff.network.DimensionName;

public class FTTest
{
	@BeforeAll
	static void load()
	{
		Host.load();
	}

	@Test
	void postInitListsTheOresForVeinMining() throws Exception
	{
		assertNotNull(FT.defaultGenerationSettings);
		// The event bus's private registered map is read by reflection to find the ServerEvents
		// instance registered on it.
		Field registered = MinecraftForge.EVENT_BUS.getClass().getDeclaredField("registered");
		registered.setAccessible(true);
		ServerEvents serverEvents = null;
		for (Object o : ((Map<?, ?>) registered.get(MinecraftForge.EVENT_BUS)).keySet())
			if (o instanceof ServerEvents)
				serverEvents = (ServerEvents) o;
		boolean coalOre = false;
		// Coal ore has to appear in the list, and every listed ore must have at least one ore
		// dictionary id.
		for (ItemStack ore : serverEvents.ores)
			coalOre |= ore.func_77973_b() == Item.func_150898_a(Blocks.field_150365_q);
		assertTrue(coalOre);
		for (ItemStack ore : serverEvents.ores)
			assertTrue(OreDictionary.getOreIDs(ore).length > 0);
	}

	@Test
	void creativeTabsFollowTheSearchBarSetting()
	{
		assertEquals("Fine Technology", FT.maintab.func_78024_c());
		assertSame(Item.func_150898_a(FT.blockTransporter), FT.maintab.func_78016_d().func_77973_b());
		assertTrue(FT.maintab.hasSearchBar());
		assertEquals("item_search.png", FT.maintab.func_78015_f());
		// The flag is global, so it is reset in finally even when an assertion fails.
		FT.enableSearchBar = false;
		try
		{
			assertFalse(FT.maintab.hasSearchBar());
			assertNotEquals("item_search.png", FT.maintab.func_78015_f());
		}
		finally
		{
			FT.enableSearchBar = true;
		}
	}

	@Test
	void bagasseBurnsInAFurnace()
	{
		// Bagasse burns for 80 ticks, while gelatine is not a fuel.
		assertEquals(80, TileEntityFurnace.func_145952_a(new ItemStack(FT.bagasse)));
		assertEquals(0, TileEntityFurnace.func_145952_a(new ItemStack(FT.gelatine)));
	}

	@Test
	void messagesReachTheirHandlersThroughTheChannel()
	{
		boolean debug = FT.proxy.debug;
		// Messages sent here reach their handlers before the next line runs, so the results are
		// checked right after each send.
		FT.SIMPLENETWORKWRAPPER.sendToServer(new DebugToggle());
		assertEquals(!debug, FT.proxy.debug);
		FT.SIMPLENETWORKWRAPPER.sendToServer(new DimensionName("Mining world", 7));
		FT.SIMPLENETWORKWRAPPER.sendToServer(new DimensionName("Overworld", 0));
		assertEquals("Mining world", FT.proxy.dimensionnames.get(7));
		// A name sent for dimension 0 is not stored.
		assertFalse(FT.proxy.dimensionnames.containsKey(0));
	}
}
