/*
 * Drives a breaker block in the shared Host world. Most tests build on poweredBreaker, which
 * places the breaker at BREAKER facing east so that it works on FRONT and stores into the chest at
 * BEHIND. Each test then sets blocks in front, advances server ticks with Host.tick and checks the
 * world, the chest slots and the sounds the client received. Settings are changed either by
 * writing the TileBreaker fields directly or through the breaker's screen. After the screen
 * closes, the test checks that a BreakerSettings message was delivered before it reads the tile
 * fields.
 */
package tornetro.finestuff.control;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import standin.Host;
import tornetro.finestuff.FT;
import tornetro.finestuff.basics.BlockDirectional;
import tornetro.finestuff.blocks.BlockBreaker;
import tornetro.finestuff.containers.ContainerBreaker;
import tornetro.finestuff.gui.GUIBreaker;
import tornetro.finestuff.network.BreakerSettings;
import tornetro.finestuff.tiles.TileBreaker;
import tornetro.finestuff.tiles.TileStrongChest;
import tornetro.satako.gui.GuiContainer2;

public class BreakerTest
{
	/**
	 * FRONT is one block east of the breaker (x=1) and BEHIND one block west (x=-1), which matches
	 * the EAST facing that poweredBreaker asserts.
	 */
	static final BlockPos BREAKER = new BlockPos(0, 64, 0), FRONT = new BlockPos(1, 64, 0), BEHIND = new BlockPos(-1, 64, 0);

	/** A breaker facing east (placed by a player standing east of it), a chest behind it, powered from above before or after it is placed. */
	static TileBreaker poweredBreaker(boolean powerFirst)
	{
		Play.fresh();
		WorldServer w = Host.serverWorld;
		// The chest goes in before the breaker, and chestSlot later reads it as a TileEntityChest
		// at BEHIND.
		w.func_175656_a(BEHIND, Blocks.field_150486_ae.func_176223_P());
		// With powerFirst, the power source above already exists when the breaker is placed, so
		// the breaker must pick up power at placement. Otherwise power arrives later as a
		// neighbour change. Either way tile.on must end up true.
		if (powerFirst)
			w.func_175656_a(BREAKER.func_177984_a(), Blocks.field_150451_bX.func_176223_P());
		// The player stands five blocks east (x=5.5) with yaw 90, and the assertion below checks
		// that this gives an EAST-facing breaker.
		Play.place(FT.breaker, BREAKER, 5.5, 64, 0.5, 90F, false);
		assertEquals(EnumFacing.EAST, w.func_180495_p(BREAKER).func_177229_b(BlockDirectional.DIRECTION));
		if (!powerFirst)
			w.func_175656_a(BREAKER.func_177984_a(), Blocks.field_150451_bX.func_176223_P());
		TileBreaker tile = (TileBreaker) w.func_175625_s(BREAKER);
		assertTrue(tile.on);
		return tile;
	}

	/**
	 * Reads slot i of the server-side chest at BEHIND. The cast fails if anything other than a
	 * chest stands there.
	 */
	static ItemStack chestSlot(int i)
	{
		return ((TileEntityChest) Host.serverWorld.func_175625_s(BEHIND)).func_70301_a(i);
	}

	@Test
	void poweredBreakerHarvestsIntoTheChestBehindAndItsItemKeepsTheSettings()
	{
		TileBreaker tile = poweredBreaker(false);
		WorldServer w = Host.serverWorld;
		assertTrue(w.func_180495_p(BREAKER).func_177229_b(BlockBreaker.on));
		// The client's own copy of the tile must also report on, so the on state has to reach the
		// client.
		assertTrue(((TileBreaker) Host.clientWorld.standinOwnTile(BREAKER)).on);
		w.func_175656_a(FRONT, Blocks.field_150348_b.func_176223_P());
		// One tick is enough: afterwards the stone in front is air and the item of the block it
		// dropped sits in chest slot 0.
		Host.tick(1);
		assertSame(Blocks.field_150350_a, w.func_180495_p(FRONT).func_177230_c());
		assertSame(Item.func_150898_a(Blocks.field_150347_e), chestSlot(0).func_77973_b());
		// Exactly one sound reaches the client, and it is the stone break sound.
		assertEquals(1, Host.clientWorld.standinSounds.size());
		assertEquals("minecraft:block.stone.break", Host.clientWorld.standinSounds.get(0).func_187503_a().toString());

		// All four settings are written straight into the tile before it is broken. They must
		// survive into the dropped item and come back out in the tile placed from it.
		tile.circular = false;
		tile.staticdistance = 4;
		tile.exclusions.add("Dirt");
		tile.destroyables.add("Sand");
		w.func_175698_g(BREAKER);
		// Looks for item entities in a box grown by one block around the breaker. Exactly one must
		// be there, and it must be the breaker item itself.
		List<EntityItem> drops = w.func_72872_a(EntityItem.class, new AxisAlignedBB(BREAKER).func_186662_g(1));
		assertEquals(1, drops.size());
		ItemStack dropped = drops.get(0).func_92059_d();
		assertSame(Item.func_150898_a(FT.breaker), dropped.func_77973_b());

		BlockPos again = new BlockPos(0, 64, 10);
		Play.place(dropped, again, 10.5, 64, 10.5, 90F, false);
		TileBreaker placed = (TileBreaker) w.func_175625_s(again);
		assertFalse(placed.circular);
		assertEquals(4, placed.staticdistance);
		assertTrue(placed.exclusions.contains("Dirt"));
		assertTrue(placed.destroyables.contains("Sand"));
	}

	@Test
	void theRecordPutInTheScreenDropsWhenTheBreakerIsBroken()
	{
		Play.fresh();
		Play.place(FT.breaker, BREAKER, 5.5, 64, 0.5, 90F, false);
		// The record goes into slot 9 of both the server and the client inventory so that both
		// sides agree on what the shift click moves.
		Host.serverPlayer.field_71071_by.func_70299_a(9, new ItemStack(Items.field_151091_cg));
		Host.clientPlayer.field_71071_by.func_70299_a(9, new ItemStack(Items.field_151091_cg));
		Play.rightClick(BREAKER);
		// a shift click on the record in the screen's inventory
		for (Slot s : Host.serverPlayer.field_71070_bA.field_75151_b)
			if (s.field_75224_c == Host.serverPlayer.field_71071_by && s.getSlotIndex() == 9)
				((GuiContainer2) Play.screen()).standinSlotClick(s.field_75222_d, 0, ClickType.QUICK_MOVE);
		Play.closeScreen();
		// After the shift click the player's slot 9 is empty, so the record has gone into the
		// breaker.
		assertTrue(Host.serverPlayer.field_71071_by.func_70301_a(9).func_190926_b());
		Host.serverPlayer.field_71134_c.func_180237_b(BREAKER);
		// Through the |=, record stays true once any drop within one block of the broken breaker
		// is the record.
		boolean record = false;
		for (EntityItem drop : Host.serverWorld.func_72872_a(EntityItem.class, new AxisAlignedBB(BREAKER).func_186662_g(1)))
			record |= drop.func_92059_d().func_77973_b() == Items.field_151091_cg;
		assertTrue(record);
	}

	@Test
	void screenSettingsMakeItDestroyOnlyItsTargets() throws Exception
	{
		TileBreaker tile = poweredBreaker(true);
		WorldServer w = Host.serverWorld;
		// Both the client GUIBreaker and the server ContainerBreaker must be open for the button
		// clicks to reach the tile.
		Play.clickServer(BREAKER);
		assertTrue(Play.screen() instanceof GUIBreaker);
		assertTrue(Host.serverPlayer.field_71070_bA instanceof ContainerBreaker);
		// As the assertions after closeScreen show, Harvest turns blockAction off, Ranged turns
		// circular off with staticdistance 1, and the typed "dirt" is added to destroyables.
		Play.screen().standinClick(Play.button("Harvest"));
		Play.screen().standinClick(Play.button("Ranged"));
		Play.type(0, "dirt");
		Play.screen().standinClick(Play.button("Add string"));
		Play.closeScreen();
		assertTrue(FT.SIMPLENETWORKWRAPPER.standinDelivered.stream().anyMatch(m -> m instanceof BreakerSettings));
		assertFalse(tile.blockAction);
		assertFalse(tile.circular);
		assertEquals(1, tile.staticdistance);
		assertTrue(tile.destroyables.contains("dirt"));
		// a number past any entry's place removes nothing
		Play.clickServer(BREAKER);
		// The value is larger than the int maximum of 2147483647, so the remove path must cope
		// with it and still keep "dirt" in the list.
		Play.type(0, "99999999999");
		Play.screen().standinClick(Play.button("Remove string"));
		Play.closeScreen();
		assertTrue(tile.destroyables.contains("dirt"));

		// destroyables holds only "dirt", so after a tick the stone in front is still there.
		w.func_175656_a(FRONT, Blocks.field_150348_b.func_176223_P());
		Host.tick(1);
		assertSame(Blocks.field_150348_b, w.func_180495_p(FRONT).func_177230_c());
		// glass, which breaks into nothing, is no target either
		w.func_175656_a(FRONT, Blocks.field_150359_w.func_176223_P());
		Host.tick(1);
		assertSame(Blocks.field_150359_w, w.func_180495_p(FRONT).func_177230_c());
		// Dirt is a target, so it is removed. Chest slot 0 stays empty because with blockAction
		// off the target is destroyed rather than harvested.
		w.func_175656_a(FRONT, Blocks.field_150346_d.func_176223_P());
		Host.tick(1);
		assertSame(Blocks.field_150350_a, w.func_180495_p(FRONT).func_177230_c());
		assertTrue(chestSlot(0).func_190926_b());
	}

	@Test
	void aPlayerBehindWithAFullInventoryKeepsTheBlockInPlace()
	{
		Play.fresh();
		WorldServer w = Host.serverWorld;
		Play.place(FT.breaker, BREAKER, 5.5, 64, 0.5, 90F, false);
		// No chest stands behind here. The player is moved to x=-0.5, inside the BEHIND cell, and
		// is the only place the drop could go.
		w.func_175656_a(BREAKER.func_177984_a(), Blocks.field_150451_bX.func_176223_P());
		Host.serverPlayer.func_70107_b(-0.5, 64, 0.5);
		// All 36 main inventory slots hold 64-stacks, so nothing more fits, and the stone in front
		// must therefore stay.
		for (int i = 0; i < 36; i++)
			Host.serverPlayer.field_71071_by.func_70299_a(i, new ItemStack(Items.field_151103_aS, 64));
		w.func_175656_a(FRONT, Blocks.field_150348_b.func_176223_P());
		Host.tick(1);
		assertSame(Blocks.field_150348_b, w.func_180495_p(FRONT).func_177230_c());
	}

	@Test
	void upgradesExclusionsAndLockedBoxes()
	{
		TileBreaker tile = poweredBreaker(true);
		WorldServer w = Host.serverWorld;
		// A container built directly on the tile, with no screen open. Slot 0 is the upgrade slot:
		// it refuses a plain block but accepts the record.
		ContainerBreaker container = new ContainerBreaker(tile, Host.serverPlayer);
		Slot upgrade = container.func_75139_a(0);
		assertFalse(upgrade.func_75214_a(new ItemStack(Blocks.field_150348_b)));
		assertTrue(upgrade.func_75214_a(new ItemStack(Items.field_151091_cg)));

		// chirp: silk touch, the stone itself
		tile.upgradeHandler.insertItem(0, new ItemStack(Items.field_151091_cg), false);
		// With the record inserted straight into upgradeHandler slot 0 (not simulated), the stone
		// itself rather than its usual drop ends up in chest slot 0.
		w.func_175656_a(FRONT, Blocks.field_150348_b.func_176223_P());
		Host.tick(1);
		assertSame(Item.func_150898_a(Blocks.field_150348_b), chestSlot(0).func_77973_b());
		// and glass, which has no drops of its own
		tile.circular = false;
		w.func_175656_a(FRONT, Blocks.field_150359_w.func_176223_P());
		Host.tick(1);
		// Glass lands in slot 1, after the stone already in slot 0.
		assertSame(Item.func_150898_a(Blocks.field_150359_w), chestSlot(1).func_77973_b());

		// an excluded block is skipped, or deleted without drops in destroy-filter mode
		tile.exclusions.add("Dirt");
		// With "Dirt" excluded, dirt placed in front is still there after a tick.
		w.func_175656_a(FRONT, Blocks.field_150346_d.func_176223_P());
		Host.tick(1);
		assertSame(Blocks.field_150346_d, w.func_180495_p(FRONT).func_177230_c());
		// filterMode true makes the excluded dirt a block to delete: the next tick removes it and
		// nothing reaches chest slot 2.
		tile.filterMode = true;
		Host.tick(1);
		assertSame(Blocks.field_150350_a, w.func_180495_p(FRONT).func_177230_c());
		assertTrue(chestSlot(2).func_190926_b());

		// sound mode 0: the breaker stays silent
		FT.breakerSoundMode = 0;
		Host.clientWorld.standinSounds.clear();
		w.func_175656_a(FRONT, Blocks.field_150346_d.func_176223_P());
		Host.tick(1);
		// breakerSoundMode is a shared static, so it is restored to 1 before the assertions. A
		// failing check then cannot leave later tests silent.
		FT.breakerSoundMode = 1;
		assertSame(Blocks.field_150350_a, w.func_180495_p(FRONT).func_177230_c());
		assertTrue(Host.clientWorld.standinSounds.isEmpty());

		// a locked box is left alone
		w.func_175656_a(FRONT, FT.strongChest.func_176223_P());
		((TileStrongChest) w.func_175625_s(FRONT)).setLocked(true);
		Host.tick(1);
		assertSame(FT.strongChest, w.func_180495_p(FRONT).func_177230_c());
		// ranged: skipping the box at the range limit does not take the sweep past it
		tile.circular = true;
		// rangeLimit 1 with currentDistance 1 puts the sweep at the locked box. The stone one
		// block further east must still be there after two ticks.
		tile.rangeLimit = 1;
		tile.currentDistance = 1;
		w.func_175656_a(FRONT.func_177974_f(), Blocks.field_150348_b.func_176223_P());
		Host.tick(2);
		assertSame(Blocks.field_150348_b, w.func_180495_p(FRONT.func_177974_f()).func_177230_c());
	}
}
