/*
 * Drives single machines through the server world and the client screens. Each test starts from
 * Play.fresh, places a block as the server player, then clicks, runs Host.tick and reads the
 * tile's fields. The hostilizer's range serves as a visible counter: item clicks raise it and
 * empty-hand clicks lower it, so other machines' clicks on it can be counted.
 */
package tornetro.finestuff.control;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.ForgeChunkManager;
import standin.Host;
import tornetro.finestuff.FT;
import tornetro.finestuff.FTTools;
import tornetro.finestuff.containers.ContainerPlayerSimulator;
import tornetro.finestuff.gui.GuiEXPStorage;
import tornetro.finestuff.gui.GuiPlayerSimulator;
import tornetro.finestuff.registration.FineBlocks;
import tornetro.finestuff.tiles.TileEXPStorage;
import tornetro.finestuff.tiles.TileHostilizer;
import tornetro.finestuff.tiles.TilePlayerSimulator;

public class MachinesTest
{
	/**
	 * EAST is the x+1 neighbour of POS; the simulator test puts the hostilizer there as the block
	 * the simulator clicks.
	 */
	static final BlockPos POS = new BlockPos(0, 64, 0), EAST = new BlockPos(1, 64, 0);

	@Test
	void playerSimulatorClicksTheBlockInFrontWithItsRightHandItemAndPicksUpItems()
	{
		Play.fresh();
		WorldServer w = Host.serverWorld;
		Play.place(FT.hostilizer, EAST, 0.5, 70, 0.5, 0F, false);
		// The placer stands at x 5.5 with yaw 90; the later range check shows that the simulator's
		// front then meets the hostilizer at EAST.
		Play.place(FT.playerSimulator, POS, 5.5, 64, 0.5, 90F, false);
		TilePlayerSimulator sim = (TilePlayerSimulator) w.func_175625_s(POS);
		assertTrue(w.field_73010_i.contains(sim.fakePlayer));
		// The fake player stands at the machine block's centre x of 0.5, not where the placing
		// player stood.
		assertEquals(0.5, sim.fakePlayer.field_70165_t, 1e-6);

		Play.clickServer(POS);
		assertTrue(Play.screen() instanceof GuiPlayerSimulator);
		assertTrue(Host.serverPlayer.field_71070_bA instanceof ContainerPlayerSimulator);
		// After the "Leave items" button is clicked, pickupItems is expected to be true.
		Play.screen().standinClick(Play.button("Leave items"));
		Play.closeScreen();
		assertTrue(sim.pickupItems);

		// Slot 0 of rightHand holds the item the fake player clicks with.
		sim.rightHand.setStackInSlot(0, new ItemStack(Items.field_151103_aS));
		// Three items are dropped one block above the EAST column for the simulator to collect.
		EntityItem loose = new EntityItem(w, 1.5, 65, 0.5, new ItemStack(Blocks.field_150346_d, 3));
		w.func_72838_d(loose);
		Host.tick(21);
		// The hostilizer starts at range 1 (two item clicks give 3 in the hostilizer test), so 2
		// means exactly one item click reached it during the 21 ticks.
		assertEquals(2, ((TileHostilizer) w.func_175625_s(EAST)).range);
		// All 3 items land in slot 0 of the simulator's inventory, and the loose entity is marked
		// dead.
		assertEquals(3, sim.itemHandler.getStackInSlot(0).func_190916_E());
		assertTrue(loose.field_70128_L);

		// with shift the held item is used instead of the block
		Play.clickServer(POS);
		// The "No Shift" button makes the fake player sneak, which the next assertion confirms.
		Play.screen().standinClick(Play.button("No Shift"));
		Play.closeScreen();
		assertTrue(sim.fakePlayer.func_70093_af());
		Host.tick(20);
		// Range is still 2 after 20 more ticks, so the block's own click handling no longer ran.
		assertEquals(2, ((TileHostilizer) w.func_175625_s(EAST)).range);
	}

	@Test
	void expStorageScreenPutsAndTakesAllExperienceOnce()
	{
		Play.fresh();
		Play.place(FT.expStorage, POS, 0.5, 70, 0.5, 0F, false);
		TileEXPStorage tile = (TileEXPStorage) Host.serverWorld.func_175625_s(POS);
		// The screen is opened through the client-side click path, so the later button clicks
		// start on the client.
		Play.rightClick(POS);
		assertTrue(Play.screen() instanceof GuiEXPStorage);
		// points picked up, and given to the client player by the server's experience packet, then put in
		for (int points : new int[] { 600, 30, 100 })
		{
			Host.serverPlayer.func_71023_q(points);
			Host.clientPlayer.func_71023_q(points);
			// Each put empties both players; the three deposits add up to 600 + 30 + 100 = 730
			// points.
			assertTrue(Play.screen().standinClick(Play.button("Put all experience")));
		}
		assertEquals(0, FTTools.getPlayerXP(Host.serverPlayer));
		assertEquals(0, FTTools.getPlayerXP(Host.clientPlayer));
		assertEquals(730, tile.totalExperience);
		// 22 is the level that the 730 summed points reach.
		assertEquals(22, tile.totalLevels);
		// The client world's own copy of the tile already shows 730, so the stored total reaches
		// the client by the time the click returns.
		assertEquals(730, ((TileEXPStorage) Host.clientWorld.standinOwnTile(POS)).totalExperience);

		assertTrue(Play.screen().standinClick(Play.button("Take all experience")));
		// Taking gives all 730 points back to both players and leaves the tile at 0.
		assertEquals(730, FTTools.getPlayerXP(Host.serverPlayer));
		assertEquals(730, FTTools.getPlayerXP(Host.clientPlayer));
		assertEquals(0, tile.totalExperience);
		// These pin the level curve: levels 16 and 17 need 352 and 394 points, so 351 points is
		// still level 15, and level 30 needs 1395.
		assertEquals(352, FTTools.getExperienceForLevel(16));
		assertEquals(394, FTTools.getExperienceForLevel(17));
		assertEquals(15, FTTools.getLevelForExperience(351));
		assertEquals(1395, FTTools.getExperienceForLevel(30));
	}

	@Test
	void chunkKeeperForcesItsChunkUntilBroken()
	{
		Play.fresh();
		WorldServer w = Host.serverWorld;
		BlockPos pos = new BlockPos(40, 64, 40);
		// Block (40, 64, 40) lies in chunk (2, 2); placing the keeper must force that chunk and
		// record a ticket under the block position in FT.chunkTickets.
		Play.place(FineBlocks.chunkKeeper, pos, 40.5, 70, 40.5, 0F, false);
		assertTrue(ForgeChunkManager.getPersistentChunksFor(w).containsKey(new ChunkPos(pos)));
		assertTrue(FT.chunkTickets.containsKey(pos));
		// the world saved and loaded again: the keeper's ticket forces its chunk again
		ForgeChunkManager.standinReload(w);
		assertTrue(ForgeChunkManager.getPersistentChunksFor(w).containsKey(new ChunkPos(pos)));
		// Removing the block must release the forced chunk and drop the ticket entry.
		w.func_175698_g(pos);
		assertFalse(ForgeChunkManager.getPersistentChunksFor(w).containsKey(new ChunkPos(pos)));
		assertFalse(FT.chunkTickets.containsKey(pos));
	}

	@Test
	void spawnerCatalogueStackSetsTheMobOfThePlacedSpawner()
	{
		Play.fresh();
		WorldServer w = Host.serverWorld;
		NonNullList<ItemStack> list = NonNullList.func_191196_a();
		// This fills list with the spawner's stacks for FT.spawnertab; the loop keeps the one
		// whose display name is "VillagerGolem Spawner".
		FT.spawner.func_149666_a(FT.spawnertab, list);
		ItemStack golem = null;
		for (ItemStack s : list)
		{
			assertNotEquals("Item Spawner", s.func_82833_r());
			if (s.func_82833_r().equals("VillagerGolem Spawner"))
				golem = s;
		}
		Host.serverPlayer.func_70080_a(0.5, 64, 3.5, 0, 0);
		Play.place(golem, POS, 0.5, 64, 3.5, 0F, false);
		// After 30 ticks an iron golem must exist within 5 blocks of POS, so the stack's data set
		// the placed spawner's mob.
		Host.tick(30);
		assertFalse(w.func_72872_a(EntityIronGolem.class, new AxisAlignedBB(POS).func_186662_g(5)).isEmpty());
	}

	@Test
	void hostilizerRangeFollowsClicksAndMobsInRangeGetATargetTask()
	{
		Play.fresh();
		WorldServer w = Host.serverWorld;
		Play.place(FT.hostilizer, POS, 0.5, 70, 0.5, 0F, false);
		TileHostilizer tile = (TileHostilizer) w.func_175625_s(POS);
		// Two clicks with this item raise the range from 1 to 3, and one empty-hand click then
		// lowers it to 2.
		Play.click(Host.serverPlayer, w, POS, new ItemStack(Items.field_151103_aS));
		Play.click(Host.serverPlayer, w, POS, new ItemStack(Items.field_151103_aS));
		assertEquals(3, tile.range);
		Play.click(Host.serverPlayer, w, POS, ItemStack.field_190927_a);
		assertEquals(2, tile.range);
		// Play.chat ends every line with a newline, so endsWith checks the last message.
		assertTrue(Play.chat(Host.serverPlayer).endsWith("Decreased range to 2\n"));

		EntityZombie near = new EntityZombie(w), far = new EntityZombie(w);
		// Each zombie gets a block at y 63 to stand on: near is 2 blocks east of POS, inside range
		// 2, and far is 6 blocks east, outside it.
		w.func_175656_a(new BlockPos(2, 63, 0), Blocks.field_150348_b.func_176223_P());
		w.func_175656_a(new BlockPos(6, 63, 0), Blocks.field_150348_b.func_176223_P());
		near.func_70107_b(2.5, 64, 0.5);
		far.func_70107_b(6.5, 64, 0.5);
		w.func_72838_d(near);
		w.func_72838_d(far);
		Host.tick(21);
		// the zombie in range gets one more target task than the one outside
		assertEquals(far.field_70715_bh.field_75782_a.size() + 1, near.field_70715_bh.field_75782_a.size());
	}
}
