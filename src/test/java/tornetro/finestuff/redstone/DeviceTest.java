/*
 * Tests the redstone devices, each in a world the test builds itself with the Rs helpers. Blocks
 * are placed by clicked face, powered and unpowered, and their output is read side by side after
 * set numbers of ticks. Screens are driven through their buttons, slots and text fields, then
 * closed before the next ticks. Other checks cover light opacity, sounds the client world heard,
 * container slot maps, and the sliding door's progress and collision box.
 */
package tornetro.finestuff.redstone;

import static org.junit.jupiter.api.Assertions.*;
import static tornetro.finestuff.redstone.Rs.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.BlockDoor;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import standin.Host;
import tornetro.finestuff.FT;
import tornetro.finestuff.blocks.BlockSlidingDoor;
import tornetro.finestuff.containers.ContainerSlotDetector;
import tornetro.finestuff.gui.GUIBlockDetector;
import tornetro.finestuff.gui.GuiItemCounter;
import tornetro.finestuff.gui.GuiSlotDetector;
import tornetro.finestuff.registration.FineBlocks;
import tornetro.finestuff.registration.FineSounds;
import tornetro.finestuff.tiles.TileSlidingDoor;

/** R13-R21: cable, switch, light gate, detectors, counters, siren and sliding door. */
class DeviceTest
{
	/**
	 * The host is loaded once for the class, and each test builds its own world.
	 */
	@BeforeAll
	static void load()
	{
		Host.load();
	}

	/**
	 * The light gate test expects 255 while the gate is closed and 0 while it is powered.
	 */
	private static int opacity(World w, BlockPos pos)
	{
		return w.func_180495_p(pos).getLightOpacity(w, pos);
	}

	@Test
	void cableNetworkIsOnWhileAnyPieceIsPoweredFromOutside()
	{
		world();
		BlockPos end = P.func_177967_a(EnumFacing.EAST, 2);
		for (int i = 0; i < 3; i++)
			place(FT.signalCable, P.func_177967_a(EnumFacing.EAST, i), EnumFacing.UP);
		place(FT.blockswitch, P.func_177976_e(), EnumFacing.UP);
		click(P.func_177976_e(), EnumFacing.UP, false);
		Host.tick(2);
		assertEquals(15, out(end, EnumFacing.EAST));
		// power that comes only from the network itself does not hold it on
		click(P.func_177976_e(), EnumFacing.UP, false);
		Host.tick(2);
		// Once switched off, both ends drop to 0, because cables powering each other do not keep
		// the network on.
		assertEquals(0, out(end, EnumFacing.EAST));
		assertEquals(0, out(P, EnumFacing.EAST));
	}

	@Test
	void switchTogglesPowerOnEverySide()
	{
		world();
		place(FT.blockswitch, P, EnumFacing.UP);
		assertEquals(0, out(P, EnumFacing.UP));
		click(P, EnumFacing.UP, false);
		assertEquals(15, out(P, EnumFacing.UP));
		// One click gives 15 on every side, and the next click turns it off.
		assertEquals(15, out(P, EnumFacing.WEST));
		click(P, EnumFacing.UP, false);
		assertEquals(0, out(P, EnumFacing.WEST));
	}

	@Test
	void lightGateLetsLightThroughWhilePowered()
	{
		World w = world();
		place(FT.lightGate, P, EnumFacing.UP);
		assertEquals(255, opacity(w, P));
		power(P.func_177984_a());
		assertEquals(0, opacity(w, P));
		unpower(P.func_177984_a());
		assertEquals(255, opacity(w, P));
	}

	@Test
	void energyDetectorScalesTheEnergyBehindIt()
	{
		World w = world();
		place(FT.energyCable, P, EnumFacing.UP);
		// the clicked face, not the direction of the player to the south
		place(FT.energyDetector, P, EnumFacing.EAST);
		BlockPos detector = P.func_177974_f();
		assertEquals(EnumFacing.EAST, dir(detector));
		set(detector.func_177974_f(), FT.lightGate);
		// 800 FE in the cable behind the detector gives level 7 on its east face, while the up
		// face stays 0.
		w.func_175625_s(P).getCapability(CapabilityEnergy.ENERGY, EnumFacing.EAST).receiveEnergy(800, false);
		assertEquals(7, out(detector, EnumFacing.EAST));
		assertEquals(0, out(detector, EnumFacing.UP));
		// the detector's 3-tick poll tells the light gate in front
		Host.tick(3);
		assertEquals(0, opacity(w, detector.func_177974_f()));
	}

	@Test
	void itemCounterComparesTheInventoryBehindWithTheScreensTarget()
	{
		World w = world();
		set(P, Blocks.field_150486_ae);
		IItemHandler chest = w.func_175625_s(P).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
		chest.insertItem(0, new ItemStack(Blocks.field_150347_e, 8), false);
		place(FT.itemCounter, P, EnumFacing.EAST);
		BlockPos counter = P.func_177974_f();
		// no target: on while the inventory holds anything
		Host.tick(2);
		// With no target, the 8 items held give 15 on the up face and 0 on the west face, toward
		// the inventory.
		assertEquals(15, out(counter, EnumFacing.UP));
		assertEquals(0, out(counter, EnumFacing.WEST));
		click(counter, EnumFacing.UP, false);
		GuiItemCounter gui = (GuiItemCounter) screen();
		Host.serverPlayer.field_71071_by.func_70437_b(new ItemStack(Blocks.field_150347_e, 10));
		// A cursor of 10 clicked into slot 0 sets the target to 10, and the server cursor is then
		// cleared.
		gui.standinSlotClick(0, 0, ClickType.PICKUP);
		Host.serverPlayer.field_71071_by.func_70437_b(ItemStack.field_190927_a);
		assertTrue(gui.standinClick(button("More than")));
		close();
		Host.tick(2);
		// 8 is not more than 10, so the output is 0; 3 more make 11 and turn it on.
		assertEquals(0, out(counter, EnumFacing.UP));
		chest.insertItem(1, new ItemStack(Blocks.field_150347_e, 3), false);
		Host.tick(2);
		assertEquals(15, out(counter, EnumFacing.UP));
		chest.insertItem(2, new ItemStack(Blocks.field_150348_b, 30), false);
		chest.extractItem(0, 2, false);
		Host.tick(2);
		// The 30 of another item are not counted, so taking 2 leaves 9 of the target and the
		// output drops to 0.
		assertEquals(0, out(counter, EnumFacing.UP));
	}

	@Test
	void blockDetectorFindsTheNamesTypedIntoItsScreen()
	{
		world();
		set(P, Blocks.field_150347_e);
		place(FT.detector, P, EnumFacing.EAST);
		BlockPos detector = P.func_177974_f();
		set(detector.func_177967_a(EnumFacing.EAST, 4), Blocks.field_150347_e);
		click(detector, EnumFacing.UP, true);
		assertTrue(screen() instanceof GUIBlockDetector);
		// Field 0 takes the name to add, and field 1 takes the range of 5.
		fill(field(0), "cobblestone");
		assertTrue(screen().standinClick(button("Add name")));
		fill(field(1), "5");
		// a minus typed after it stays out of the number field
		screen().standinTypeText("-");
		close();
		Host.tick(6);
		// The match four blocks east is within range 5, so the output is 15; after unpower at that
		// spot nothing matches.
		assertEquals(15, out(detector, EnumFacing.UP));
		unpower(detector.func_177967_a(EnumFacing.EAST, 4));
		Host.tick(6);
		assertEquals(0, out(detector, EnumFacing.UP));
		// a partial name within range is found too
		set(detector.func_177967_a(EnumFacing.EAST, 2), Blocks.field_150348_b);
		click(detector, EnumFacing.UP, true);
		fill(field(0), "ton");
		screen().standinClick(button("Add name"));
		screen().standinClick(button("Exact"));
		// a name added after the first row is deleted gets a row of its own
		screen().standinClick(screen().standinButtons().stream().filter(b -> "Delete".equals(b.field_146126_j)).findFirst().get());
		fill(field(0), "dirt");
		screen().standinClick(button("Add name"));
		// The two Delete buttons sit at different heights, so each name has its own row.
		assertEquals(2, screen().standinButtons().stream().filter(b -> "Delete".equals(b.field_146126_j)).map(b -> b.field_146129_i).distinct().count());
		close();
		Host.tick(6);
		assertEquals(15, out(detector, EnumFacing.UP));
	}

	@Test
	void slotDetectorShowsTheSlotsOfTheInventoriesBesideIt()
	{
		world();
		place(FT.slotDetector, P, EnumFacing.UP);
		set(P.func_177978_c(), Blocks.field_150486_ae);
		click(P, EnumFacing.UP, false);
		assertTrue(screen() instanceof GuiSlotDetector);
		ContainerSlotDetector container = (ContainerSlotDetector) Host.serverPlayer.field_71070_bA;
		assertEquals(1, container.facingSlotMap.size());
		// Only the inventory set north is seen, with its 27 slots listed for that side.
		assertEquals(27, container.facingSlotMap.get(EnumFacing.NORTH).size());
	}

	@Test
	void sirenSoundsEveryTwelveSecondsWhilePowered()
	{
		world();
		place(FineBlocks.siren, P, EnumFacing.UP);
		java.util.List<SoundEvent> sounds = Host.clientWorld.standinSounds;
		power(P.func_177984_a());
		Host.tick(1);
		// The first sound plays on the first powered tick and the next 240 or 241 ticks later,
		// which is twelve seconds at 20 ticks a second.
		assertEquals(1, sounds.size());
		assertSame(FineSounds.siren, sounds.get(0));
		Host.tick(239);
		assertEquals(1, sounds.size());
		Host.tick(2);
		assertEquals(2, sounds.size());
		unpower(P.func_177984_a());
		Host.tick(300);
		assertEquals(2, sounds.size());
		power(P.func_177984_a());
		Host.tick(1);
		// Unpowered for 300 ticks the siren stays silent, and powering it again sounds at once.
		assertEquals(3, sounds.size());
	}

	@Test
	void slidingDoorSlidesBothHalvesWithRedstone()
	{
		World w = world();
		assertSame(FT.doorItem, Item.func_150898_a(FT.slidingDoor));
		place(FT.slidingDoor, P, EnumFacing.UP);
		BlockPos top = P.func_177984_a();
		assertEquals(BlockDoor.EnumDoorHalf.UPPER, w.func_180495_p(top).func_177229_b(BlockSlidingDoor.DOOR_HALF));
		TileSlidingDoor lower = (TileSlidingDoor) w.func_175625_s(P), upper = (TileSlidingDoor) w.func_175625_s(top);
		power(P.func_177976_e());
		Host.tick(1);
		assertTrue(lower.opening && upper.opening);
		// Opening counts down from 31 after the first tick to 0 after 31 more.
		assertEquals(31, upper.openingProgress);
		Host.tick(31);
		assertEquals(0, lower.openingProgress);
		assertEquals(0, upper.openingProgress);
		// The open upper half's box starts at x −1, a full block to the side.
		assertEquals(-1D, w.func_180495_p(top).func_185900_c(w, top).field_72340_a, 1e-9);
		// what a mob's path finder is told of the open door, then of the closed one
		assertEquals(PathNodeType.DOOR_OPEN, FT.slidingDoor.getAiPathNodeType(w.func_180495_p(top), w, top, null));
		unpower(P.func_177976_e());
		Host.tick(33);
		assertTrue(lower.closing && upper.closing);
		// 33 ticks after unpowering, both halves report closing with progress 32, and the box is
		// back at z 0.4375.
		assertEquals(32, upper.closingProgress);
		assertEquals(0.4375D, w.func_180495_p(top).func_185900_c(w, top).field_72339_c, 1e-9);
		assertEquals(PathNodeType.DOOR_IRON_CLOSED, FT.slidingDoor.getAiPathNodeType(w.func_180495_p(top), w, top, null));
		// breaking one half removes the other
		Host.serverPlayer.field_71134_c.func_180237_b(top);
		assertTrue(w.func_175623_d(P));
	}
}
