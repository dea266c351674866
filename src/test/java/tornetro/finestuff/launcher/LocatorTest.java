/*
 * Tests the locator held by both the client and the server player. openSettings opens its settings
 * screen by using the item with Alt held, and the screen's choices are checked on the server stack
 * after the screen is closed with key code 1. rightClick uses the item in the air and waits for
 * any thread named "Scanner search". Results land in static ClientEvents fields, chat lines, and
 * the server stack's damage value and NBT, so setUp resets those statics and keysUp releases the
 * modifier keys after each test. filters writes the name-list NBT directly so that block and item
 * searches can be set up without the screen.
 */
package tornetro.finestuff.launcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import standin.Host;
import tornetro.finestuff.FT;
import tornetro.finestuff.eventhandlers.ClientEvents;
import tornetro.finestuff.gui.GuiLocator;

/** E25 locator search for mobs, blocks and items (screen 14, ScannerSearch), E26 structure search. */
public class LocatorTest
{
	World client;
	EntityPlayer player;
	/**
	 * Both stacks are kept: results such as damage and "Structure location" are read from the
	 * server stack, while block and item search settings are written to the client stack.
	 */
	ItemStack serverLocator, clientLocator;

	@BeforeEach
	void setUp()
	{
		Host.load();
		Host.newWorld();
		client = Host.clientWorld;
		player = Host.clientPlayer;
		player.func_70107_b(0.5, 64, 0.5);
		Host.serverPlayer.func_70107_b(0.5, 64, 0.5);
		// LauncherTest.hold puts a locator in each player's hand and returns that stack, so the
		// tests read results straight from these references.
		serverLocator = LauncherTest.hold(Host.serverPlayer, FT.locator);
		clientLocator = LauncherTest.hold(player, FT.locator);
		// -1 and null mean nothing was found. A value left over from an earlier test would
		// otherwise hide a failed search.
		ClientEvents.lastEntityID = -1;
		ClientEvents.closestBlock = null;
		ClientEvents.closestItemId = -1;
	}

	@AfterEach
	void keysUp()
	{
		// The key flags are static, so without this a test that fails with Alt or Ctrl down would
		// leave them set for the next test.
		GuiScreen.standinAltDown = false;
		GuiScreen.standinCtrlDown = false;
	}

	/** A right click in the air (client, then server), waiting for the search thread it may start. */
	void rightClick() throws InterruptedException
	{
		// The item is used through a PlayerControllerMP built on the client handler, which covers
		// the client side first and then the server side.
		new PlayerControllerMP(Minecraft.func_71410_x(), Host.clientHandler).func_187101_a(player, client, EnumHand.MAIN_HAND);
		// Joins every thread named "Scanner search", waiting at most 10 seconds each, so a
		// search's results are in place before the assertions. If no such thread exists, nothing
		// is awaited.
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().equals("Scanner search"))
				t.join(10000);
	}

	GuiScreen openSettings()
	{
		// Alt held during the use opens the settings screen instead of searching. It is released
		// right away so that later uses search.
		GuiScreen.standinAltDown = true;
		new PlayerControllerMP(Minecraft.func_71410_x(), Host.clientHandler).func_187101_a(player, client, EnumHand.MAIN_HAND);
		GuiScreen.standinAltDown = false;
		GuiScreen gui = Minecraft.func_71410_x().field_71462_r;
		assertTrue(gui instanceof GuiLocator);
		return gui;
	}

	static void type(GuiScreen gui, String field, String text) throws Exception
	{
		// Finds the text field by its field name, clicks one pixel inside its corner to focus it,
		// then sends three backspaces (key code 14) before typing. Older text longer than three
		// characters would therefore not be fully cleared.
		GuiTextField f = (GuiTextField) LauncherTest.field(gui, field);
		gui.standinMouseClick(f.field_146209_f + 1, f.field_146210_g + 1, 0);
		for (int i = 0; i < 3; i++)
			gui.standinType('\b', 14);
		gui.standinTypeText(text);
	}

	static void addName(GuiScreen gui, String name) throws Exception
	{
		type(gui, "objectname", name);
		gui.standinClick(button(gui, "Add a name"));
	}

	static GuiButton button(GuiScreen gui, String label)
	{
		// Only buttons whose field_146125_m flag is set are considered, and the first one with a
		// matching label is returned. A missing label fails with that label as the message.
		for (GuiButton b : gui.standinButtons())
			if (b.field_146125_m && b.field_146126_j.equals(label))
				return b;
		throw new AssertionError(label);
	}

	<T extends Entity> T spawn(T e, double x)
	{
		// Entities are added only to the client world, which is where the creature and item
		// searches find them.
		e.func_70107_b(x, 64, 0.5);
		client.func_72838_d(e);
		return e;
	}

	@Test
	void findsTheClosestNamedCreatureAndCtrlClearsIt() throws Exception
	{
		GuiScreen gui = openSettings();
		// five names in each list, all deleted again, then the two kept: one added after an
		// earlier one is deleted gets a row of its own
		for (String kind : new String[]{"Item Entity", "Block", "Creature"})
		{
			// Switches the screen to this kind's list before its names are added.
			gui.standinClick(button(gui, kind));
			for (String name : new String[]{"cow", "pig", "bat", "wolf", "zomb"})
				addName(gui, name);
			// Each of the five Delete clicks must succeed, one per added name.
			for (int i = 0; i < 5; i++)
				assertTrue(gui.standinClick(button(gui, "Delete")));
			for (String name : new String[]{"cow", "zomb"})
				addName(gui, name);
			gui.standinClick(button(gui, "Delete"));
			addName(gui, "bat");
			assertEquals(2, gui.standinButtons().stream().filter(b -> b.field_146125_m && b.field_146126_j.equals("Delete")).map(b -> b.field_146129_i).distinct().count());
		}
		// Key code 1 closes the screen, after which the server stack's "Vector" short reads 160.
		gui.standinType((char) 0, 1);
		assertEquals(160, serverLocator.func_77978_p().func_74765_d("Vector"));
		// the kept names of each list are back when the screen opens again
		gui = openSettings();
		// Two kept names in each of three lists give six Delete buttons, counted whether visible
		// or not.
		assertEquals(6, gui.standinButtons().stream().filter(b -> b.field_146126_j.equals("Delete")).count());
		gui.standinType((char) 0, 1);

		// No creature has been spawned yet, so the search reports its failure in chat.
		rightClick();
		assertEquals("No creatures found", LauncherTest.lastChat(player));
		// Of the zombies at x=12.5 and x=6.5, the one 6 blocks from the player at x=0.5 is chosen
		// over the one 12 blocks away.
		spawn(new EntityZombie(client), 12.5);
		EntityZombie near = spawn(new EntityZombie(client), 6.5);
		rightClick();
		assertEquals(near.func_145782_y(), ClientEvents.lastEntityID);
		// A successful search raises the server stack's damage value to 1.
		assertEquals(1, serverLocator.func_77952_i());

		// With Ctrl held, the use clears the marker back to -1 and the damage stays at 1.
		GuiScreen.standinCtrlDown = true;
		rightClick();
		assertEquals(-1, ClientEvents.lastEntityID);
		assertEquals(1, serverLocator.func_77952_i());
	}

	static NBTTagCompound filters(String amountKey, String nameKey, String... namesAndStates)
	{
		// Stores the pair count as a short under amountKey, then each name under nameKey plus its
		// index and its flag under "Filter state" plus its index. For example,
		// stone,true,dirt,false gives an amount of 2, "Block name0"=stone and "Filter
		// state1"=false. With an odd-length array the integer division drops the last name.
		NBTTagCompound c = new NBTTagCompound();
		c.func_74777_a(amountKey, (short) (namesAndStates.length / 2));
		for (int i = 0; i < namesAndStates.length / 2; i++)
		{
			c.func_74778_a(nameKey + i, namesAndStates[2 * i]);
			c.func_74757_a("Filter state" + i, Boolean.parseBoolean(namesAndStates[2 * i + 1]));
		}
		return c;
	}

	@Test
	void blockAndItemSearchesTakeTheClosestEnabledMatchWithinRange() throws Exception
	{
		NBTTagCompound n = new NBTTagCompound();
		n.func_74777_a("Vector", (short) 6);
		n.func_74782_a("Blocks", filters("Block amount", "Block name", "stone", "true", "dirt", "false"));
		n.func_74782_a("Items", filters("Item amount", "Item name", "snow", "true"));
		clientLocator.func_77982_d(n);
		// Stone at x=8 and x=4, dirt at x=2. The dirt is closer but its filter state is false, so
		// the nearest enabled match is the stone at x=4.
		Host.serverWorld.func_175656_a(new BlockPos(8, 64, 0), Blocks.field_150348_b.func_176223_P());
		Host.serverWorld.func_175656_a(new BlockPos(4, 64, 0), Blocks.field_150348_b.func_176223_P());
		Host.serverWorld.func_175656_a(new BlockPos(2, 64, 0), Blocks.field_150346_d.func_176223_P());
		// Mode 1 selects the block search and Mode 2 further down the item search. Both are
		// written to n after it was set on the client stack.
		n.func_74777_a("Mode", (short) 1);
		rightClick();
		assertEquals(new BlockPos(4, 64, 0), ClientEvents.closestBlock);

		// Snow at x=4.5 and x=3.5, and dirt at x=2.5, which is not in the item list. The nearest
		// match is therefore the snow at x=3.5.
		spawn(new EntityItem(client), 4.5).func_92058_a(new ItemStack(Items.field_151126_ay));
		spawn(new EntityItem(client), 2.5).func_92058_a(new ItemStack(Blocks.field_150346_d));
		EntityItem near = spawn(new EntityItem(client), 3.5);
		near.func_92058_a(new ItemStack(Items.field_151126_ay));
		n.func_74777_a("Mode", (short) 2);
		rightClick();
		assertEquals(near.func_145782_y(), ClientEvents.closestItemId);
		// The second successful search brings the server damage to 2.
		assertEquals(2, serverLocator.func_77952_i());
	}

	@Test
	void structureSearchFindsTheNearestAndStoresItOnTheServerStack() throws Exception
	{
		// From the player at x=0.5, z=0.5, the village at (-300, 0) is about 300 blocks away and
		// the one at (100, 200) about 224 (the square root of 100² + 200²), so the second is
		// reported.
		Host.serverWorld.standinStructures().put("Village", Arrays.asList(new BlockPos(-300, 64, 0), new BlockPos(100, 64, 200)));
		GuiScreen gui = openSettings();
		gui.standinClick(button(gui, "Structure"));
		gui.standinType((char) 0, 1);
		rightClick();
		assertEquals("Found Village at x= 100 / z= 200", LauncherTest.lastChat(Host.serverPlayer));
		assertEquals(new BlockPos(100, 64, 200), BlockPos.func_177969_a(serverLocator.func_77978_p().func_74763_f("Structure location")));
		assertEquals(2, serverLocator.func_77952_i());
		// the client's locator, which the HUD reads, gets it with the next inventory sync
		Host.tick(1);
		assertEquals(new BlockPos(100, 64, 200), BlockPos.func_177969_a(player.func_184614_ca().func_77978_p().func_74763_f("Structure location")));
	}

	@Test
	void structureSearchReportsAStructureNotFound() throws Exception
	{
		GuiScreen gui = openSettings();
		// pressed twice, then left for another kind, no structure radio stays behind
		gui.standinClick(button(gui, "Structure"));
		// The second press of Structure toggles the same button again.
		gui.standinClick(button(gui, "Structure"));
		gui.standinClick(button(gui, "Creature"));
		// No button labelled "Village" remains, visible or hidden, once another kind is chosen.
		assertTrue(gui.standinButtons().stream().noneMatch(b -> b.field_146126_j.equals("Village")));
		gui.standinClick(button(gui, "Structure"));
		gui.standinClick(button(gui, "Fortress"));
		gui.standinType((char) 0, 1);
		rightClick();
		// The server world's structure map has no "Fortress" entry, so the search fails and the
		// damage stays 0.
		assertEquals("Fortress not found", LauncherTest.lastChat(Host.serverPlayer));
		assertEquals(0, serverLocator.func_77952_i());
	}
}
