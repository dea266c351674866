package tornetro.finestuff.integration;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.standin.RecordingJei;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import standin.Host;
import tornetro.finestuff.integration.mcmultipart.ItemSplitter;
import tornetro.finestuff.FT;
import tornetro.finestuff.gui.GUIBreaker;
import tornetro.finestuff.gui.GuiTranslocator;
import tornetro.finestuff.integration.projectilepreview.LauncherPreview;
import tornetro.projectile.preview.standin.PreviewRegistry;

public class IntegrationTest
{
	/**
	 * Category uids, used as keys into jei.categories, jei.recipes and jei.catalysts; the
	 * registration order the first test expects is SHREDDER, GELATIN, PAPER, not the order
	 * declared here.
	 */
	static final String SHREDDER = "fine_technologycane_shredder", PAPER = "fine_technologypaper_mill", GELATIN = "fine_technologyslime_generator";

	/**
	 * Host.load() runs the registration that fills RecordingJei.runtime; any recorded error fails
	 * here with the errors as the message, so no later assertion runs on a partial registration.
	 */
	static RecordingJei jei()
	{
		Host.load();
		RecordingJei jei = RecordingJei.runtime;
		assertTrue(jei.errors.isEmpty(), String.valueOf(jei.errors));
		return jei;
	}

	static void same(Item item, Object stack)
	{
		// The recorded object is cast to ItemStack and its item compared by identity, so a list or
		// other entry fails with a ClassCastException rather than an assertion message.
		assertSame(item, ((ItemStack) stack).func_77973_b());
	}

	static RecordingJei.Layout only(RecordingJei jei, String uid)
	{
		List<IRecipeWrapper> list = jei.recipes.get(uid);
		// Exactly one recipe must be registered under the uid; that one is laid out through its
		// category so slot stacks, positions and input or output roles can be checked.
		assertEquals(1, list.size());
		return jei.layOut(uid, list.get(0));
	}

	static Object[] info(RecordingJei jei, Item item)
	{
		// Linear search: page[0] is the ingredient and page[1] its lines of text; pages whose
		// ingredient is a list, like the first page, are skipped, and null means no page, which
		// the settings test relies on.
		for (Object[] page : jei.ingredientInfos)
			if (page[0] instanceof ItemStack && ((ItemStack) page[0]).func_77973_b() == item)
				return page;
		return null;
	}

	@Test
	void jeiShowsTheMachineCategoriesWithTheirRecipesAndCatalysts()
	{
		RecordingJei jei = jei();
		// The key set is compared as a list, so the order the categories were added is part of the
		// check.
		assertEquals(Arrays.asList(SHREDDER, GELATIN, PAPER), Arrays.asList(jei.categories.keySet().toArray()));
		IRecipeCategory shredder = jei.categories.get(SHREDDER);
		assertEquals(FT.caneMill.func_149732_F(), shredder.getTitle());
		assertEquals(FT.paperMill.func_149732_F(), jei.categories.get(PAPER).getTitle());
		assertEquals(FT.slimeGenerator.func_149732_F(), jei.categories.get(GELATIN).getTitle());
		assertEquals(100, shredder.getBackground().getWidth());

		RecordingJei.Layout cane = only(jei, SHREDDER);
		same(Items.field_151120_aE, cane.slotStacks.get(0));
		same(Items.field_151102_aT, cane.slotStacks.get(1));
		same(FT.bagasse, cane.slotStacks.get(2));
		// The third slot sits at x 64, y 1 and is not an input; the shredder recipe has two
		// outputs, while its first two slots hold the input and the first output.
		assertArrayEquals(new int[] {64, 1}, cane.slotPositions.get(2));
		assertFalse(cane.slotIsInput.get(2));
		assertEquals(2, cane.outputs.size());

		RecordingJei.Layout paper = only(jei, PAPER);
		same(FT.bagasse, paper.slotStacks.get(0));
		same(Items.field_151121_aF, paper.slotStacks.get(1));
		same(FT.bagasse, paper.inputs.get(0));
		same(Items.field_151121_aF, paper.outputs.get(0));

		RecordingJei.Layout gelatin = only(jei, GELATIN);
		same(Items.field_151103_aS, gelatin.slotStacks.get(0));
		same(FT.gelatine, gelatin.slotStacks.get(1));
		// Every recipe handed to the recorder was matched to a category.
		assertTrue(jei.unhandledRecipes.isEmpty());

		// Each category's catalyst is the item form of its machine block.
		same(Item.func_150898_a(FT.caneMill), jei.catalysts.get(SHREDDER).get(0));
		same(Item.func_150898_a(FT.paperMill), jei.catalysts.get(PAPER).get(0));
		same(Item.func_150898_a(FT.slimeGenerator), jei.catalysts.get(GELATIN).get(0));
	}

	/** The server player places the block through its item and right-clicks it; the screen the click opens. */
	static GuiScreen openedScreen(Block block, BlockPos pos)
	{
		WorldServer w = Host.serverWorld;
		EntityPlayer p = Host.serverPlayer;
		ItemStack stack = new ItemStack(block);
		// The first three arguments put the player 5.5 blocks from pos along x and 0.5 along z at
		// the same height, with 90 as the fourth argument.
		p.func_70080_a(pos.func_177958_n() + 5.5, pos.func_177956_o(), pos.func_177952_p() + 0.5, 90F, 0);
		// The block stack is held only for the placing use below; the hand is then emptied so the
		// activation is made with an empty main hand.
		p.func_184611_a(EnumHand.MAIN_HAND, stack);
		stack.func_77973_b().func_180614_a(p, w, pos, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
		p.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
		// The block state is read at pos after placement, so this calls the placed block's own
		// activation, which must report that it handled the click.
		assertTrue(w.func_180495_p(pos).func_177230_c().func_180639_a(w, pos, w.func_180495_p(pos), p, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F));
		// Whatever screen the activation opened on the client singleton, or null if none.
		return Minecraft.func_71410_x().field_71462_r;
	}

	@Test
	void jeiInfoPagesAndTheAreasKeptClearOfTheTranslocatorAndBreakerScreens()
	{
		RecordingJei jei = jei();
		// 34 info pages under default settings; the settings test expects 33 once the booster page
		// is dropped.
		assertEquals(34, jei.ingredientInfos.size());
		assertArrayEquals(new String[] {"Can store and shoot arrows, TNT, potions, snowballs. Set ammo by NumPad 1-6 keys"}, (String[]) info(jei, FT.launcher)[1]);
		assertEquals(2, ((String[]) info(jei, Item.func_150898_a(FT.breaker))[1]).length);
		assertNotNull(info(jei, Item.func_150898_a(FT.tileBooster)));
		// The first page's ingredient is a list of three stacks, and the third reads 2 from
		// func_77952_i.
		List<?> chests = (List<?>) jei.ingredientInfos.get(0)[0];
		assertEquals(3, chests.size());
		assertEquals(2, ((ItemStack) chests.get(2)).func_77952_i());
		assertTrue(jei.blacklist.isEmpty());

		// A fresh world, so the two placements below don't land on blocks left by other tests.
		Host.newWorld();
		GuiScreen screen = openedScreen(FT.translocator, new BlockPos(0, 64, 0));
		assertTrue(screen instanceof GuiTranslocator);
		GuiContainer gui = (GuiContainer) screen;
		// The translocator screen keeps one area clear: it starts at the container's right edge
		// (left + xSize), 20 above its top, is 120 wide and has height field_146295_m.
		assertEquals(Arrays.asList(new Rectangle(gui.getGuiLeft() + gui.getXSize(), gui.getGuiTop() - 20, 120, gui.field_146295_m)), jei.extraAreas(gui));
		screen = openedScreen(FT.breaker, new BlockPos(0, 64, 10));
		assertTrue(screen instanceof GUIBreaker);
		// The breaker screen keeps its whole extent clear, from 0,0 with width field_146294_l and
		// height field_146295_m.
		assertEquals(Arrays.asList(new Rectangle(0, 0, screen.field_146294_l, screen.field_146295_m)), jei.extraAreas(screen));
		// Closes the screen so later tests start without one open.
		Minecraft.func_71410_x().func_147108_a(null);
	}

	@Test
	void spawnerBlacklistAndBoosterPageFollowTheirSettings()
	{
		// Loads the host and checks the default registration before the flags change.
		jei();
		FT.blacklistSpawnersFromJei = true;
		FT.tileBoosterEnabled = false;
		try
		{
			// start() runs registration again with the changed flags and returns a new recorder
			// for them.
			RecordingJei jei = RecordingJei.start();
			assertTrue(jei.errors.isEmpty(), String.valueOf(jei.errors));
			assertEquals(1, jei.blacklist.size());
			same(Item.func_150898_a(FT.spawner), jei.blacklist.get(0));
			assertNull(info(jei, Item.func_150898_a(FT.tileBooster)));
			// One page fewer than the default 34: only the booster page is gone.
			assertEquals(33, jei.ingredientInfos.size());
		}
		finally
		{
			// The defaults are restored and registration re-run even when an assertion fails, so
			// later tests see the default blacklist and pages.
			FT.blacklistSpawnersFromJei = false;
			FT.tileBoosterEnabled = true;
			RecordingJei.start();
		}
	}

	@Test
	void projectilePreviewMapsTheLauncherToItsPreview()
	{
		Host.load();
		// what the end of loading runs: the plugin is found by its annotation and its registration called
		PreviewRegistry.previews.clear();
		PreviewRegistry.start();
		assertTrue(PreviewRegistry.errors.isEmpty(), String.valueOf(PreviewRegistry.errors));
		assertEquals(Collections.singletonMap(FT.launcher, LauncherPreview.class), PreviewRegistry.previews);
	}

	@Test
	void splitterSaysPanelsAreDisabledAndLeavesUnbreakableBlocks()
	{
		Host.load();
		Host.newWorld();
		WorldServer w = Host.serverWorld;
		EntityPlayer p = Host.serverPlayer;
		BlockPos stone = new BlockPos(0, 64, 0), bedrock = new BlockPos(2, 64, 0);
		w.func_175656_a(stone, Blocks.field_150348_b.func_176223_P());
		w.func_175656_a(bedrock, Blocks.field_150357_h.func_176223_P());
		// No splitter block is registered here, so the item is built directly rather than taken
		// from FT.
		assertNull(FT.blockSplitter);
		ItemStack splitter = new ItemStack(new ItemSplitter());
		p.func_184611_a(EnumHand.MAIN_HAND, splitter);
		// Panels are disabled only around the first use; the finally block turns them back on even
		// if the assertion throws.
		FT.panelsEnabled = false;
		try
		{
			assertEquals(EnumActionResult.PASS, splitter.func_77973_b().func_180614_a(p, w, stone, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F));
		}
		finally
		{
			FT.panelsEnabled = true;
		}
		assertEquals("Fine Panels are disabled", p.standinChat.get(p.standinChat.size() - 1).func_150260_c());
		assertSame(Blocks.field_150348_b, w.func_180495_p(stone).func_177230_c());
		// The chat count is taken so the bedrock use can be shown to add no message.
		int chat = p.standinChat.size();
		// With panels enabled again, the use on bedrock still passes, leaves the block unchanged
		// and sends nothing.
		assertEquals(EnumActionResult.PASS, splitter.func_77973_b().func_180614_a(p, w, bedrock, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F));
		assertSame(Blocks.field_150357_h, w.func_180495_p(bedrock).func_177230_c());
		assertEquals(chat, p.standinChat.size());
	}
}
