/*
 * Checks the mod's enchantments end to end. Each test builds a small block layout or spawns a mob
 * in a fresh server world, acts through Play's hold, click and break helpers, then reads back
 * blocks, tool damage, entity state or event results. The fill and count helpers work over
 * inclusive boxes in the server world. A test that changes a shared static setting, such as
 * FT.multiminelimit, restores it in a finally block so later tests see the old value.
 */
package tornetro.finestuff.tools;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.entity.ai.EntityAICreeperSwell;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderBlockOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import standin.Host;
import tornetro.finestuff.FT;
import tornetro.finestuff.eventhandlers.FTKeyboardHandler;
import tornetro.finestuff.registration.FineItems;

class EnchantmentTest
{
	/**
	 * Runs before every test, so each one starts from a newly loaded world with the server player
	 * set at (0, 20, 0).
	 */
	@BeforeEach
	void world()
	{
		Host.load();
		Host.newWorld();
		Host.serverPlayer.func_70107_b(0, 20, 0);
	}

	/**
	 * Shortcut to the server world, which every block helper and test in this class reads and
	 * writes.
	 */
	private static World w()
	{
		return Host.serverWorld;
	}

	/**
	 * Sets the default state of block at every position of the inclusive box from (x0,y0,z0) to
	 * (x1,y1,z1). Bounds must go low to high; reversed bounds make a loop run zero times, and
	 * nothing is placed.
	 */
	private static void fill(int x0, int y0, int z0, int x1, int y1, int z1, Block block)
	{
		for (int x = x0; x <= x1; x++)
			for (int y = y0; y <= y1; y++)
				for (int z = z0; z <= z1; z++)
					w().func_175656_a(new BlockPos(x, y, z), block.func_176223_P());
	}

	/**
	 * Counts the positions in the same inclusive box whose block is exactly block. As with fill,
	 * reversed bounds count nothing and return 0.
	 */
	private static int count(int x0, int y0, int z0, int x1, int y1, int z1, Block block)
	{
		int n = 0;
		for (int x = x0; x <= x1; x++)
			for (int y = y0; y <= y1; y++)
				for (int z = z0; z <= z1; z++)
					if (w().func_180495_p(new BlockPos(x, y, z)).func_177230_c() == block)
						n++;
		return n;
	}

	// E4
	@Test
	void veinMineBreaksTheTouchingOresAtOneDurabilityEach()
	{
		// Three ores in a row at y 10, plus one on top of the last, make a four-block vein. The
		// ore at x 5 is cut off by the gap, and the block under the first ore is stone, so both
		// must survive.
		fill(0, 10, 0, 2, 10, 0, Blocks.field_150366_p);
		w().func_175656_a(new BlockPos(2, 11, 0), Blocks.field_150366_p.func_176223_P());
		w().func_175656_a(new BlockPos(5, 10, 0), Blocks.field_150366_p.func_176223_P());
		w().func_175656_a(new BlockPos(0, 9, 0), Blocks.field_150348_b.func_176223_P());
		Play.hold(Play.enchanted(FineItems.finePickaxe, "vein_mine", 1));
		Play.breakBlock(new BlockPos(0, 10, 0), EnumFacing.UP);
		// The box spans x 0..2 and y 10..11, which covers all four vein blocks; four blocks at one
		// point each give the damage of 4 checked below.
		assertEquals(0, count(0, 10, 0, 2, 11, 0, Blocks.field_150366_p));
		assertEquals(Blocks.field_150366_p, w().func_180495_p(new BlockPos(5, 10, 0)).func_177230_c());
		assertEquals(Blocks.field_150348_b, w().func_180495_p(new BlockPos(0, 9, 0)).func_177230_c());
		// the event comes before the block goes, so the clicked ore is taken by the vein too
		assertEquals(4, Host.serverPlayer.func_184614_ca().func_77952_i());
	}

	@Test
	void veinMineTakesOnlyItsKindsUpToTheLimitAndNotWhenToggledOff()
	{
		// stone is no vein block
		fill(0, 10, 0, 3, 10, 0, Blocks.field_150348_b);
		Play.hold(Play.enchanted(FineItems.finePickaxe, "vein_mine", 1));
		Play.breakBlock(new BlockPos(0, 10, 0), EnumFacing.UP);
		// Stone does not spread, so only the clicked block goes and three of the four remain.
		assertEquals(3, count(0, 10, 0, 3, 10, 0, Blocks.field_150348_b));
		// a log spreads into leaves, which cost no durability
		w().func_175656_a(new BlockPos(0, 12, 0), Blocks.field_150364_r.func_176223_P());
		w().func_175656_a(new BlockPos(0, 13, 0), Blocks.field_150364_r.func_176223_P());
		w().func_175656_a(new BlockPos(1, 13, 0), Blocks.field_150362_t.func_176223_P());
		Play.hold(Play.enchanted(FineItems.fineAxe, "vein_mine", 1));
		Play.breakBlock(new BlockPos(0, 12, 0), EnumFacing.UP);
		assertTrue(w().func_175623_d(new BlockPos(0, 13, 0)));
		assertTrue(w().func_175623_d(new BlockPos(1, 13, 0)));
		// The two logs cost one point each and the leaf costs none, so the fresh axe ends at
		// damage 2.
		assertEquals(2, Host.serverPlayer.func_184614_ca().func_77952_i());
		// the depth limit
		int limit = FT.multiminelimit;
		// With the limit at 2, breaking the first of six ores must leave three: the clicked ore
		// plus two more are taken.
		FT.multiminelimit = 2;
		try
		{
			fill(0, 15, 0, 5, 15, 0, Blocks.field_150366_p);
			Play.hold(Play.enchanted(FineItems.finePickaxe, "vein_mine", 1));
			Play.breakBlock(new BlockPos(0, 15, 0), EnumFacing.UP);
			assertEquals(3, count(0, 15, 0, 5, 15, 0, Blocks.field_150366_p));
		}
		finally
		{
			// Restored even if an assertion above fails, because the static value would otherwise
			// carry into later tests.
			FT.multiminelimit = limit;
		}
		// toggled off with the key
		fill(0, 17, 0, 2, 17, 0, Blocks.field_150366_p);
		Play.hold(Play.enchanted(FineItems.finePickaxe, "vein_mine", 1));
		// Pressed after the vein-mine pickaxe is in hand. With vein mining then off, only the
		// clicked ore breaks, leaving two of the three.
		FTKeyboardHandler.toggleMode.standinPress();
		Play.breakBlock(new BlockPos(0, 17, 0), EnumFacing.UP);
		assertEquals(2, count(0, 17, 0, 2, 17, 0, Blocks.field_150366_p));
	}

	// E5: hitting the east face of a stone wall breaks a 3x3 plane across X
	@Test
	void multiBreakBreaksThePlaneAcrossTheHitFace()
	{
		// The wall in the x = 0 plane covers y 6..14 and z -4..4, which is 81 stones. The extra
		// stone at x 1 sits against the east face, so the test can show the break does not reach
		// along X.
		fill(0, 6, -4, 0, 14, 4, Blocks.field_150348_b);
		w().func_175656_a(new BlockPos(1, 10, 0), Blocks.field_150348_b.func_176223_P());
		Play.hold(Play.enchanted(FineItems.finePickaxe, "multi_break", 1));
		Play.breakBlock(new BlockPos(0, 10, 0), EnumFacing.EAST);
		assertEquals(0, count(0, 9, -1, 0, 11, 1, Blocks.field_150348_b));
		// 81 - 9: only the 3x3 around (0,10,0), at y 9..11 and z -1..1, is gone.
		assertEquals(81 - 9, count(0, 6, -4, 0, 14, 4, Blocks.field_150348_b));
		assertEquals(Blocks.field_150348_b, w().func_180495_p(new BlockPos(1, 10, 0)).func_177230_c());
		// Nine broken blocks at one point each give damage 9.
		assertEquals(9, Host.serverPlayer.func_184614_ca().func_77952_i());
	}

	@Test
	void multiBreakPlaneGrowsPerLevelAndSkipsWhatTheToolCannotTake()
	{
		// level 2 from above: 5x5 flat
		fill(-4, 10, -4, 4, 10, 4, Blocks.field_150348_b);
		Play.hold(Play.enchanted(FineItems.finePickaxe, "multi_break", 2));
		Play.breakBlock(new BlockPos(0, 10, 0), EnumFacing.UP);
		assertEquals(81 - 25, count(-4, 10, -4, 4, 10, 4, Blocks.field_150348_b));
		// level 3 from the south: 7x7 across Z; dirt and bedrock are kept
		fill(-4, 16, 0, 4, 24, 0, Blocks.field_150348_b);
		w().func_175656_a(new BlockPos(1, 20, 0), Blocks.field_150346_d.func_176223_P());
		w().func_175656_a(new BlockPos(-1, 20, 0), Blocks.field_150357_h.func_176223_P());
		Play.hold(Play.enchanted(FineItems.finePickaxe, "multi_break", 3));
		Play.breakBlock(new BlockPos(0, 20, 0), EnumFacing.SOUTH);
		// Level 3 covers a 7x7 of 49 around (0,20,0). The two kept blocks lie inside it, so 47
		// stones go and 32 remain.
		assertEquals(79 - 47, count(-4, 16, 0, 4, 24, 0, Blocks.field_150348_b));
		assertEquals(Blocks.field_150346_d, w().func_180495_p(new BlockPos(1, 20, 0)).func_177230_c());
		assertEquals(Blocks.field_150357_h, w().func_180495_p(new BlockPos(-1, 20, 0)).func_177230_c());
	}

	// E6: key M with a Multi Break tool turns it off on both sides
	@Test
	void toggleKeyTurnsMultiBreakOff()
	{
		// Nine stones in the x = 0 plane: the shape a level-1 hit on the east face would clear.
		fill(0, 9, -1, 0, 11, 1, Blocks.field_150348_b);
		ItemStack both = Play.enchanted(FineItems.finePickaxe, "multi_break", 1);
		// The stack carries both enchantments, so the toggle has to choose which one to switch
		// off.
		both.func_77966_a(Play.ench("vein_mine"), 1);
		Play.hold(both);
		FTKeyboardHandler.toggleMode.standinPress();
		int id = Host.serverPlayer.func_145782_y();
		// The per-player maps are keyed by entity id; FALSE marks Multi Break as off for this
		// player.
		assertEquals(Boolean.FALSE, FT.proxy.playerIdsToMultiBreak.get(id));
		// Multi Break wins: vein mining stays on
		assertNull(FT.proxy.playerIdsToVeinMining.get(id));
		Play.breakBlock(new BlockPos(0, 10, 0), EnumFacing.EAST);
		// Only the clicked block goes, leaving 8 of 9. Vein mining is still on, but it does not
		// spread through stone.
		assertEquals(8, count(0, 9, -1, 0, 11, 1, Blocks.field_150348_b));
	}

	// E7
	@Test
	void counterTeleportHelmetKeepsTheTargetingEndermanInPlace()
	{
		// The enderman is set at (3,20,0) and made to target the server player before the hit.
		EntityEnderman enderman = new EntityEnderman(w());
		enderman.func_70107_b(3, 20, 0);
		w().func_72838_d(enderman);
		enderman.func_70624_b(Host.serverPlayer);
		Host.serverPlayer.func_184201_a(EntityEquipmentSlot.HEAD, Play.enchanted(FineItems.fineHelmet, "counter_teleport", 1));
		enderman.func_70097_a(DamageSource.func_76365_a(Host.serverPlayer), 1.0F);
		// An unchanged position after the hit shows the helmet stopped the teleport.
		assertEquals(3.0, enderman.field_70165_t);
		assertEquals(20.0, enderman.field_70163_u);
		Host.serverPlayer.func_184201_a(EntityEquipmentSlot.HEAD, new ItemStack(FineItems.fineHelmet));
		// Zeroed before the second hit, as the penetration test also does, so this hit is not lost
		// to the first one's cooldown.
		enderman.field_70172_ad = 0;
		enderman.func_70097_a(DamageSource.func_76365_a(Host.serverPlayer), 1.0F);
		assertFalse(enderman.field_70165_t == 3.0 && enderman.field_70163_u == 20.0);
	}

	// E8
	@Test
	void waterVisionCancelsTheUnderwaterOverlayAndFog()
	{
		// Uses the client player, since the overlay and fog events are posted on the render side.
		EntityPlayer p = Host.clientPlayer;
		p.func_70107_b(0, 30, 0);
		w().func_175656_a(new BlockPos(0, 30, 0), Blocks.field_150355_j.func_176223_P());
		p.func_184201_a(EntityEquipmentSlot.HEAD, Play.enchanted(FineItems.fineHelmet, "water_vision", 1));
		RenderBlockOverlayEvent event = new RenderBlockOverlayEvent(p, 0, RenderBlockOverlayEvent.OverlayType.WATER, Blocks.field_150355_j.func_176223_P(), new BlockPos(0, 30, 0));
		// Forge's post returns true when a handler cancels the event, so true here means the
		// helmet hid the water overlay; the fog check below works the same way.
		assertTrue(MinecraftForge.EVENT_BUS.post(event));
		assertTrue(MinecraftForge.EVENT_BUS.post(new EntityViewRenderEvent.FogDensity(null, p, Blocks.field_150355_j.func_176223_P(), 0, 0.1F)));
		p.func_184201_a(EntityEquipmentSlot.HEAD, new ItemStack(FineItems.fineHelmet));
		event = new RenderBlockOverlayEvent(p, 0, RenderBlockOverlayEvent.OverlayType.WATER, Blocks.field_150355_j.func_176223_P(), new BlockPos(0, 30, 0));
		// The same two events, with an unenchanted helmet on, must come through uncancelled.
		assertFalse(MinecraftForge.EVENT_BUS.post(event));
		assertFalse(MinecraftForge.EVENT_BUS.post(new EntityViewRenderEvent.FogDensity(null, p, Blocks.field_150355_j.func_176223_P(), 0, 0.1F)));
	}

	// E9
	@Test
	void keepOutPushesTargetingMobsAway()
	{
		Host.serverPlayer.func_184201_a(EntityEquipmentSlot.CHEST, Play.enchanted(FineItems.finePlate, "push_away", 1));
		EntityZombie zombie = new EntityZombie(w());
		zombie.func_70107_b(-1, 20, 0);
		w().func_72838_d(zombie);
		zombie.func_70624_b(Host.serverPlayer);
		Host.tick(1);
		// The zombie stands at x -1 and the player at x 0, so X motion below -0.2 means a push
		// west, away from the player.
		assertTrue(zombie.field_70159_w < -0.2, "pushed west, away from the player: " + zombie.field_70159_w);
		// With no target and X motion zeroed, one tick must leave the motion near 0, which shows
		// only targeting mobs are pushed.
		zombie.func_70624_b(null);
		zombie.field_70159_w = 0;
		Host.tick(1);
		assertEquals(0.0, zombie.field_70159_w, 0.05);
	}

	// E10
	@Test
	void magicResistanceLowersMagicDamageOnly()
	{
		EntityPlayer p = Host.serverPlayer;
		// The first magic hit, with no leggings on, gives the baseline loss, measured from 20
		// health.
		p.func_70097_a(DamageSource.field_76376_m, 10.0F);
		float plain = 20.0F - p.func_110143_aJ();
		p.func_70606_j(20.0F);
		p.field_70172_ad = 0;
		p.func_184201_a(EntityEquipmentSlot.LEGS, Play.enchanted(FineItems.fineLegs, "magic_resistance", 3));
		p.func_70097_a(DamageSource.field_76376_m, 10.0F);
		assertTrue(20.0F - p.func_110143_aJ() < plain);
		// At level 3 the enchantment's protection value is 6 for magic damage and 0 for another
		// source.
		assertEquals(6, Play.ench("magic_resistance").func_77318_a(3, DamageSource.field_76376_m));
		assertEquals(0, Play.ench("magic_resistance").func_77318_a(3, DamageSource.field_76377_j));
	}

	// E11
	@Test
	void penetrationLetsTheNextHitLandAtOnce()
	{
		EntityZombie zombie = new EntityZombie(w());
		zombie.func_70107_b(1, 20, 0);
		w().func_72838_d(zombie);
		Play.hold(Play.enchanted(FineItems.fineSword, "penetration", 1));
		// With penetration both swings land, so health drops by 2. With the plain sword only one
		// of the next two swings lands, bringing the total loss to 3.
		float h = zombie.func_110143_aJ();
		Host.serverPlayer.func_71059_n(zombie);
		Host.serverPlayer.func_71059_n(zombie);
		assertEquals(h - 2.0F, zombie.func_110143_aJ(), 0.001);
		Play.hold(new ItemStack(FineItems.fineSword));
		zombie.field_70172_ad = 0;
		Host.serverPlayer.func_71059_n(zombie);
		Host.serverPlayer.func_71059_n(zombie);
		assertEquals(h - 3.0F, zombie.func_110143_aJ(), 0.001);
		// at the table: swords and the launcher only
		assertTrue(Play.ench("penetration").canApplyAtEnchantingTable(new ItemStack(FineItems.fineSword)));
		assertTrue(Play.ench("penetration").canApplyAtEnchantingTable(new ItemStack(FT.launcher)));
		assertFalse(Play.ench("penetration").canApplyAtEnchantingTable(new ItemStack(FineItems.finePickaxe)));
	}

	/**
	 * Walks the entity's task entries and returns true as soon as one holds an AI task of the
	 * given class; returns false when none does, including for an empty list.
	 */
	private static boolean hasTask(EntityLiving e, Class<?> task)
	{
		for (Object entry : e.field_70714_bg.field_75782_a)
			if (task.isInstance(((net.minecraft.entity.ai.EntityAITasks.EntityAITaskEntry) entry).field_75733_a))
				return true;
		return false;
	}

	// E12/E13: divergence (the Bane class) takes the creeper's fuse away
	@Test
	void divergenceHitStopsACreeperFromSwelling()
	{
		EntityCreeper creeper = new EntityCreeper(w());
		creeper.func_70107_b(1, 20, 0);
		w().func_72838_d(creeper);
		// Checked before the hit, so the later false is due to the hit and not to a creeper that
		// never had the task.
		assertTrue(hasTask(creeper, EntityAICreeperSwell.class));
		Play.hold(Play.enchanted(FineItems.fineSword, "divergence", 1));
		Host.serverPlayer.func_71059_n(creeper);
		assertFalse(hasTask(creeper, EntityAICreeperSwell.class));
	}
}
