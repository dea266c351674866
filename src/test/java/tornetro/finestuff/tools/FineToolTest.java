/*
 * Drives the Fine Tool and the trader item through client-side clicks and GUI screens, then checks
 * the server world, villager state, inventory slots and chat. The @BeforeEach method gives each
 * test a new world, with both players at (0,12,2), near the spawner position and the spot where
 * villagers are spawned. Several actions need a record carried in a given slot; a test treats the
 * record as spent when that slot is empty afterwards. Private fields of the spawner GUI and of
 * villagers are reached by reflection.
 */
package tornetro.finestuff.tools;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.block.BlockChest;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import standin.Host;
import tornetro.finestuff.FT;
import tornetro.finestuff.basics.BlockDirectional;
import tornetro.finestuff.gui.GuiChangeVillagerCareer;
import tornetro.finestuff.gui.GuiSpawnerModifier;
import tornetro.finestuff.gui.GuiTraders;
import tornetro.finestuff.gui.UIChangeProfession;

class FineToolTest
{
	/**
	 * Shared by the spawner tests, so the click, the edit and the read of the spawner data all use
	 * one position.
	 */
	private static final BlockPos SPAWNER = new BlockPos(0, 10, 0);

	@BeforeEach
	void world()
	{
		Host.load();
		Host.newWorld();
		Host.serverPlayer.func_70107_b(0, 12, 2);
		Host.clientPlayer.func_70107_b(0, 12, 2);
	}

	/**
	 * The screen open on the client, or null when there is none; tests assert null to show that a
	 * GUI closed.
	 */
	private static GuiScreen screen()
	{
		return Minecraft.func_71410_x().field_71462_r;
	}

	/**
	 * Sets the sneak state on both players, so the client click and the server handling see the
	 * same state.
	 */
	private static void sneak(boolean sneaking)
	{
		Host.serverPlayer.func_70095_a(sneaking);
		Host.clientPlayer.func_70095_a(sneaking);
	}

	// E14: six-way facings step to the next index, wrapping from 5 to 0
	@Test
	void fineToolRotatesASixWayBlock()
	{
		// The stone gives the held block a surface: clicking its top places the block at (0,10,0).
		Host.serverWorld.func_175656_a(new BlockPos(0, 9, 0), Blocks.field_150348_b.func_176223_P());
		Play.hold(new ItemStack(Item.func_150898_a(FT.energyDetector)));
		Play.rightClick(new BlockPos(0, 9, 0), EnumFacing.UP);
		BlockPos pos = new BlockPos(0, 10, 0);
		assertSame(FT.energyDetector, Host.serverWorld.func_180495_p(pos).func_177230_c());
		int before = Host.serverWorld.func_180495_p(pos).func_177229_b(BlockDirectional.DIRECTION).func_176745_a();
		Play.hold(new ItemStack(FT.fineTool));
		Play.rightClick(pos, EnumFacing.UP);
		// The facing moves to the next index modulo 6.
		assertEquals((before + 1) % 6, Host.serverWorld.func_180495_p(pos).func_177229_b(BlockDirectional.DIRECTION).func_176745_a());
		// Set to EAST, the facing with the last index, 5, so the next click must wrap to DOWN at
		// index 0.
		Host.serverWorld.func_175656_a(pos, FT.energyDetector.func_176223_P().func_177226_a(BlockDirectional.DIRECTION, EnumFacing.EAST));
		Play.rightClick(pos, EnumFacing.UP);
		assertEquals(EnumFacing.DOWN, Host.serverWorld.func_180495_p(pos).func_177229_b(BlockDirectional.DIRECTION));
	}

	@Test
	void fineToolTurnsFourWayBlocksAndMarksWhenSneaking()
	{
		BlockPos pos = new BlockPos(2, 10, 0);
		// A chest facing NORTH must turn to EAST after one click.
		Host.serverWorld.func_175656_a(pos, Blocks.field_150486_ae.func_176223_P().func_177226_a(BlockChest.field_176459_a, EnumFacing.NORTH));
		Play.hold(new ItemStack(FT.fineTool));
		Play.rightClick(pos, EnumFacing.UP);
		assertEquals(EnumFacing.EAST, Host.serverWorld.func_180495_p(pos).func_177229_b(BlockChest.field_176459_a));
		// While sneaking, the click leaves the chest as it is. Instead it stores the chest's
		// position in the held tool's tag and sends a "Marked" chat line.
		sneak(true);
		Play.rightClick(pos, EnumFacing.UP);
		assertEquals(EnumFacing.EAST, Host.serverWorld.func_180495_p(pos).func_177229_b(BlockChest.field_176459_a));
		NBTTagCompound tag = Host.serverPlayer.func_184614_ca().func_77978_p();
		assertEquals(2, tag.func_74762_e("linkedBlockX"));
		assertEquals(10, tag.func_74762_e("linkedBlockY"));
		assertTrue(Play.chat(Host.clientPlayer).startsWith("Marked "));
	}

	/**
	 * Writes text into a private GuiTextField of GuiSpawnerModifier, looked up by field name;
	 * getDeclaredField throws if no field has that name.
	 */
	private static void type(GuiScreen gui, String field, String text) throws Exception
	{
		Field f = GuiSpawnerModifier.class.getDeclaredField(field);
		f.setAccessible(true);
		((GuiTextField) f.get(gui)).func_146180_a(text);
	}

	/**
	 * Writes the server spawner's logic into a fresh tag, so MinSpawnDelay and SpawnCount can be
	 * read from it.
	 */
	private static NBTTagCompound spawnerData()
	{
		return ((TileEntityMobSpawner) Host.serverWorld.func_175625_s(SPAWNER)).func_145881_a().func_189530_b(new NBTTagCompound());
	}

	/**
	 * Opens the spawner GUI with the Fine Tool, then types the minimum delay and a spawn count of
	 * 9. It leaves the screen open, so the caller decides whether to save or cancel.
	 */
	private static void editSpawner(String minDelay) throws Exception
	{
		Play.rightClick(SPAWNER, EnumFacing.UP);
		assertTrue(screen() instanceof GuiSpawnerModifier);
		type(screen(), "tminDelay", minDelay);
		type(screen(), "spawnamount", "9");
	}

	// E15
	@Test
	void fineToolEditsASpawnerForAMellohiRecord() throws Exception
	{
		Host.serverWorld.func_175656_a(SPAWNER, Blocks.field_150474_ac.func_176223_P());
		Play.hold(new ItemStack(FT.fineTool));
		// The record goes in slot 5; that slot being empty after saving shows the record was used
		// up.
		Play.carry(5, new ItemStack(Items.field_151090_cj));
		editSpawner("120");
		// Closing the screen is the step that applies the edit.
		Host.clientPlayer.func_71053_j();
		assertNull(screen());
		assertEquals(120, spawnerData().func_74765_d("MinSpawnDelay"));
		assertEquals(9, spawnerData().func_74765_d("SpawnCount"));
		assertTrue(Host.serverPlayer.field_71071_by.func_70301_a(5).func_190926_b());
		assertTrue(Play.chat(Host.clientPlayer).contains("You have changed this spawner's properties"));
	}

	@Test
	void spawnerEditIsDroppedWithoutTheRecordOrOnCancel() throws Exception
	{
		Host.serverWorld.func_175656_a(SPAWNER, Blocks.field_150474_ac.func_176223_P());
		Play.hold(new ItemStack(FT.fineTool));
		// Without the record, the edit is not kept and the minimum delay stays at 200.
		editSpawner("120");
		Host.clientPlayer.func_71053_j();
		assertEquals(200, spawnerData().func_74765_d("MinSpawnDelay"));
		Play.carry(5, new ItemStack(Items.field_151090_cj));
		editSpawner("130");
		GuiButton cancel = null;
		// The cancel button is picked as the one with id 0.
		for (GuiButton b : screen().standinButtons())
			if (b.field_146127_k == 0)
				cancel = b;
		screen().standinClick(cancel);
		assertNull(screen());
		assertEquals(200, spawnerData().func_74765_d("MinSpawnDelay"));
		// Cancelling keeps the record in slot 5.
		assertFalse(Host.serverPlayer.field_71071_by.func_70301_a(5).func_190926_b());
	}

	/**
	 * Spawns one villager of the given profession on each side at (3,12,2). Index 0 is the server
	 * villager; index 1 is the client copy with the same id.
	 */
	private static EntityVillager[] villager(int profession)
	{
		return Play.spawnPair(new EntityVillager(Host.serverWorld, profession), new EntityVillager(Host.clientWorld, profession), 3, 12, 2);
	}

	/**
	 * Returns the first button whose label is exactly text. When none matches, fail throws, so the
	 * null return is never reached.
	 */
	private static GuiButton button(String text)
	{
		for (GuiButton b : screen().standinButtons())
			if (b.field_146126_j.equals(text))
				return b;
		fail("no button " + text + " on " + screen());
		return null;
	}

	/**
	 * Reads the career from the villager's fourteenth declared field, picked by position and not
	 * by name, so it depends on the order in which the fields are declared.
	 */
	private static int career(EntityVillager v) throws Exception
	{
		Field f = EntityVillager.class.getDeclaredFields()[13];
		f.setAccessible(true);
		return f.getInt(v);
	}

	// V2: a farmer becomes a fisherman for the "cat" record
	@Test
	void fineToolChangesAVillagersCareerForACatRecord() throws Exception
	{
		EntityVillager[] v = villager(0);
		Field f = EntityVillager.class.getDeclaredFields()[13];
		f.setAccessible(true);
		// The server villager's career is set to 1 by hand, so switching to fisherman ends at 2.
		f.setInt(v[0], 1);
		Play.hold(new ItemStack(FT.fineTool));
		Play.carry(6, new ItemStack(Items.field_151093_ce));
		sneak(true);
		// The click goes to the client copy, while the change is checked on the server villager.
		Play.rightClick(v[1]);
		assertTrue(screen() instanceof GuiChangeVillagerCareer);
		screen().standinClick(button("fisherman"));
		assertNull(screen());
		assertEquals(2, career(v[0]));
		// saved at level 1, the level of the trades it got: level 0 reads as no career yet
		assertEquals(1, v[0].func_189511_e(new NBTTagCompound()).func_74762_e("CareerLevel"));
		assertTrue(Host.serverPlayer.field_71071_by.func_70301_a(6).func_190926_b());
	}

	// V3
	@Test
	void fineToolChangesAVillagersProfessionForAnElevenRecord()
	{
		EntityVillager[] v = villager(0);
		Play.hold(new ItemStack(FT.fineTool));
		Play.carry(6, new ItemStack(Items.field_151084_co));
		// without sneaking the villager trades, and the tool is not used
		Play.rightClick(v[1]);
		// A non-sneaking click makes the player the server villager's customer and opens no screen
		// from the tool.
		assertSame(Host.serverPlayer, v[0].func_70931_l_());
		assertNull(screen());
		sneak(true);
		Play.rightClick(v[1]);
		assertTrue(screen() instanceof UIChangeProfession);
		screen().standinClick(button("minecraft:librarian"));
		assertNull(screen());
		assertEquals("minecraft:librarian", v[0].getProfessionForge().getRegistryName().toString());
		assertTrue(Host.serverPlayer.field_71071_by.func_70301_a(6).func_190926_b());
		// the record used up on the server is gone from the client's inventory too
		Host.tick(1);
		assertTrue(Host.clientPlayer.field_71071_by.func_70301_a(6).func_190926_b());
	}

	@Test
	void villagerChangesNeedTheirRecordAndASecondCareer()
	{
		EntityVillager[] v = villager(0);
		Play.hold(new ItemStack(FT.fineTool));
		sneak(true);
		// Sneaking with no record carried opens nothing.
		Play.rightClick(v[1]);
		assertNull(screen());
		EntityVillager[] cleric = villager(2);
		Play.carry(6, new ItemStack(Items.field_151093_ce));
		// Profession 2 has a single career, so even with the cat record nothing opens, a chat line
		// explains why, and the record stays in slot 6.
		Play.rightClick(cleric[1]);
		assertNull(screen());
		assertTrue(Play.chat(Host.serverPlayer).contains("This villager type has only one career"));
		assertFalse(Host.serverPlayer.field_71071_by.func_70301_a(6).func_190926_b());
	}

	// V1
	@Test
	void traderListsNearbyVillagersAndOpensTheirTrades()
	{
		Play.hold(new ItemStack(FT.trader));
		// With no villager nearby, the click opens nothing and the player is told so in chat.
		Play.rightClickAir();
		assertNull(screen());
		assertTrue(Play.chat(Host.serverPlayer).contains("No villagers found"));
		EntityVillager[] v = villager(0);
		Play.rightClickAir();
		assertTrue(screen() instanceof GuiTraders);
		GuiButton trade = button("Trade");
		// The Trade button's id is the villager's entity id, which is how a click picks the
		// villager to trade with.
		assertEquals(v[0].func_145782_y(), trade.field_146127_k);
		screen().standinClick(trade);
		assertSame(Host.serverPlayer, v[0].func_70931_l_());
	}
}
