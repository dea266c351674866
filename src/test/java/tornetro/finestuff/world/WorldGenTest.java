/*
 * Tests the mod's terrain hooks by running chunk decoration and Forge terrain events on hosted
 * worlds: fine ore veins in stone, one vanilla ore cluster per nether chunk behind
 * FT.generateOresInTheNether, a rare desert well with a chest, loot chests sunk by lily pad
 * decoration behind FT.enableUnderwaterChests, and keeping the village and stronghold generators.
 * fill and count work on inclusive boxes. randomGiving finds a seed whose first draw is a chosen
 * value, so the mod's chance rolls come out the same every run. Config flags are static and are
 * set back in finally blocks.
 */
package tornetro.finestuff.world;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Random;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.gen.structure.MapGenStronghold;
import net.minecraft.world.gen.structure.MapGenVillage;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent;
import net.minecraftforge.event.terraingen.InitMapGenEvent;
import net.minecraftforge.event.terraingen.TerrainGen;
import standin.Host;
import tornetro.finestuff.FT;
import tornetro.finestuff.eventhandlers.TerrainEvents;
import tornetro.finestuff.registration.FineBlocks;

public class WorldGenTest
{
	@BeforeEach
	void world()
	{
		Host.load();
		Host.newWorld();
	}

	static void fill(World w, int x0, int y0, int z0, int x1, int y1, int z1, Block block)
	{
		// Flag 2 sends the change to clients without notifying neighbours, so filling sets off no
		// block updates.
		for (BlockPos p : BlockPos.func_177980_a(new BlockPos(x0, y0, z0), new BlockPos(x1, y1, z1)))
			w.func_180501_a(p, block.func_176223_P(), 2);
	}

	/**
	 * Counts the blocks in the inclusive box that match any of the given blocks.
	 */
	static int count(World w, int x0, int y0, int z0, int x1, int y1, int z1, Block... blocks)
	{
		int n = 0;
		for (BlockPos p : BlockPos.func_177980_a(new BlockPos(x0, y0, z0), new BlockPos(x1, y1, z1)))
			if (Arrays.asList(blocks).contains(w.func_180495_p(p).func_177230_c()))
				n++;
		return n;
	}

	/** A random whose first nextInt(bound) is the wanted value. */
	static Random randomGiving(int bound, int wanted)
	{
		// Tries seeds upward from 0 and stops at the first whose first nextInt(bound) equals
		// wanted; wanted must be in 0 to bound - 1 or the loop never ends.
		long seed = 0;
		while (new Random(seed).nextInt(bound) != wanted)
			seed++;
		return new Random(seed);
	}

	@Test
	void fineOreVeinStartsAtTheTopOfTheStone()
	{
		fill(Host.serverWorld, 0, 0, 0, 15, 20, 15, Blocks.field_150348_b);
		Host.decorateChunk(Host.serverWorld, 0, 0, new Random(3));
		// (7, 20, 7) is the middle column of chunk 0, 0 at the top layer of the stone filled from
		// 0 to 20.
		assertSame(FineBlocks.fineOre, Host.serverWorld.func_180495_p(new BlockPos(7, 20, 7)).func_177230_c());
		// The search box reaches 3 blocks outside the chunk and 10 above the stone, so parts of
		// the vein that land there are counted as well.
		int ores = count(Host.serverWorld, -3, 0, -3, 18, 30, 18, FineBlocks.fineOre);
		assertTrue(ores >= 1 && ores <= 10, "ores: " + ores);
	}

	@Test
	void netherChunkGetsOneOreClusterWhenEnabled()
	{
		WorldServer nether = new WorldServer(Host.server, -1);
		fill(nether, 0, 0, 0, 15, 100, 15, Blocks.field_150424_aL);
		Block[] ores = {Blocks.field_150365_q, Blocks.field_150482_ag, Blocks.field_150412_bA, Blocks.field_150352_o, Blocks.field_150366_p, Blocks.field_150450_ax, Blocks.field_150369_x};
		Host.decorateChunk(nether, 0, 0, new Random(5));
		int found = 0;
		for (Block ore : ores)
		{
			int n = count(nether, 0, 0, 0, 15, 100, 15, ore);
			if (n > 0)
			{
				found++;
				assertTrue(n <= 17);
			}
		}
		// Exactly one of the seven ore kinds appears, at most 17 blocks of it, and no fine ore.
		assertEquals(1, found);
		assertEquals(0, count(nether, 0, 0, 0, 15, 100, 15, FineBlocks.fineOre));
		FT.generateOresInTheNether = false;
		try
		{
			fill(nether, 32, 0, 0, 47, 100, 15, Blocks.field_150424_aL);
			Host.decorateChunk(nether, 2, 0, new Random(5));
			// Chunk 2, 0 spans x 32 to 47; every one of its 16 * 16 * 101 = 25856 blocks (y 0 to
			// 100 inclusive) must still be netherrack.
			assertEquals(16 * 16 * 101, count(nether, 32, 0, 0, 47, 100, 15, Blocks.field_150424_aL));
		}
		finally
		{
			FT.generateOresInTheNether = true;
		}
	}

	@Test
	void rareDesertWellHidesAChest()
	{
		fill(Host.serverWorld, 0, 0, 0, 0, 63, 0, Blocks.field_150354_m);
		BlockPos origin = new BlockPos(0, 0, 0);
		// A first draw of 0 out of 500 picks the rare well. decorate gives false when the event's
		// result is DENY, so the vanilla well is refused and the mod's version is built.
		assertFalse(TerrainGen.decorate(Host.serverWorld, randomGiving(500, 0), origin, DecorateBiomeEvent.Decorate.EventType.DESERT_WELL));
		assertSame(Blocks.field_150355_j, Host.serverWorld.func_180495_p(new BlockPos(0, 63, 0)).func_177230_c());
		TileEntityChest chest = (TileEntityChest) Host.serverWorld.func_175625_s(new BlockPos(0, 61, 0));
		int slime = 0, pearls = 0;
		// Over all 27 slots, exactly one stack counts as slime and none as pearls.
		for (int i = 0; i < 27; i++)
		{
			ItemStack s = chest.func_70301_a(i);
			if (s.func_77973_b() == Items.field_151123_aH)
				slime++;
			if (s.func_77973_b() == Items.field_151079_bi)
				pearls++;
		}
		assertEquals(1, slime);
		assertEquals(0, pearls);
		// any other draw leaves the vanilla well alone
		BlockPos other = new BlockPos(32, 0, 0);
		fill(Host.serverWorld, 32, 0, 0, 32, 63, 0, Blocks.field_150354_m);
		assertTrue(TerrainGen.decorate(Host.serverWorld, randomGiving(500, 1), other, DecorateBiomeEvent.Decorate.EventType.DESERT_WELL));
		// The sand at y 63 is untouched: decorate builds nothing when it allows the vanilla well.
		assertSame(Blocks.field_150354_m, Host.serverWorld.func_180495_p(new BlockPos(32, 63, 0)).func_177230_c());
	}

	@Test
	void lilyPadDecorationSinksALootChestUnderDeepWater()
	{
		// A water column four blocks deep, from 60 to 63, at (7, 7) of chunk 0, 0; the chest is
		// expected on its lowest block.
		fill(Host.serverWorld, 7, 60, 7, 7, 63, 7, Blocks.field_150355_j);
		TerrainGen.decorate(Host.serverWorld, randomGiving(10, 1), BlockPos.field_177992_a, DecorateBiomeEvent.Decorate.EventType.LILYPAD);
		BlockPos bottom = new BlockPos(7, 60, 7);
		assertSame(Blocks.field_150486_ae, Host.serverWorld.func_180495_p(bottom).func_177230_c());
		NBTTagCompound tag = Host.serverWorld.func_175625_s(bottom).func_189515_b(new NBTTagCompound());
		assertTrue(tag.func_74779_i("LootTable").startsWith("minecraft:chests/"), tag.func_74779_i("LootTable"));
		// one block of water is not deep enough
		fill(Host.serverWorld, 23, 63, 7, 23, 63, 7, Blocks.field_150355_j);
		// The chunk at x 16 puts the same (7, 7) offset at x 23, where the water is only one block
		// deep.
		TerrainGen.decorate(Host.serverWorld, randomGiving(10, 1), new BlockPos(16, 0, 0), DecorateBiomeEvent.Decorate.EventType.LILYPAD);
		assertEquals(0, count(Host.serverWorld, 23, 0, 7, 23, 130, 7, Blocks.field_150486_ae));
		// nor is there a chest when the option is off
		FT.enableUnderwaterChests = false;
		try
		{
			fill(Host.serverWorld, 39, 60, 7, 39, 63, 7, Blocks.field_150355_j);
			TerrainGen.decorate(Host.serverWorld, randomGiving(10, 1), new BlockPos(32, 0, 0), DecorateBiomeEvent.Decorate.EventType.LILYPAD);
			assertEquals(0, count(Host.serverWorld, 39, 0, 7, 39, 130, 7, Blocks.field_150486_ae));
		}
		finally
		{
			FT.enableUnderwaterChests = true;
		}
	}

	@Test
	void villageAndStrongholdGeneratorsAreKeptWhenAChunkGeneratorBuildsThem()
	{
		MapGenVillage village = new MapGenVillage();
		MapGenStronghold stronghold = new MapGenStronghold();
		// Posting the map-gen events lets the mod keep the generators it is given in
		// TerrainEvents.
		TerrainGen.getModdedMapGen(village, InitMapGenEvent.EventType.VILLAGE);
		TerrainGen.getModdedMapGen(stronghold, InitMapGenEvent.EventType.STRONGHOLD);
		assertSame(village, TerrainEvents.mapGenVillage);
		assertSame(stronghold, TerrainEvents.mapGenStronghold);
	}
}
