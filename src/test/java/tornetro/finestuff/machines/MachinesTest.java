/*
 * Tests each machine end to end on the shared Bench world. A machine is placed through its item,
 * items go in through one face's item handler, energy is fed as a cable would, and the game is
 * advanced tick by tick. Assertions read output slots, stored energy and the tiles' progress
 * fields at the exact tick a job should finish, so the tick counts encode each machine's job
 * length. Screens are opened with a real client-then-server click to check their container and
 * screen types, and a few tests press buttons or read what is drawn.
 */
package tornetro.finestuff.machines;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.block.state.IBlockState;
import net.minecraft.block.properties.IProperty;
import net.minecraft.client.Minecraft;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import standin.Host;
import tornetro.finestuff.Conf;
import tornetro.finestuff.FT;
import tornetro.finestuff.blocks.BlockTileBooster;
import tornetro.finestuff.containers.ContainerAccumulator;
import tornetro.finestuff.containers.ContainerCombiner;
import tornetro.finestuff.containers.ContainerDisenchanter;
import tornetro.finestuff.containers.ContainerMelter;
import tornetro.finestuff.containers.ContainerPaperMill;
import tornetro.finestuff.containers.ContainerShredder;
import tornetro.finestuff.containers.ContainerSlimeGenerator;
import tornetro.finestuff.gui.GUIShredder;
import tornetro.finestuff.gui.GUISlimeGenerator;
import tornetro.finestuff.gui.GuiBooster;
import tornetro.finestuff.gui.GuiCombiner;
import tornetro.finestuff.gui.GuiGenerator;
import tornetro.finestuff.gui.GuiMagmaMelter;
import tornetro.finestuff.gui.GuiPaperMill;
import tornetro.finestuff.gui.UIDisenchanter;
import tornetro.finestuff.registration.FineBlocks;
import tornetro.finestuff.semiautocrafting.ContainerCrafter;
import tornetro.finestuff.semiautocrafting.GuiCrafter;
import tornetro.finestuff.tiles.TileBooster;
import tornetro.finestuff.tiles.TileCombiner;
import tornetro.finestuff.tiles.TileDisenchanter;
import tornetro.finestuff.tiles.TileMagmaMelter;
import tornetro.finestuff.tiles.TilePaperMill;
import tornetro.finestuff.tiles.TileShredder;
import tornetro.satako.gui.RadioButton;

public class MachinesTest extends Bench
{
	/**
	 * Short names for the items the tests feed and expect; PLANKS and MAGMA are the items of those
	 * two blocks.
	 */
	static final Item CANE = Items.field_151120_aE, SUGAR = Items.field_151102_aT, BONE = Items.field_151103_aS, PAPER = Items.field_151121_aF,
			INGOT = Items.field_151042_j, BOOK = Items.field_151122_aG, PLANKS = Item.func_150898_a(Blocks.field_150344_f), MAGMA = Item.func_150898_a(Blocks.field_189877_df);

	static void sameItem(Item item, int count, ItemStack stack)
	{
		assertEquals(item, stack.func_77973_b());
		assertEquals(count, stack.func_190916_E());
	}

	@Test
	void shredderTurnsCaneIntoSugarAndBagasseFor1600FE()
	{
		TileShredder t = place(FT.caneMill, P);
		assertTrue(click(P));
		assertTrue(sp.field_71070_bA instanceof ContainerShredder);
		assertTrue(screen() instanceof GUIShredder);
		IItemHandler side = face(P, EnumFacing.NORTH);
		// Both canes fit the input, but the 1600 FE fed pays for one job only.
		assertTrue(side.insertItem(0, stack(CANE, 2), false).func_190926_b());
		feed(P, 1600);
		// After 161 ticks the first job has not yet delivered, and its output appears on tick 162.
		tick(161);
		assertEquals(0, t.progress);
		assertTrue(side.getStackInSlot(TileShredder.MAIN_OUPUT).func_190926_b());
		tick(1);
		sameItem(SUGAR, 1, side.getStackInSlot(TileShredder.MAIN_OUPUT));
		sameItem(FT.bagasse, 1, side.getStackInSlot(TileShredder.SECOND_OUPUT));
		sameItem(CANE, 1, side.getStackInSlot(TileShredder.INPUT));
		// no energy left: the second cane waits
		tick(50);
		// With the energy spent, progress sits back at 160 and does not count down for the
		// remaining cane.
		assertEquals(160, t.progress);
		sameItem(SUGAR, 1, side.extractItem(TileShredder.MAIN_OUPUT, 64, false));
		sameItem(FT.bagasse, 1, side.extractItem(TileShredder.SECOND_OUPUT, 64, false));
	}

	@Test
	void shredderRefusesOtherItemsAndHaltsWithAFullOutput()
	{
		TileShredder t = place(FT.caneMill, P);
		click(P);
		Container c = sp.field_71070_bA;
		// Container slot 0 takes only cane, and output slot 1 refuses even sugar put in by hand.
		assertFalse(c.func_75139_a(0).func_75214_a(stack(BONE, 1)));
		assertTrue(c.func_75139_a(0).func_75214_a(stack(CANE, 1)));
		assertFalse(c.func_75139_a(1).func_75214_a(stack(SUGAR, 1)));
		IItemHandler side = face(P, EnumFacing.NORTH);
		sameItem(BONE, 1, side.insertItem(0, stack(BONE, 1), false));
		side.insertItem(0, stack(CANE, 1), false);
		((IItemHandlerModifiable) side).setStackInSlot(TileShredder.MAIN_OUPUT, stack(SUGAR, 64));
		feed(P, 1600);
		tick(200);
		assertEquals(160, t.progress);
		assertEquals(1600, energy(P).getEnergyStored());
	}

	@Test
	void paperMillMakesPaperFromBagasse()
	{
		TilePaperMill t = place(FT.paperMill, P);
		assertTrue(click(P));
		Container c = sp.field_71070_bA;
		assertTrue(c instanceof ContainerPaperMill);
		assertTrue(screen() instanceof GuiPaperMill);
		assertTrue(c.func_75139_a(0).func_75214_a(stack(FT.bagasse, 1)));
		assertFalse(c.func_75139_a(0).func_75214_a(stack(PLANKS, 1)));
		assertFalse(c.func_75139_a(1).func_75214_a(stack(PAPER, 1)));
		IItemHandler side = face(P, EnumFacing.WEST);
		sameItem(BONE, 1, side.insertItem(0, stack(BONE, 1), false));
		// bagasse goes to its slot whichever slot is asked
		assertTrue(side.insertItem(2, stack(FT.bagasse, 2), false).func_190926_b());
		feed(P, 1600);
		// No paper after 160 ticks, one sheet after 161, and all 1600 FE are used.
		tick(160);
		assertTrue(side.getStackInSlot(2).func_190926_b());
		tick(1);
		sameItem(PAPER, 1, side.getStackInSlot(2));
		sameItem(FT.bagasse, 1, side.getStackInSlot(0));
		assertEquals(0, t.energyCollector.getEnergyStored());
		// a full paper slot halts it before it buys energy
		((IItemHandlerModifiable) side).setStackInSlot(2, stack(PAPER, 64));
		feed(P, 1600);
		tick(200);
		assertEquals(1600, t.energyCollector.getEnergyStored());
	}

	@Test
	void gelatinExtractorTurnsBonesIntoGelatine()
	{
		place(FT.slimeGenerator, P);
		assertTrue(click(P));
		assertTrue(sp.field_71070_bA instanceof ContainerSlimeGenerator);
		assertTrue(screen() instanceof GUISlimeGenerator);
		IItemHandler side = face(P, EnumFacing.SOUTH);
		// Sugar comes back whole, while the bones go in.
		sameItem(SUGAR, 1, side.insertItem(0, stack(SUGAR, 1), false));
		assertTrue(side.insertItem(0, stack(BONE, 2), false).func_190926_b());
		// 800 FE pays for one gelatine, which shows after 801 ticks and not after 800.
		feed(P, 800);
		tick(800);
		assertTrue(side.getStackInSlot(2).func_190926_b());
		tick(1);
		sameItem(FT.gelatine, 1, side.getStackInSlot(2));
		sameItem(BONE, 1, side.getStackInSlot(0));
		assertEquals(0, energy(P).getEnergyStored());
		((IItemHandlerModifiable) side).setStackInSlot(2, stack(FT.gelatine, 64));
		feed(P, 800);
		tick(100);
		assertEquals(800, energy(P).getEnergyStored());
	}

	@Test
	void magmaMelterMakesLavaThatABucketTakes()
	{
		TileMagmaMelter t = place(FT.magmaMelter, P);
		IItemHandler side = face(P, EnumFacing.EAST);
		sameItem(BONE, 1, side.insertItem(0, stack(BONE, 1), false));
		assertTrue(side.insertItem(0, stack(MAGMA, 4), false).func_190926_b());
		// without energy nothing moves
		tick(20);
		// Progress stays at its start value of 160 while the melter is unpowered.
		assertEquals(160, t.progress);
		// 3200 FE pays for four melts of 800: the first melt, at tick 160, makes 250 of lava and
		// leaves 2400 FE.
		feed(P, 3200);
		tick(159);
		assertEquals(0, t.lavaHandler.getFluidAmount());
		tick(1);
		assertEquals(250, t.lavaHandler.getFluidAmount());
		assertEquals(2400, t.energyCollector.getEnergyStored());
		// the screen follows the progress that the block events bring, a tick behind the server
		assertTrue(click(P));
		assertTrue(sp.field_71070_bA instanceof ContainerMelter);
		assertTrue(screen() instanceof GuiMagmaMelter);
		tick(64);
		// The first melt reset progress to 160, so 64 ticks later the server is at 96 while the
		// screen still draws the 97 it last received.
		assertEquals(96, t.progress);
		assertTrue(drawn().contains("Progress: 97"), drawn());
		screen().standinType((char) 0, 1);
		// 416 ticks are the 96 left of the second melt plus 160 each for the third and fourth, so
		// the tank reaches 4 × 250 = 1000 as the last magma is used.
		tick(416);
		assertEquals(1000, t.lavaHandler.getFluidAmount());
		assertTrue(side.getStackInSlot(0).func_190926_b());
		assertNull(t.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP));
		assertFalse(t.hasCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP));
		hold(sp, stack(Items.field_151133_ar, 1));
		// A click with the empty bucket swaps it for a lava bucket and drains the tank, without
		// opening the screen.
		assertTrue(click(P));
		assertEquals(Items.field_151129_at, sp.func_184614_ca().func_77973_b());
		assertEquals(0, t.lavaHandler.getFluidAmount());
		assertNull(screen());
		// emptied the tick after a melt, the tank holds only the next lava, made with the energy fed since
		side.insertItem(0, stack(MAGMA, 1), false);
		feed(P, 800);
		tick(162);
		assertEquals(250, t.lavaHandler.getFluidAmount());
	}

	@Test
	void accumulatorBurnsFuelAndPushesEnergyToNeighbours()
	{
		place(FT.generator, P);
		assertTrue(click(P));
		assertTrue(sp.field_71070_bA instanceof ContainerAccumulator);
		assertTrue(screen() instanceof GuiGenerator);
		assertFalse(sp.field_71070_bA.func_75139_a(0).func_75214_a(stack(BONE, 1)));
		IItemHandler side = face(P, EnumFacing.UP);
		sameItem(BONE, 1, side.insertItem(0, stack(BONE, 1), false));
		assertTrue(side.insertItem(0, stack(PLANKS, 2), false).func_190926_b());
		tick(1);
		// 300 burn ticks of planks at 5 FE each
		assertEquals(1500, energy(P).getEnergyStored());
		// One plank burned on the first tick, and the second waits in the slot.
		sameItem(PLANKS, 1, side.getStackInSlot(0));
		BlockPos mill = P.func_177974_f();
		place(FT.paperMill, mill);
		tick(1);
		// With the mill placed east, one tick moves 1600 FE into it and burns the second plank:
		// 1600 + 1400 = 3000, which is 2 × 1500.
		assertEquals(1600, energy(mill).getEnergyStored());
		assertEquals(1400, energy(P).getEnergyStored());
		assertTrue(side.getStackInSlot(0).func_190926_b());
		// a lava bucket burns and leaves its bucket
		assertTrue(side.insertItem(0, stack(Items.field_151129_at, 1), false).func_190926_b());
		tick(1);
		sameItem(Items.field_151133_ar, 1, side.getStackInSlot(0));
	}

	@Test
	void combinerPacksNineIngotsFromTheTopIntoABlockBelow()
	{
		TileCombiner t = place(FT.combiner, P);
		IItemHandler top = face(P, EnumFacing.UP);
		// A stack of two comes back whole, because each input slot takes a single item.
		sameItem(INGOT, 2, top.insertItem(0, stack(INGOT, 2), false));
		// paper is made of three cane: not a 2x2 or 3x3 recipe
		sameItem(CANE, 1, top.insertItem(0, stack(CANE, 1), false));
		// A tick follows each of the first eight ingots to show that a partial grid does not
		// craft; the ninth goes in without one.
		for (int i = 0; i < 9; i++)
		{
			assertTrue(top.insertItem(i, stack(INGOT, 1), false).func_190926_b());
			if (i < 8)
				tick(1);
		}
		// Slot 0 is still taken before the tick, so a tenth ingot is refused.
		sameItem(INGOT, 1, top.insertItem(0, stack(INGOT, 1), false));
		tick(1);
		sameItem(Item.func_150898_a(Blocks.field_150339_S), 1, face(P, EnumFacing.DOWN).getStackInSlot(0));
		assertTrue(t.inputhandler.isEmpty());
		// Output comes from the bottom face, and the north face has no item handler at all.
		assertNull(face(P, EnumFacing.NORTH));
		assertTrue(click(P));
		assertTrue(sp.field_71070_bA instanceof ContainerCombiner);
		assertTrue(screen() instanceof GuiCombiner);
		assertFalse(sp.field_71070_bA.func_75139_a(0).func_75214_a(stack(INGOT, 1)));
		assertEquals(TileCombiner.Mode.THREE_THREE, t.mode);
		// The button changes the server tile's mode from its default of THREE_THREE.
		assertTrue(screen().standinClick(button("2x2")));
		assertEquals(TileCombiner.Mode.TWO_TWO, t.mode);
		// opened again, the screen shows the mode the client's tile was sent
		Minecraft.func_71410_x().func_147108_a(null);
		assertTrue(click(P));
		assertTrue(((RadioButton) button("2x2")).selected);
		assertFalse(((RadioButton) button("3x3")).selected);
	}

	@Test
	void combinerCountsOnlyTheRecipesIngredientsAndKeepsInputsWhileTheOutputIsInTheWay()
	{
		Item sand = Item.func_150898_a(Blocks.field_150354_m), sandstone = Item.func_150898_a(Blocks.field_150322_A);
		TileCombiner t = place(FT.combiner, P);
		IItemHandler top = face(P, EnumFacing.UP), bottom = face(P, EnumFacing.DOWN);
		// An ingot in slot 0 with sand in slots 1 to 3 makes nothing, but a fourth sand in slot 4
		// makes sandstone and the ingot stays, so only the recipe's items are counted and used.
		top.insertItem(0, stack(INGOT, 1), false);
		for (int i = 1; i < 4; i++)
			top.insertItem(i, stack(sand, 1), false);
		tick(1);
		assertTrue(bottom.getStackInSlot(0).func_190926_b());
		top.insertItem(4, stack(sand, 1), false);
		tick(1);
		sameItem(sandstone, 1, bottom.getStackInSlot(0));
		sameItem(INGOT, 1, top.getStackInSlot(0));
		// nine ingots wait until the sandstone is taken out
		for (int i = 1; i < 9; i++)
			assertTrue(top.insertItem(i, stack(INGOT, 1), false).func_190926_b());
		// Nine ingots wait while the sandstone fills the output, and the ingot in slot 8 is still
		// there.
		tick(1);
		sameItem(INGOT, 1, top.getStackInSlot(8));
		sameItem(sandstone, 1, bottom.extractItem(0, 64, false));
		tick(1);
		sameItem(Item.func_150898_a(Blocks.field_150339_S), 1, bottom.getStackInSlot(0));
		assertTrue(t.inputhandler.isEmpty());
		// a renamed ingot counts by the ore dictionary and is used up with the rest, beside a block or alone
		for (int blocks : new int[] { 2, 1 })
		{
			// In the first round the earlier block is still in the output, so extracting gives 2;
			// the second round starts empty and gives 1.
			for (int i = 0; i < 9; i++)
				top.insertItem(i, i == 8 ? stack(INGOT, 1).func_151001_c("Named") : stack(INGOT, 1), false);
			tick(1);
			sameItem(Item.func_150898_a(Blocks.field_150339_S), blocks, bottom.extractItem(0, 64, false));
			assertTrue(t.inputhandler.isEmpty());
		}
	}

	@Test
	void disabledCombinerSaysSoAndDoesNotCraft()
	{
		place(FT.combiner, P);
		IItemHandler top = face(P, EnumFacing.UP);
		for (int i = 0; i < 9; i++)
			top.insertItem(i, stack(INGOT, 1), false);
		// The flag is static and shared by all tests, so the finally block restores it even when
		// an assertion fails.
		Conf.disableCombiner = true;
		try
		{
			// Only the client side of the click runs; it is refused with a chat line and no screen
			// opens.
			assertFalse(click(Host.clientPlayer, Host.clientWorld, P));
			assertEquals("Combiner is disabled", Host.clientPlayer.standinChat.get(Host.clientPlayer.standinChat.size() - 1).func_150260_c());
			assertNull(screen());
			tick(2);
			assertTrue(face(P, EnumFacing.DOWN).getStackInSlot(0).func_190926_b());
		}
		finally
		{
			Conf.disableCombiner = false;
		}
		tick(1);
		// Disabled, the combiner crafts nothing in two ticks, but one tick after the flag is
		// cleared its output fills.
		assertFalse(face(P, EnumFacing.DOWN).getStackInSlot(0).func_190926_b());
	}

	@Test
	void disenchanterMovesEnchantmentsOntoBooksThenFreesTheItem()
	{
		TileDisenchanter t = place(FT.disenchanter, P);
		assertTrue(click(P));
		assertTrue(sp.field_71070_bA instanceof ContainerDisenchanter);
		assertTrue(screen() instanceof UIDisenchanter);
		IItemHandler side = face(P, EnumFacing.WEST), bottom = face(P, EnumFacing.DOWN);
		ItemStack item = stack(INGOT, 1);
		sameItem(INGOT, 1, side.insertItem(0, item, false));
		item.func_77966_a(Enchantments.field_185306_r, 1);
		item.func_77966_a(Enchantments.field_185308_t, 3);
		// Slot 0 refuses the plain ingot and slot 1 the enchanted one; slot 0 then takes the
		// enchanted ingot and slot 1 takes two books.
		sameItem(INGOT, 1, side.insertItem(1, item, false));
		assertTrue(side.insertItem(0, item, false).func_190926_b());
		assertTrue(side.insertItem(1, stack(BOOK, 2), false).func_190926_b());
		// priced on the first tick, paid at 160 FE a tick: silk touch, very rare, level 1
		tick(1);
		// Silk touch is priced at 8 × 1600 = 12800 FE, and nothing accumulates while no energy is
		// fed.
		assertEquals(8 * 1600, t.energyToReach);
		tick(5);
		assertEquals(0, t.energyAccumulated);
		feed(P, 8 * 1600);
		// At 160 FE a tick, 12800 FE takes 80 ticks: there is no book after 79 ticks and one after
		// 80.
		tick(79);
		assertTrue(bottom.extractItem(0, 1, true).func_190926_b());
		tick(1);
		ItemStack book = bottom.extractItem(0, 1, false);
		assertEquals(1, (int) EnchantmentHelper.func_82781_a(book).get(Enchantments.field_185306_r));
		sameItem(BOOK, 1, t.handler.getStackInSlot(1));
		// fortune III, rare: 3 * 6 * 1600
		feed(P, 3 * 6 * 1600);
		// 28800 FE is 180 ticks at 160 FE, with one tick more here; then the fortune III book and
		// the stripped ingot are out, and both books are used.
		tick(181);
		assertEquals(3, (int) EnchantmentHelper.func_82781_a(bottom.extractItem(0, 1, false)).get(Enchantments.field_185308_t));
		ItemStack bare = bottom.extractItem(1, 1, false);
		sameItem(INGOT, 1, bare);
		assertFalse(bare.func_77948_v());
		assertTrue(t.handler.getStackInSlot(1).func_190926_b());
	}

	@Test
	void autoCrafterCraftsThePatternFromItsBuffer()
	{
		place(FineBlocks.autoCrafter, P);
		assertTrue(click(P));
		assertTrue(sp.field_71070_bA instanceof ContainerCrafter);
		GuiCrafter gui = (GuiCrafter) screen();
		sp.field_71071_by.func_70437_b(stack(INGOT, 64));
		// With 64 ingots on the cursor, clicks on the nine grid slots set the pattern.
		for (int i = 0; i < 9; i++)
			gui.standinSlotClick(i, 0, ClickType.PICKUP);
		// ghost items: the cursor keeps its stack
		assertEquals(64, sp.field_71071_by.func_70445_o().func_190916_E());
		sp.field_71071_by.func_70437_b(ItemStack.field_190927_a);
		// the screen shows the result and the buffer that the server holds
		Container shown = gui.field_147002_h;
		tick(2);
		// Two ticks later, slot 9 of the client's container shows the block the pattern makes.
		sameItem(Item.func_150898_a(Blocks.field_150339_S), 1, shown.func_75139_a(9).func_75211_c());
		IItemHandler side = face(P, EnumFacing.EAST);
		// The east face refuses a bone, takes 10 ingots and gives nothing back from slot 0.
		sameItem(BONE, 1, side.insertItem(0, stack(BONE, 1), false));
		assertTrue(side.insertItem(0, stack(INGOT, 10), false).func_190926_b());
		assertTrue(side.extractItem(0, 1, false).func_190926_b());
		tick(1);
		// One tick turns 9 of the 10 ingots into a block in slot 1, and on the next tick the
		// screen's slot 10 shows the 1 ingot left.
		sameItem(Item.func_150898_a(Blocks.field_150339_S), 1, side.extractItem(1, 64, false));
		tick(1);
		sameItem(INGOT, 1, shown.func_75139_a(10).func_75211_c());
		// one ingot is not enough for a second block
		tick(5);
		assertTrue(side.extractItem(1, 64, false).func_190926_b());
	}

	@Test
	void poweredBoosterGivesItsNeighbourExtraTicksForEnergy()
	{
		TileBooster b = place(FT.tileBooster, P);
		BlockPos millPos = P.func_177974_f();
		TilePaperMill mill = place(FT.paperMill, millPos);
		face(millPos, EnumFacing.UP).insertItem(0, stack(FT.bagasse, 1), false);
		feed(millPos, 1600);
		// The mill's 1600 FE pays for its job, and the booster's 3600 FE pays for the extra ticks.
		feed(P, 3600);
		tick(2);
		// unpowered: one update a tick (the first one buys fuel)
		assertEquals(159, mill.jobtime);
		w.func_175656_a(P.func_177976_e(), Blocks.field_150451_bX.func_176223_P());
		assertTrue(w.func_180495_p(P).func_177229_b(BlockTileBooster.ACTIVE));
		// a screen without container: the client side of the click opens it
		assertTrue(click(Host.clientPlayer, Host.clientWorld, P));
		assertTrue(screen() instanceof GuiBooster);
		assertTrue(screen().standinClick(button("3")));
		assertEquals(3, b.boostStrength);
		tick(1);
		// At strength 3 the mill gets one normal and three extra updates, 159 − 4 = 155, and the
		// extra updates cost at least 3 FE.
		assertEquals(155, mill.jobtime);
		assertTrue(b.collector.getEnergyStored() <= 3600 - 3);
		// out of energy: back to one update a tick
		b.collector.setEnergy(0);
		tick(1);
		// With the booster's energy at 0, the mill is back to one update: 155 − 1 = 154.
		assertEquals(154, mill.jobtime);
	}

	/**
	 * Looks the property up by name in the state the block works out for its position and returns
	 * it as a boolean; an unknown name fails the test.
	 */
	static boolean arm(BlockPos pos, String name)
	{
		IBlockState state = w.func_180495_p(pos);
		state = state.func_177230_c().func_176221_a(state, w, pos);
		for (IProperty<?> p : state.func_177228_b().keySet())
			if (p.func_177701_a().equals(name))
				return (Boolean) state.func_177229_b(p);
		throw new AssertionError(name);
	}

	@Test
	void energyCablesCarryFuelEnergyToAMachine()
	{
		place(FT.generator, P);
		BlockPos c1 = P.func_177974_f(), c2 = c1.func_177974_f(), mill = c2.func_177974_f();
		place(FT.energyCable, c1);
		place(FT.energyCable, c2);
		place(FT.paperMill, mill);
		// c1 connects west to the generator and east to c2, but not north, where nothing stands.
		assertTrue(arm(c1, "cablewest"));
		assertTrue(arm(c1, "cableeast"));
		assertFalse(arm(c1, "cablenorth"));
		face(P, EnumFacing.UP).insertItem(0, stack(PLANKS, 2), false);
		tick(10);
		int atMill = energy(mill).getEnergyStored();
		// Two planks make 3000 FE: after 10 ticks at least 1500 has reached the mill, and the four
		// blocks' sum shows none was lost or made on the way.
		assertTrue(atMill >= 1500, String.valueOf(atMill));
		assertEquals(3000, atMill + energy(P).getEnergyStored() + energy(c1).getEnergyStored() + energy(c2).getEnergyStored());
	}

	@Test
	void aCablePlacedBesideASettledPairTakesItsShare()
	{
		BlockPos c2 = P.func_177974_f(), c3 = c2.func_177974_f();
		place(FT.energyCable, P);
		place(FT.energyCable, c2);
		feed(P, 1000);
		tick(10);
		assertEquals(500, energy(c2).getEnergyStored());
		place(FT.energyCable, c3);
		tick(10);
		// Split three ways, 1000 FE gives 333 to the new cable, and the first two hold the
		// remaining 667.
		assertEquals(333, energy(c3).getEnergyStored());
		assertEquals(667, energy(P).getEnergyStored() + energy(c2).getEnergyStored());
	}
}
