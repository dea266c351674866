/*
 * Exercises the drainer and the igniter through the server player's interaction manager. Each test
 * builds a small layout of liquid or stone blocks, then checks which blocks changed, the item's
 * counter read by func_77952_i, and the sounds recorded on the client world. setUp loads the host
 * and a new world before every test, so blocks, entities and sounds never carry over between
 * tests.
 */
package tornetro.finestuff.launcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import standin.Host;
import tornetro.finestuff.FT;

/** E22 drainer, E23 igniter and the blue flame. */
public class DrainerIgniterTest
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
	}

	void water(int fromX, int toX)
	{
		// Fills y 63, z 0 from fromX to toX inclusive; nothing is placed when fromX is greater
		// than toX.
		for (int x = fromX; x <= toX; x++)
			world.func_175656_a(new BlockPos(x, 63, 0), Blocks.field_150355_j.func_176223_P());
	}

	EnumActionResult drain(ItemStack drainer)
	{
		player.func_184611_a(EnumHand.MAIN_HAND, drainer);
		// An item use in the air; Host.serverPlayer is the same player held in the field.
		return Host.serverPlayer.field_71134_c.func_187250_a(player, world, drainer, EnumHand.MAIN_HAND);
	}

	@Test
	void drainerRemovesTheLiquidAimedAtAndWhatTouchesIt()
	{
		water(0, 2);
		world.func_175656_a(new BlockPos(0, 62, 0), Blocks.field_150353_l.func_176223_P());
		// The block at x 3 separates the water at x 4 from the row the drainer aims at.
		world.func_175656_a(new BlockPos(3, 63, 0), Blocks.field_150348_b.func_176223_P());
		world.func_175656_a(new BlockPos(4, 63, 0), Blocks.field_150355_j.func_176223_P());
		// The player stands above x 0 with 90 as the last argument, so the aimed block is the
		// water at (0, 63, 0).
		player.func_70080_a(0.5, 64, 0.5, 0F, 90F);
		ItemStack drainer = new ItemStack(FT.drainer);
		assertEquals(EnumActionResult.SUCCESS, drain(drainer));
		for (int x = 0; x <= 2; x++)
			assertTrue(world.func_175623_d(new BlockPos(x, 63, 0)), "x=" + x);
		assertTrue(world.func_175623_d(new BlockPos(0, 62, 0)));
		// Four blocks go (x 0 to 2 and the one under x 0), so the counter below reads 3.
		assertSame(Blocks.field_150355_j, world.func_180495_p(new BlockPos(4, 63, 0)).func_177230_c());
		// one point per block beyond the one aimed at
		assertEquals(3, drainer.func_77952_i());
		// Exactly one sound, played once for the whole drain.
		assertEquals(Arrays.asList(SoundEvents.field_187646_bt), Host.clientWorld.standinSounds);
	}

	@Test
	void drainerReachesFiftyDeepAndNeedsLiquidInReach()
	{
		// A row of 60 water blocks, x 0 to 59.
		water(0, 59);
		player.func_70080_a(0.5, 67, 0.5, 0F, 90F);
		ItemStack drainer = new ItemStack(FT.drainer);
		// From y 67 no liquid is in reach: the use fails and nothing is drained or counted.
		assertEquals(EnumActionResult.FAIL, drain(drainer));
		assertFalse(world.func_175623_d(new BlockPos(0, 63, 0)));
		player.func_70080_a(0.5, 64, 0.5, 0F, 90F);
		// From y 64 the drain stops after 51 blocks (x 0 to 50), one point each beyond the first,
		// giving 50; x 51 stays.
		drain(drainer);
		assertEquals(50, drainer.func_77952_i());
		assertTrue(world.func_175623_d(new BlockPos(50, 63, 0)));
		assertFalse(world.func_175623_d(new BlockPos(51, 63, 0)));
	}

	/** A right click on the top face of the block, as the server handles it. */
	EnumActionResult ignite(BlockPos pos)
	{
		return Host.serverPlayer.field_71134_c.func_187251_a(player, world, player.func_184614_ca(), EnumHand.MAIN_HAND, pos, EnumFacing.UP, 0.5F, 1F, 0.5F);
	}

	@Test
	void igniterLightsTheSpaceAndItsNeighboursAndTheFlameBurnsMobs()
	{
		// A 5 by 5 stone floor at y 63, so the space above the centre and its neighbours all rest
		// on stone.
		for (int x = -2; x <= 2; x++)
			for (int z = -2; z <= 2; z++)
				world.func_175656_a(new BlockPos(x, 63, z), Blocks.field_150348_b.func_176223_P());
		ItemStack igniter = new ItemStack(FT.igniter);
		player.func_184611_a(EnumHand.MAIN_HAND, igniter);
		// The click on the top face of (0, 63, 0) lights the space above it, (0, 64, 0).
		assertEquals(EnumActionResult.SUCCESS, ignite(new BlockPos(0, 63, 0)));
		BlockPos centre = new BlockPos(0, 64, 0);
		assertSame(FT.flame, world.func_180495_p(centre).func_177230_c());
		// Each facing in EnumFacing.field_176754_o is checked beside the centre.
		for (EnumFacing f : EnumFacing.field_176754_o)
			assertSame(FT.flame, world.func_180495_p(centre.func_177972_a(f)).func_177230_c(), f.toString());
		// the space above has only flame under it
		assertTrue(world.func_175623_d(centre.func_177984_a()));
		// One use adds one to the counter.
		assertEquals(1, igniter.func_77952_i());

		EntityVillager villager = new EntityVillager(world);
		villager.func_70107_b(0.5, 64, 0.5);
		world.func_72838_d(villager);
		// The villager stands in the centre flame for 40 ticks before func_70027_ad is checked.
		Host.tick(40);
		assertTrue(villager.func_70027_ad());

		// a face whose neighbour space is taken does nothing
		assertEquals(EnumActionResult.PASS, ignite(new BlockPos(0, 62, 0)));
		assertEquals(1, igniter.func_77952_i());
	}
}
