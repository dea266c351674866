/*
 * Tests machines working with Refined Storage, RFTools and ForgeMultipart, which
 * Loader.standinLoadOtherMods loads before any test in the class. Energy goes in through each
 * tile's energy capability on its north face, the world is ticked, and results are read through
 * the item capability or the tiles themselves. The multipart tests reuse TransportTest's
 * transporter structure and BreakerTest's breaker setup.
 */
package tornetro.finestuff.control;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

import codechicken.multipart.MultipartHelper$;
import codechicken.multipart.TileMultipart;
import com.raoulvdberge.refinedstorage.tile.TileNode;
import net.minecraft.block.Block;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import standin.Host;
import tornetro.finestuff.FT;
import tornetro.finestuff.containers.ContainerShredder;
import tornetro.finestuff.tiles.TileShredder;

/** The jobs that work with another mod, with those mods loaded (a JVM of their own: the mod reads them as it loads). */
@Tag("other-mods")
public class OtherModsTest
{
	static final BlockPos P = new BlockPos(0, 64, 0);

	@BeforeAll
	static void otherMods()
	{
		Loader.standinLoadOtherMods("refinedstorage", "rftools", "forgemultipartcbe");
	}

	/**
	 * Every energy feed and read goes through the north face of the tile at pos.
	 */
	static IEnergyStorage energy(BlockPos pos)
	{
		return Host.serverWorld.func_175625_s(pos).getCapability(CapabilityEnergy.ENERGY, EnumFacing.NORTH);
	}

	// J6
	@Test
	void activeBoosterRunsTheNodeOfItsNeighbour()
	{
		Play.fresh();
		WorldServer w = Host.serverWorld;
		Play.place(FT.tileBooster, P, 0.5, 70, 0.5, 0F, false);
		// Three feeds of 36 units, 108 in all, charge the booster before the node is placed.
		for (int i = 0; i < 3; i++)
			energy(P).receiveEnergy(36, false);
		TileNode node = new TileNode();
		// A bare Refined Storage node tile is set east of the booster, with no block of its own
		// placed there.
		w.func_175690_a(P.func_177974_f(), node);
		// A power source west of the booster makes it active; after 3 ticks the node's count of 3
		// shows it ran once per tick.
		w.func_175656_a(P.func_177976_e(), Blocks.field_150451_bX.func_176223_P());
		Host.tick(3);
		assertEquals(3, node.getNode().ticks);
	}

	// J7
	@Test
	void shredderTakesTheShardOreAndGivesWhatItDrops()
	{
		Play.fresh();
		// The ore item is looked up by its RFTools registry name.
		Item ore = Item.func_111206_d("rftools:dimensional_shard_ore");
		Play.place(FT.caneMill, P, 0.5, 70, 0.5, 0F, false);
		// Slot 9 is the player's first main-inventory slot after the nine hotbar slots.
		Host.serverPlayer.field_71071_by.func_70299_a(9, new ItemStack(ore, 2));
		Play.rightClick(P);
		assertTrue(Host.serverPlayer.field_71070_bA instanceof ContainerShredder);
		// the first main inventory slot comes right after the 3 machine slots; shift-click moves it in
		((GuiContainer) Play.screen()).standinSlotClick(3, 0, ClickType.QUICK_MOVE);
		IItemHandler side = Host.serverWorld.func_175625_s(P).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.NORTH);
		// Both ores now sit in the input slot, read through the north face.
		assertEquals(2, side.getStackInSlot(TileShredder.INPUT).func_190916_E());
		// receiveEnergy may take less than it is offered, so the loop keeps offering the rest
		// until fed reaches 1600.
		for (int fed = 0; fed < 1600; )
			fed += energy(P).receiveEnergy(1600 - fed, false);
		// After 162 ticks one ore has left the input and the main output holds the RFTools shard
		// item.
		Host.tick(162);
		ItemStack out = side.extractItem(TileShredder.MAIN_OUPUT, 64, false);
		assertSame(Item.func_111206_d("rftools:dimensional_shard"), out.func_77973_b());
		assertEquals(1, side.getStackInSlot(TileShredder.INPUT).func_190916_E());
	}

	static Block multipartBlock()
	{
		// The block is looked up on each call by ForgeMultipart's registry name.
		return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("forgemultipartcbe", "multipart_block"));
	}

	// J4
	@Test
	void transporterMovesAMultipartTileWithItsParts()
	{
		WorldServer w = TransportTest.structure();
		// a saved multipart tile with one part is loaded on top of the holder
		NBTTagCompound saved = new NBTTagCompound(), part = new NBTTagCompound();
		// The part compound holds only the id "panel"; the list holding it is stored under
		// "parts".
		part.func_74778_a("id", "panel");
		NBTTagList parts = new NBTTagList();
		parts.func_74742_a(part);
		saved.func_74782_a("parts", parts);
		w.func_175656_a(TransportTest.CARGO, multipartBlock().func_176223_P());
		// The block is set first and then the tile built from the saved compound, at the cargo
		// spot on the holder.
		w.func_175690_a(TransportTest.CARGO, MultipartHelper$.MODULE$.createTileFromNBT(w, saved));
		Host.serverPlayer.func_70080_a(0.5, 70, 0.5, 0, 0);
		TransportTest.powerFromWest();
		TileMultipart moved = (TileMultipart) w.func_175625_s(TransportTest.CARGO.func_177974_f());
		// The tile one block east of the cargo spot must hold a parts list equal to the one saved.
		assertEquals(Arrays.asList(part), moved.parts);
	}

	// J4
	@Test
	void breakerLeavesTheMultipartBlock()
	{
		BreakerTest.poweredBreaker(false);
		Host.serverWorld.func_175656_a(BreakerTest.FRONT, multipartBlock().func_176223_P());
		Host.tick(3);
		// After 3 ticks the multipart block must still stand at FRONT.
		assertSame(multipartBlock(), Host.serverWorld.func_180495_p(BreakerTest.FRONT).func_177230_c());
	}
}
