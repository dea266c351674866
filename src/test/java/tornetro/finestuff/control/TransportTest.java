/*
 * Tests the transporter moving a structure of holders and the blocks they carry, and the hybrid
 * holder relaying a breaker's drops. structure builds the common case and powerFromWest triggers
 * the move one block east. Results are read from block states, tile contents, player positions and
 * the server player's chat, which Play.chat joins line by line.
 */
package tornetro.finestuff.control;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import standin.Host;
import tornetro.finestuff.FT;
import tornetro.finestuff.gui.GUITransporter;
import tornetro.finestuff.network.MoverSettings;
import tornetro.finestuff.tiles.TileBreaker;
import tornetro.finestuff.tiles.TileHolder;
import tornetro.finestuff.tiles.TileHybridHolder;
import tornetro.finestuff.tiles.TileRemoteActivator;
import tornetro.satako.BlockData;

public class TransportTest
{
	/**
	 * HOLDER is east of TRANSPORTER, and CARGO is directly above HOLDER.
	 */
	static final BlockPos TRANSPORTER = new BlockPos(0, 64, 0), HOLDER = new BlockPos(1, 64, 0), CARGO = new BlockPos(1, 65, 0);

	/** A transporter with a holder east of it (its side to the transporter closed) carrying a chest on top; a signal from the west moves it east. */
	static WorldServer structure()
	{
		Play.fresh();
		Play.place(FT.blockTransporter, TRANSPORTER, 0.5, 70, 0.5, 0F, false);
		Play.place(FT.holder, HOLDER, 0.5, 70, 0.5, 0F, false);
		// The face passed to click chooses which side of the holder closes.
		Play.click(Host.serverPlayer, Host.serverWorld, HOLDER, ItemStack.field_190927_a, EnumFacing.WEST);
		Play.place(new ItemStack(Blocks.field_150486_ae), CARGO, 0.5, 70, 0.5, 0F, false);
		((TileEntityChest) Host.serverWorld.func_175625_s(CARGO)).func_70299_a(0, new ItemStack(Blocks.field_150346_d, 5));
		// The world holds a chest with 5 items in slot 0 on the holder.
		return Host.serverWorld;
	}

	/** As a lever would: the block west of the transporter turns into a power source (a change from air is ignored). */
	static void powerFromWest()
	{
		Host.serverWorld.func_175656_a(TRANSPORTER.func_177976_e(), Blocks.field_150348_b.func_176223_P());
		// A plain block goes in first, so the power source replaces a block rather than air; the 2
		// ticks then let the transporter act.
		Host.serverWorld.func_175656_a(TRANSPORTER.func_177976_e(), Blocks.field_150451_bX.func_176223_P());
		Host.tick(2);
	}

	@Test
	void signalMovesTheHolderWithItsBlockTileAndRider()
	{
		WorldServer w = structure();
		// a player simulator's fake player is among the world's players told of the move
		Play.place(FT.playerSimulator, new BlockPos(5, 64, 5), 0.5, 70, 0.5, 0F, false);
		// a remote activator's link to the chest follows it
		Play.place(FT.blockRemoteController, new BlockPos(5, 64, 8), 0.5, 70, 0.5, 0F, false);
		TileRemoteActivator remoter = (TileRemoteActivator) w.func_175625_s(new BlockPos(5, 64, 8));
		// Link 0 is pointed at the chest by hand; after the move it must point one block east.
		remoter.connections[0] = new BlockData(w.func_180495_p(CARGO), CARGO, null);
		// The player stands on the chest at x 1.5, y 66, and must ride along to x 2.5.
		Host.serverPlayer.func_70080_a(1.5, 66, 0.5, 0, 0);
		powerFromWest();
		assertEquals(CARGO.func_177974_f(), remoter.connections[0].position);
		// HOLDER's old spot is air, and the holder, the chest and its 5 items are all one block
		// east.
		assertSame(Blocks.field_150350_a, w.func_180495_p(HOLDER).func_177230_c());
		assertSame(FT.holder, w.func_180495_p(HOLDER.func_177974_f()).func_177230_c());
		assertSame(Blocks.field_150486_ae, w.func_180495_p(CARGO.func_177974_f()).func_177230_c());
		assertEquals(5, ((TileEntityChest) w.func_175625_s(CARGO.func_177974_f())).func_70301_a(0).func_190916_E());
		assertEquals(2.5, Host.serverPlayer.field_70165_t, 1e-6);
	}

	@Test
	void blockedMoveIsReportedAndNothingMoves()
	{
		WorldServer w = structure();
		// A block is put where the chest would go; the message names it with its coordinates 2 65
		// 0.
		w.func_175656_a(CARGO.func_177974_f(), Blocks.field_150343_Z.func_176223_P());
		Host.serverPlayer.func_70080_a(0.5, 70, 0.5, 0, 0);
		powerFromWest();
		// Both the holder and the chest stay where they were.
		assertSame(FT.holder, w.func_180495_p(HOLDER).func_177230_c());
		assertSame(Blocks.field_150486_ae, w.func_180495_p(CARGO).func_177230_c());
		assertTrue(Play.chat(Host.serverPlayer).contains("is blocked by Obsidian at 2 65 0"), Play.chat(Host.serverPlayer));
	}

	@Test
	void aHolderNextToTheHeightLimitAnywhereInTheStructureStopsAnUpwardMove()
	{
		Play.fresh();
		WorldServer w = Host.serverWorld;
		// The transporter and the lower holder are at y 253, and the upper holder at 254.
		BlockPos transporter = new BlockPos(0, 253, 0), lower = new BlockPos(1, 253, 0), upper = lower.func_177984_a();
		Play.place(FT.blockTransporter, transporter, 0.5, 250, 0.5, 0F, false);
		Play.place(FT.holder, lower, 0.5, 250, 0.5, 0F, false);
		Play.click(Host.serverPlayer, w, lower, ItemStack.field_190927_a, EnumFacing.WEST);
		Play.place(FT.holder, upper, 0.5, 250, 0.5, 0F, false);
		// This time the power source goes below the transporter, and the move is upward.
		w.func_175656_a(transporter.func_177977_b(), Blocks.field_150348_b.func_176223_P());
		w.func_175656_a(transporter.func_177977_b(), Blocks.field_150451_bX.func_176223_P());
		Host.tick(2);
		assertTrue(Play.chat(Host.serverPlayer).contains("Attempt to move above height limit"));
		// Neither holder moved.
		assertSame(FT.holder, w.func_180495_p(lower).func_177230_c());
		assertSame(FT.holder, w.func_180495_p(upper).func_177230_c());
	}

	@Test
	void screenRemapsTheSignalSideAndAClosedHolderSideLeavesItsBlockBehind()
	{
		WorldServer w = structure();
		// An empty-hand click with the default up face closes the holder's top side.
		Play.clickServer(HOLDER);
		assertTrue(((TileHolder) w.func_175625_s(HOLDER)).closedSides.contains(EnumFacing.UP));
		// A client-side click on the transporter opens its settings screen.
		Play.click(Host.clientPlayer, Host.clientWorld, TRANSPORTER, ItemStack.field_190927_a);
		assertTrue(Play.screen() instanceof GUITransporter);
		// the row of a west signal, the column of north
		Play.screen().standinClick(Play.button(EnumFacing.NORTH.func_176745_a() + 6 * EnumFacing.WEST.func_176745_a()));
		// With six faces to a row, the id clicked above is 6 × 4 (west) + 2 (north) = 26.
		Play.closeScreen();
		assertTrue(FT.SIMPLENETWORKWRAPPER.standinDelivered.stream().anyMatch(m -> m instanceof MoverSettings));
		// A west signal now moves the holder north, and the closed top leaves the chest at CARGO.
		powerFromWest();
		assertSame(Blocks.field_150486_ae, w.func_180495_p(CARGO).func_177230_c());
		assertSame(FT.holder, w.func_180495_p(HOLDER.func_177978_c()).func_177230_c());

		// a player pushing against a holder climbs it
		EntityPlayer p = Host.serverPlayer;
		// The player stands just east of the moved holder at (1, 64, -1).
		p.func_70080_a(2.35, 64, -0.5, 0, 0);
		// The player is marked as pushing against a block and as having fallen 3; one tick later
		// vertical motion must be 0.2 and the fall reset to 0.
		p.field_70123_F = true;
		p.field_70143_R = 3;
		Host.tick(1);
		assertEquals(0.2, p.field_70181_x, 1e-6);
		assertEquals(0, p.field_70143_R, 1e-6);
	}

	@Test
	void fineToolOnATransferScaffoldingSwitchesTheBreakerAndItRelaysTheDrops()
	{
		Play.fresh();
		WorldServer w = Host.serverWorld;
		BlockPos breaker = new BlockPos(0, 64, 0), h1 = new BlockPos(-1, 64, 0), h2 = new BlockPos(-2, 64, 0), chest = new BlockPos(-3, 64, 0);
		// The breaker acts on its east side, where the stone goes.
		Play.place(FT.breaker, breaker, 5.5, 64, 0.5, 90F, false);
		// Two hybrid holders run west from the breaker to the chest at x -3 and form the chain the
		// drops pass along.
		Play.place(FT.hybridholder, h1, 0.5, 70, 0.5, 0F, false);
		Play.place(FT.hybridholder, h2, 0.5, 70, 0.5, 0F, false);
		w.func_175656_a(chest, Blocks.field_150486_ae.func_176223_P());
		w.func_175656_a(breaker.func_177974_f(), Blocks.field_150348_b.func_176223_P());

		// One fine-tool click on h1 powers it and switches the breaker on; the second click at the
		// end switches it off.
		Play.click(Host.serverPlayer, w, h1, new ItemStack(FT.fineTool));
		assertTrue(((TileHybridHolder) w.func_175625_s(h1)).isPowered);
		assertTrue(((TileBreaker) w.func_175625_s(breaker)).on);
		Host.tick(1);
		// After one tick the east block is gone and its drop is in the chest's slot 0.
		assertSame(Blocks.field_150350_a, w.func_180495_p(breaker.func_177974_f()).func_177230_c());
		TileEntityChest back = (TileEntityChest) w.func_175625_s(chest);
		assertSame(Item.func_150898_a(Blocks.field_150347_e), back.func_70301_a(0).func_77973_b());
		// a box in front is emptied into the chest at the end of the chain, then taken itself
		BlockPos box = breaker.func_177982_a(2, 0, 0);
		w.func_175656_a(box, Blocks.field_150486_ae.func_176223_P());
		((TileEntityChest) w.func_175625_s(box)).func_70299_a(0, new ItemStack(Blocks.field_150346_d, 5));
		Host.tick(1);
		assertSame(Blocks.field_150350_a, w.func_180495_p(box).func_177230_c());
		// Slot 1 gets the box's 5 items and slot 2 the box itself as an item, so the contents
		// arrive before the broken container.
		assertEquals(5, back.func_70301_a(1).func_190916_E());
		assertSame(Item.func_150898_a(Blocks.field_150486_ae), back.func_70301_a(2).func_77973_b());

		Play.click(Host.serverPlayer, w, h1, new ItemStack(FT.fineTool));
		assertFalse(((TileBreaker) w.func_175625_s(breaker)).on);
	}

	@Test
	void hybridHolderOffersTheDropsToEachNeighbourOnTheFaceThatTouchesIt()
	{
		Play.fresh();
		WorldServer w = Host.serverWorld;
		BlockPos breaker = new BlockPos(0, 64, 0), holder = new BlockPos(-1, 64, 0), chest = new BlockPos(-2, 64, 0);
		Play.place(FT.breaker, breaker, 5.5, 64, 0.5, 90F, false);
		Play.place(FT.hybridholder, holder, 0.5, 70, 0.5, 0F, false);
		// a disenchanter's top takes only its own inputs, so the cobblestone goes on to the chest
		w.func_175656_a(holder.func_177977_b(), FT.disenchanter.func_176223_P());
		w.func_175656_a(chest, Blocks.field_150486_ae.func_176223_P());
		w.func_175656_a(breaker.func_177974_f(), Blocks.field_150348_b.func_176223_P());
		// As in the previous test, the fine-tool click on the holder starts the breaker.
		Play.click(Host.serverPlayer, w, holder, new ItemStack(FT.fineTool));
		Host.tick(1);
		// The drop ends up in the chest west of the holder after the disenchanter below declines
		// it.
		assertSame(Item.func_150898_a(Blocks.field_150347_e), ((TileEntityChest) w.func_175625_s(chest)).func_70301_a(0).func_77973_b());
	}
}
