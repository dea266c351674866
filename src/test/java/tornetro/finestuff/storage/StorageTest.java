/*
 * Tests the storage blocks and items from a player's side, each in the fresh world Play sets up
 * before every test. Blocks are placed through their item and clicked through the client
 * controller, so the server container and the client screen open together; slots are then moved by
 * clicking the screen. Contents are read back through the item handler capability, either on the
 * tile or on the held stack, and the bag and filter tests also read what was written into the
 * stack's NBT.
 */
package tornetro.finestuff.storage;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import standin.Host;
import tornetro.finestuff.FT;
import tornetro.finestuff.blocks.BlockStrongChest;
import tornetro.finestuff.containers.ContainerFineBag;
import tornetro.finestuff.containers.ContainerItemFilter;
import tornetro.finestuff.containers.ContainerStrongChest;
import tornetro.finestuff.gui.GuiFineBag;
import tornetro.finestuff.gui.GuiStrongChest;
import tornetro.finestuff.tiles.TileStrongChest;
import tornetro.satako.ItemHandler;
import tornetro.satako.gui.GuiContainer2;

public class StorageTest extends Play
{
	/**
	 * Sits four blocks below where Play puts the player, so a block placed here is under the
	 * player's feet.
	 */
	static final BlockPos P = new BlockPos(0, 60, 0);

	/**
	 * Used on live stacks and on stacks rebuilt from NBT, so slot contents can be checked without
	 * any open container.
	 */
	static IItemHandler bag(ItemStack bag)
	{
		return bag.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.WEST);
	}

	@Test
	void sturdyBoxOpensStoresAndTurnsPrivate()
	{
		// The placement meta picks the tier: 2 gives the 108 slots checked next, and 0 gives 54.
		place(FT.strongChest, 2, P);
		TileStrongChest box = (TileStrongChest) w.func_175625_s(P);
		assertEquals(108, box.itemStackHandler.getSlots());
		// Slot 9 is the first main inventory slot after the 9 hotbar slots, which is what
		// container index 108 points to.
		sp.field_71071_by.func_70299_a(9, new ItemStack(Items.field_151042_j, 5));
		assertTrue(click(P));
		assertTrue(sp.field_71070_bA instanceof ContainerStrongChest);
		GuiStrongChest gui = (GuiStrongChest) screen();
		// the first main inventory slot comes right after the 108 box slots; shift-click moves it in
		gui.standinSlotClick(108, 0, ClickType.QUICK_MOVE);
		assertEquals(5, box.itemStackHandler.getStackInSlot(0).func_190916_E());
		assertTrue(sp.field_71071_by.func_70301_a(9).func_190926_b());
		// Five ingots fill 1 of 108 slots, and the block's comparator reading comes out as 1.
		assertEquals(1, FT.strongChest.func_180641_l(w.func_180495_p(P), w, P));
		assertEquals("1/108", box.func_145748_c_().func_150260_c());
		// Each caption shows the setting before the click; after both clicks the box is owned by
		// sp and locked.
		assertTrue(gui.standinClick(button("Public")));
		assertTrue(gui.standinClick(button("Extraction is allowed")));
		close();
		assertEquals(sp.func_110124_au(), box.getOwnerIdentifier());
		assertTrue(box.isLocked());
		// A second player with a random UUID: the click is still accepted, but no container opens
		// (the open container stays the player's own inventory) and one chat message is sent.
		EntityPlayerMP alien = new EntityPlayerMP(Host.server, w, new GameProfile(UUID.randomUUID(), "Alien"), new PlayerInteractionManager(w));
		assertTrue(click(alien, w, P));
		assertSame(alien.field_71069_bz, alien.field_71070_bA);
		assertEquals(1, alien.standinChat.size());
	}

	@Test
	void boxUpgradeRaisesTheTierAndKeepsTheContents()
	{
		place(FT.strongChest, 0, P);
		TileStrongChest small = (TileStrongChest) w.func_175625_s(P);
		assertEquals(54, small.itemStackHandler.getSlots());
		small.itemStackHandler.setStackInSlot(53, new ItemStack(Items.field_151103_aS, 7));
		ItemStack upgrades = hold(new ItemStack(FT.boxUpgrade, 3));
		// The upgrades are used while sneaking, with the same stack applied three times in a row.
		sp.func_70095_a(true);
		for (int tier = 1; tier <= 3; tier++)
			upgrades.func_77973_b().func_180614_a(sp, w, P, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
		// two upgrades reach the top tier; the third is not used
		assertEquals(2, (int) w.func_180495_p(P).func_177229_b(BlockStrongChest.CHESTTYPE));
		TileStrongChest box = (TileStrongChest) w.func_175625_s(P);
		assertEquals(108, box.itemStackHandler.getSlots());
		// Slot 53 is the last slot of the 54-slot tier; its 7 bones remain in the 108-slot box.
		assertEquals(7, box.itemStackHandler.getStackInSlot(53).func_190916_E());
		// Three upgrades held, two used, so one is left.
		assertEquals(1, upgrades.func_190916_E());
	}

	@Test
	void fineBagOpensAndKeepsItsSlotsOnTheItem()
	{
		ItemStack bag = hold(new ItemStack(FT.fineBag));
		sp.field_71071_by.func_70299_a(9, new ItemStack(Items.field_151042_j, 4));
		// One tick passes with the bag held before it is used.
		Host.tick(1);
		FT.fineBag.func_77659_a(w, sp, EnumHand.MAIN_HAND);
		ContainerFineBag container = (ContainerFineBag) sp.field_71070_bA;
		// 72 is the 36 bag slots plus the player's 36 (27 main and 9 hotbar).
		assertEquals(72, container.field_75151_b.size());
		GuiFineBag gui = (GuiFineBag) screen();
		// the 36 bag slots come first, then the player's 27 main slots and the hotbar
		gui.standinSlotClick(36, 0, ClickType.QUICK_MOVE);
		assertEquals(4, bag(bag).getStackInSlot(0).func_190916_E());
		// the held bag cannot be taken out of its slot
		assertFalse(container.func_75139_a(63 + sp.field_71071_by.field_70461_c).func_82869_a(sp));
		close();
		// The bag is written to NBT and rebuilt as a new stack, so only what was saved on the item
		// is read back.
		ItemStack saved = new ItemStack(bag.func_77955_b(new NBTTagCompound()));
		assertEquals(36, bag(saved).getSlots());
		assertEquals(4, bag(saved).getStackInSlot(0).func_190916_E());
	}

	@Test
	void fineBagCollectsMatchingPickups()
	{
		ItemStack bag = hold(new ItemStack(FT.fineBag));
		// One bone in slot 5 makes bones a matching item.
		bag(bag).insertItem(5, new ItemStack(Items.field_151103_aS), false);
		Host.tick(1);
		FT.fineBag.func_77659_a(w, sp, EnumHand.MAIN_HAND);
		GuiButton collect = button("Not collecting matching items");
		assertTrue(screen().standinClick(collect));
		close();
		assertTrue(bag.func_77978_p().func_74767_n("Collecting matching items"));
		EntityItem bones = new EntityItem(w, 0.5, 64, 0.5, new ItemStack(Items.field_151103_aS, 3));
		EntityItem ingot = new EntityItem(w, 0.5, 64, 0.5, new ItemStack(Items.field_151042_j));
		w.func_72838_d(bones);
		w.func_72838_d(ingot);
		Host.tick(20);
		// The bone already in slot 5 plus the 3 picked up gives 4.
		assertEquals(4, bag(bag).getStackInSlot(5).func_190916_E());
		assertTrue(bones.field_70128_L);
		// an item the bag does not hold goes to the inventory
		assertTrue(sp.field_71071_by.func_70431_c(new ItemStack(Items.field_151042_j)));
		assertTrue(bag(bag).getStackInSlot(0).func_190926_b());
	}

	@Test
	void itemFilterKeepsGhostStacksInItsNbt()
	{
		ItemStack filter = hold(new ItemStack(FT.filter));
		Host.tick(1);
		FT.filter.func_77659_a(w, sp, EnumHand.MAIN_HAND);
		assertTrue(sp.field_71070_bA instanceof ContainerItemFilter);
		ItemStack bones = new ItemStack(Items.field_151103_aS, 12);
		// The bones are put on the cursor, as if the player had picked them up.
		sp.field_71071_by.func_70437_b(bones);
		((GuiContainer2) screen()).standinSlotClick(17, 0, ClickType.PICKUP);
		// The cursor still holds all 12 after the click; the filter slot only got a copy, which
		// holds 1 as read back below.
		assertEquals(12, sp.field_71071_by.func_70445_o().func_190916_E());
		sp.field_71071_by.func_70437_b(ItemStack.field_190927_a);
		close();
		// 18 slots match the filter's indices 0 to 17; the "Stacks" sub-tag is read from the
		// filter stack itself.
		ItemHandler stacks = new ItemHandler(18);
		stacks.deserializeNBT(filter.func_179543_a("Stacks"));
		assertEquals(Items.field_151103_aS, stacks.getStackInSlot(17).func_77973_b());
		assertEquals(1, stacks.getStackInSlot(17).func_190916_E());
		// a new filter, used before a tick has given it a tag, keeps its ghost stack too
		ItemStack fresh = hold(new ItemStack(FT.filter));
		FT.filter.func_77659_a(w, sp, EnumHand.MAIN_HAND);
		sp.field_71071_by.func_70437_b(bones);
		((GuiContainer2) screen()).standinSlotClick(0, 0, ClickType.PICKUP);
		sp.field_71071_by.func_70437_b(ItemStack.field_190927_a);
		close();
		stacks.deserializeNBT(fresh.func_179543_a("Stacks"));
		assertEquals(Items.field_151103_aS, stacks.getStackInSlot(0).func_77973_b());
	}
}
