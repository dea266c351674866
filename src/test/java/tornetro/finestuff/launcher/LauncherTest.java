package tornetro.finestuff.launcher;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.entity.projectile.EntitySnowball;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import standin.Host;
import tornetro.finestuff.FT;
import tornetro.finestuff.containers.ContainerLauncher;
import tornetro.finestuff.eventhandlers.FTKeyboardHandler;
import tornetro.finestuff.eventhandlers.Sounds;
import tornetro.finestuff.gui.GuiLauncher;
import tornetro.finestuff.network.OpeningRepeater;

/** E16-E21: the launcher, from its item, keys, screen, pickups and the ammo counter packet. */
public class LauncherTest
{
	World world;
	EntityPlayer player;

	@BeforeEach
	void setUp()
	{
		Host.load();
		Host.newWorld();
		world = Host.serverWorld;
		player = Host.serverPlayer;
		player.func_70107_b(0.5, 64, 0.5);
	}

	static ItemStack hold(EntityPlayer p, Item item)
	{
		ItemStack s = new ItemStack(item);
		p.func_184611_a(EnumHand.MAIN_HAND, s);
		return s;
	}

	/** A launcher in the server player's main hand, its defaults set and its delay run out by inventory ticks. */
	ItemStack launcher()
	{
		ItemStack s = hold(player, FT.launcher);
		// Ten ticks clear the delay: the precise-mode test shows a shot after nine ticks is
		// refused and one after ten fires.
		Host.tick(10);
		return s;
	}

	static IItemHandler storage(ItemStack launcher)
	{
		// The storage is read through the item handler capability, asked for on the EAST side.
		return launcher.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.EAST);
	}

	/** A right click in the air, as the server handles it. */
	EnumActionResult fire()
	{
		return Host.serverPlayer.field_71134_c.func_187250_a(player, world, player.func_184614_ca(), EnumHand.MAIN_HAND);
	}

	<T> List<T> all(Class<T> c)
	{
		List<T> l = new ArrayList<T>();
		// Entities with field_70128_L set are skipped, so only projectiles and drops still present
		// are counted.
		for (Entity e : world.field_72996_f)
			if (c.isInstance(e) && !e.field_70128_L)
				l.add(c.cast(e));
		return l;
	}

	static String lastChat(EntityPlayer p)
	{
		// Fails with an index exception if the player has received no chat.
		return p.standinChat.get(p.standinChat.size() - 1).func_150260_c();
	}

	@Test
	void firesArrowsFromInventoryThenStorageThenReportsNone()
	{
		ItemStack l = launcher();
		// One arrow in inventory slot 5 and three in storage slot 0, to show which source the
		// first shot takes.
		player.field_71071_by.field_70462_a.set(5, new ItemStack(Items.field_151032_g, 1));
		storage(l).insertItem(0, new ItemStack(Items.field_151032_g, 3), false);
		assertEquals(EnumActionResult.SUCCESS, fire());
		assertEquals(1, all(EntityArrow.class).size());
		EntityArrow arrow = all(EntityArrow.class).get(0);
		// The arrow reads 5.0 from func_70242_d, and its velocity vector has length 3.
		assertEquals(5.0, arrow.func_70242_d());
		assertEquals(3.0, Math.sqrt(arrow.field_70159_w * arrow.field_70159_w + arrow.field_70181_x * arrow.field_70181_x + arrow.field_70179_y * arrow.field_70179_y), 1e-4);
		// The inventory arrow went first; storage still holds all three.
		assertTrue(player.field_71071_by.field_70462_a.get(5).func_190926_b());
		assertEquals(3, storage(l).getStackInSlot(0).func_190916_E());
		assertEquals(1, l.func_77952_i());
		// The delay must run out before the second shot, which takes from storage (3 becomes 2).
		Host.tick(10);
		fire();
		assertEquals(2, all(EntityArrow.class).size());
		assertEquals(2, storage(l).getStackInSlot(0).func_190916_E());
		storage(l).extractItem(0, 2, false);
		// With slot 5 empty and storage emptied, no arrow is left anywhere, so the shot fails and
		// the player is told.
		assertEquals(EnumActionResult.FAIL, fire());
		assertEquals("No arrows in inventory", lastChat(player));
	}

	@Test
	void eachAmmoKindFiresItsProjectile()
	{
		ItemStack l = launcher();
		NBTTagCompound n = l.func_77978_p();
		// Rapid mode, so the four shots in the loop need no ticks between them.
		n.func_74757_a("Mode", false);
		n.func_74768_a("Fuse", 33);
		String[] ids = {"minecraft:snowball", "minecraft:splash_potion", "minecraft:tnt", "minecraft:stone"};
		ItemStack[] stacks = {new ItemStack(Items.field_151126_ay), new ItemStack(Items.field_185155_bH), new ItemStack(Blocks.field_150335_W), new ItemStack(Blocks.field_150348_b)};
		NBTTagCompound healing = new NBTTagCompound();
		healing.func_74778_a("Potion", "minecraft:healing");
		stacks[1].func_77982_d(healing);
		// Each pass selects one ammo id and puts its stack in slot 9; the shot must succeed and
		// use up that stack.
		for (int i = 0; i < ids.length; i++)
		{
			n.func_74778_a("Ammo", ids[i]);
			player.field_71071_by.field_70462_a.set(9, stacks[i]);
			assertEquals(EnumActionResult.SUCCESS, fire(), ids[i]);
			assertTrue(player.field_71071_by.field_70462_a.get(9).func_190926_b(), ids[i]);
		}
		assertEquals(1, all(EntitySnowball.class).size());
		assertEquals(1, all(EntityPotion.class).size());
		// the potion flies with its own copy of the splash potion, not the shot's emptied stack
		assertEquals(healing, all(EntityPotion.class).get(0).func_189511_e(new NBTTagCompound()).func_74775_l("Potion").func_74775_l("tag"));
		// any block item flies as primed TNT with the launcher's fuse
		assertEquals(2, all(EntityTNTPrimed.class).size());
		// The fuse of 33 written to the tag reaches the TNT, read by func_184536_l.
		assertEquals(33, all(EntityTNTPrimed.class).get(0).func_184536_l());
		// an item the launcher cannot shoot fails and is kept
		n.func_74778_a("Ammo", "minecraft:iron_ingot");
		player.field_71071_by.field_70462_a.set(9, new ItemStack(Items.field_151042_j));
		// The slot keeps its single item after the failed shot.
		assertEquals(EnumActionResult.FAIL, fire());
		assertEquals(1, player.field_71071_by.field_70462_a.get(9).func_190916_E());
	}

	@Test
	void preciseModeWaitsForTheDelayRapidModeDoesNot()
	{
		ItemStack l = launcher();
		player.field_71071_by.field_70462_a.set(9, new ItemStack(Items.field_151032_g, 10));
		// In precise mode the second click inside the delay still reports SUCCESS but spawns
		// nothing.
		fire();
		assertEquals(EnumActionResult.SUCCESS, fire());
		assertEquals(1, all(EntityArrow.class).size());
		// Nine ticks are not enough; the tenth lets the next shot through.
		Host.tick(9);
		fire();
		assertEquals(1, all(EntityArrow.class).size());
		Host.tick(1);
		fire();
		assertEquals(2, all(EntityArrow.class).size());
		// After switching to rapid mode, two clicks in a row both fire, taking the count from 2 to
		// 4.
		l.func_77978_p().func_74757_a("Mode", false);
		fire();
		fire();
		assertEquals(4, all(EntityArrow.class).size());
	}

	@Test
	void creativeSupplyIsFreeButNotForNbtAmmo()
	{
		ItemStack l = launcher();
		// The creative flag is set with no ammo anywhere: an arrow still fires and the counter
		// stays at 0.
		player.field_71075_bZ.field_75098_d = true;
		assertEquals(EnumActionResult.SUCCESS, fire());
		assertEquals(1, all(EntityArrow.class).size());
		assertEquals(0, l.func_77952_i());
		// Tipped arrow ammo is not supplied in creative, so after the delay the shot fails.
		l.func_77978_p().func_74778_a("Ammo", "minecraft:tipped_arrow");
		Host.tick(10);
		assertEquals(EnumActionResult.FAIL, fire());
	}

	@Test
	void storageSpillsOnTheShotThatReachesMaxDamage()
	{
		ItemStack l = launcher();
		l.func_77978_p().func_74757_a("Mode", false);
		storage(l).insertItem(3, new ItemStack(Items.field_151126_ay, 4), false);
		player.field_71071_by.field_70462_a.set(9, new ItemStack(Items.field_151032_g, 2));
		// Two rapid shots take the counter from 697 to 699; only the second one spills the
		// storage.
		l.func_77964_b(697);
		fire();
		assertTrue(all(EntityItem.class).isEmpty());
		fire();
		assertEquals(699, l.func_77952_i());
		// The four snowballs drop as a single item entity.
		assertEquals(1, all(EntityItem.class).size());
		assertEquals(Items.field_151126_ay, all(EntityItem.class).get(0).func_92059_d().func_77973_b());
		assertEquals(4, all(EntityItem.class).get(0).func_92059_d().func_190916_E());
		// the spilled snowballs have left the storage
		assertTrue(storage(l).getStackInSlot(3).func_190926_b());
	}

	@Test
	void keysSetAmmoModeAndOpenTheStorageScreen()
	{
		ItemStack server = hold(player, FT.launcher);
		// One tick so the launcher gets its tag and the client player holds a copy.
		Host.tick(1);
		// A key press sets "Ammo" on the server stack and on the client's copy, and tells the
		// client player in chat.
		FTKeyboardHandler.TNT.standinPress();
		assertEquals("minecraft:tnt", server.func_77978_p().func_74779_i("Ammo"));
		assertEquals("minecraft:tnt", Host.clientPlayer.func_184614_ca().func_77978_p().func_74779_i("Ammo"));
		assertEquals("Set to TNT", lastChat(Host.clientPlayer));
		FTKeyboardHandler.spectralarrow.standinPress();
		assertEquals("minecraft:spectral_arrow", server.func_77978_p().func_74779_i("Ammo"));
		// The toggle key flips "Mode" to false and back on the second press.
		FTKeyboardHandler.toggleMode.standinPress();
		assertFalse(server.func_77978_p().func_74767_n("Mode"));
		assertEquals("Rapid fire", lastChat(Host.clientPlayer));
		FTKeyboardHandler.toggleMode.standinPress();
		assertTrue(server.func_77978_p().func_74767_n("Mode"));
		// The open key opens the container on the server and the launcher screen on the client.
		FTKeyboardHandler.openGui.standinPress();
		assertTrue(player.field_71070_bA instanceof ContainerLauncher);
		assertTrue(Minecraft.func_71410_x().field_71462_r instanceof GuiLauncher);
		// Typing key code 1 closes the screen, so the next test starts with none open.
		Minecraft.func_71410_x().field_71462_r.standinType((char) 0, 1);
	}

	@Test
	void keysIgnoreAnOffHandLauncher()
	{
		ItemStack server = new ItemStack(FT.launcher);
		player.func_184611_a(EnumHand.OFF_HAND, server);
		Host.tick(1);
		FTKeyboardHandler.TNT.standinPress();
		FTKeyboardHandler.toggleMode.standinPress();
		FTKeyboardHandler.openGui.standinPress();
		// With the launcher only in the off hand, none of the three keys has any effect: "Ammo"
		// keeps its default, "Mode" stays true and no screen opens.
		assertEquals("minecraft:arrow", server.func_77978_p().func_74779_i("Ammo"));
		assertEquals("minecraft:arrow", Host.clientPlayer.func_184592_cb().func_77978_p().func_74779_i("Ammo"));
		assertTrue(server.func_77978_p().func_74767_n("Mode"));
		assertNull(Minecraft.func_71410_x().field_71462_r);
		// the presses nothing took stay pending, as in the game: let them go
		for (KeyBinding k : new KeyBinding[]{FTKeyboardHandler.TNT, FTKeyboardHandler.toggleMode, FTKeyboardHandler.openGui})
			while (k.func_151468_f());
	}

	/** Index of the container slot showing the given player inventory slot. */
	static int slotOf(Container c, EntityPlayer p, int inventoryIndex)
	{
		// Finds the slot backed by the player's inventory at that index and returns its
		// field_75222_d; an AssertionError is thrown when the container shows no such slot.
		for (Slot s : c.field_75151_b)
			if (s.field_75224_c == p.field_71071_by && s.getSlotIndex() == inventoryIndex)
				return s.field_75222_d;
		throw new AssertionError("no slot for inventory index " + inventoryIndex);
	}

	static Object field(Object o, String name) throws ReflectiveOperationException
	{
		// Walks up the class chain so private fields declared in a superclass are found; the most
		// derived declaration of the name wins, and NoSuchFieldException is thrown when no class
		// declares it.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields())
				if (f.getName().equals(name))
				{
					f.setAccessible(true);
					return f.get(o);
				}
		throw new NoSuchFieldException(name);
	}

	@Test
	void storageScreenTakesOnlyLauncherAmmoAndSavesSettingsOnClose() throws Exception
	{
		ItemStack server = hold(player, FT.launcher);
		// The client player also holds a launcher, so the screen opened on the client has a stack
		// to show.
		hold(Host.clientPlayer, FT.launcher);
		Host.tick(1);
		player.field_71071_by.field_70462_a.set(9, new ItemStack(Items.field_151032_g, 16));
		player.field_71071_by.field_70462_a.set(10, new ItemStack(Items.field_185155_bH));
		player.field_71071_by.field_70462_a.set(11, new ItemStack(Blocks.field_150346_d, 5));
		player.field_71071_by.field_70462_a.set(12, new ItemStack(Items.field_151086_cn));
		// The opening packet goes through the network wrapper; the server's open container is
		// checked next.
		FT.SIMPLENETWORKWRAPPER.sendToServer(new OpeningRepeater(EnumHand.MAIN_HAND.ordinal(), 0, 0, (short) 9));
		Container c = player.field_71070_bA;
		assertTrue(c instanceof ContainerLauncher);
		// Inventory slots 9 to 12 are shift-clicked into the launcher.
		for (int i = 9; i <= 12; i++)
			c.func_184996_a(slotOf(c, player, i), 0, ClickType.QUICK_MOVE, player);
		// The 16 arrows land in storage slot 0 and the slot-12 item in slot 1.
		assertEquals(16, storage(server).getStackInSlot(0).func_190916_E());
		assertEquals(Items.field_151086_cn, storage(server).getStackInSlot(1).func_77973_b());
		// splash potions and other items stay in the inventory
		assertEquals(Items.field_185155_bH, player.field_71071_by.field_70462_a.get(10).func_77973_b());
		assertEquals(5, player.field_71071_by.field_70462_a.get(11).func_190916_E());

		GuiScreen gui = Minecraft.func_71410_x().field_71462_r;
		assertTrue(gui instanceof GuiLauncher);
		GuiTextField fuse = (GuiTextField) field(gui, "fuse");
		// A click inside the fuse field focuses it; the keys typed before the text leave "45" as
		// its value.
		gui.standinMouseClick(fuse.field_146209_f + 1, fuse.field_146210_g + 1, 0);
		gui.standinType((char) 0, 207);
		gui.standinType('\b', 14);
		gui.standinType('\b', 14);
		gui.standinTypeText("45");
		// The auto-store button click turns the setting off.
		gui.standinClick((net.minecraft.client.gui.GuiButton) field(gui, "autoStore"));
		// a delay that is not a number keeps the stored one
		GuiTextField delay = (GuiTextField) field(gui, "delay");
		gui.standinMouseClick(delay.field_146209_f + 1, delay.field_146210_g + 1, 0);
		gui.standinTypeText("x");
		gui.standinType((char) 0, 1);
		// Key code 1 closes the screen, and closing writes the settings into the server stack's
		// tag.
		assertNull(Minecraft.func_71410_x().field_71462_r);
		// Fuse 45 and auto-store off come from the screen; "Delay" keeps 10.
		assertEquals(45, server.func_77978_p().func_74762_e("Fuse"));
		assertFalse(server.func_77978_p().func_74767_n("Auto-store current ammo"));
		assertEquals(10, server.func_77978_p().func_74771_c("Delay"));
	}

	EntityItem drop(ItemStack stack)
	{
		// Spawned at the player's position so the next tick collects it.
		EntityItem e = new EntityItem(world, player.field_70165_t, player.field_70163_u, player.field_70161_v, stack);
		world.func_72838_d(e);
		return e;
	}

	@Test
	void pickedUpAmmoGoesIntoTheLauncher()
	{
		ItemStack l = launcher();
		drop(new ItemStack(Items.field_151032_g, 5));
		Host.tick(1);
		// The five arrows go into storage slot 0 and none reach the inventory; the drop is gone
		// and exactly one pickup sound plays.
		assertEquals(5, storage(l).getStackInSlot(0).func_190916_E());
		assertFalse(player.field_71071_by.func_70431_c(new ItemStack(Items.field_151032_g)));
		assertTrue(all(EntityItem.class).isEmpty());
		assertNotNull(Sounds.repeaterAmmoCollection);
		assertEquals(Arrays.asList(Sounds.repeaterAmmoCollection), Host.clientWorld.standinSounds);
	}

	@Test
	void launcherAndAmmoPickedUpInOneTick()
	{
		// No launcher is held when both drops are collected in the same tick.
		drop(new ItemStack(FT.launcher));
		drop(new ItemStack(Items.field_151032_g, 5));
		Host.tick(1);
		assertSame(FT.launcher, player.func_184614_ca().func_77973_b());
		// The launcher ends up in the main hand and the arrows in the ordinary inventory.
		assertTrue(player.field_71071_by.func_70431_c(new ItemStack(Items.field_151032_g)));
	}

	@Test
	void pickupStoresOnlyWhatTheStorageTakesAndOnlyWithAutoStore()
	{
		ItemStack l = launcher();
		// A stack the storage does not take goes to the inventory and leaves slot 0 empty.
		drop(new ItemStack(Blocks.field_150346_d, 3));
		Host.tick(1);
		assertTrue(storage(l).getStackInSlot(0).func_190926_b());
		assertTrue(player.field_71071_by.func_70431_c(new ItemStack(Blocks.field_150346_d)));
		// With auto-store off, the snowballs also go to the inventory.
		l.func_77978_p().func_74757_a("Auto-store current ammo", false);
		drop(new ItemStack(Items.field_151126_ay, 2));
		Host.tick(1);
		assertTrue(storage(l).getStackInSlot(0).func_190926_b());
		assertTrue(player.field_71071_by.func_70431_c(new ItemStack(Items.field_151126_ay)));
	}

	@Test
	void stradRecordGivesAHeavyMeleeHit()
	{
		ItemStack l = launcher();
		EntityVillager target = new EntityVillager(world);
		target.func_70107_b(1.5, 64, 0.5);
		world.func_72838_d(target);
		float full = target.func_110143_aJ();
		player.func_71059_n(target);
		// Without the item in storage, the hit takes exactly 1 health.
		assertEquals(full - 1.0F, target.func_110143_aJ(), 0.001);
		EntityVillager second = new EntityVillager(world);
		world.func_72838_d(second);
		storage(l).insertItem(0, new ItemStack(Items.field_151088_cl), false);
		// With that item in storage slot 0, the hit takes 10.5 health and adds one to the
		// launcher's counter.
		player.func_71059_n(second);
		assertEquals(full - 10.5F, second.func_110143_aJ(), 0.001);
		assertEquals(1, l.func_77952_i());
	}

	@Test
	void waitRecordLandsTheShotAtOnce()
	{
		// A 7 by 7 stone floor at y 60 under the player.
		for (int x = -3; x <= 3; x++)
			for (int z = -3; z <= 3; z++)
				world.func_175656_a(new BlockPos(x, 60, z), Blocks.field_150348_b.func_176223_P());
		// Pitch 90, so shots head for the floor.
		player.field_70125_A = 90F;
		ItemStack l = launcher();
		l.func_77978_p().func_74757_a("Mode", false);
		player.field_71071_by.field_70462_a.set(9, new ItemStack(Items.field_151032_g, 2));
		fire();
		// Without the item in storage, the first arrow is still above y 64 right after the shot.
		assertTrue(all(EntityArrow.class).get(0).field_70163_u > 64);
		storage(l).insertItem(0, new ItemStack(Items.field_151086_cn), false);
		fire();
		// With the item in storage, the next arrow is already at y 61, just above the floor at 60.
		assertEquals(61, (int) Math.floor(all(EntityArrow.class).get(1).field_70163_u));
	}

	@Test
	void serverSendsTheStoredAmmoCountOfTheSelectedAmmo()
	{
		ItemStack server = hold(player, FT.launcher);
		Host.tick(1);
		storage(server).insertItem(0, new ItemStack(Items.field_151032_g, 7), false);
		storage(server).insertItem(1, new ItemStack(Items.field_151126_ay, 4), false);
		storage(server).insertItem(2, new ItemStack(Items.field_151032_g, 5), false);
		// One tick lets the server send the count: arrows in slots 0 and 2 give 7 + 5 = 12, and
		// the snowballs in slot 1 are not counted.
		Host.tick(1);
		assertEquals(12, Host.clientPlayer.func_184614_ca().func_77978_p().func_74762_e("Stored ammo amount"));
	}
}
