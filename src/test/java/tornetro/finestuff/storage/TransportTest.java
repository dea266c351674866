/*
 * Tests item pipes, pipe and hopper filters, the directional hopper, the translocator and the tile
 * mover. Blocks are placed through the inherited Play helpers, items are pushed in through item
 * handler capabilities, and time is advanced with Host.tick. feed hands a stack to a pipe from its
 * north side and runs one tick, while count and dropped read results from inventories and from
 * loose item entities. Screens are opened with click and their buttons are found by label or,
 * through buttonId, by id and class. Tile settings are checked only after the screen is closed.
 */
package tornetro.finestuff.storage;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.SlotItemHandler;
import standin.Host;
import tornetro.finestuff.FT;
import tornetro.finestuff.basics.BlockDirectional;
import tornetro.finestuff.containers.ContainerHopperFilters;
import tornetro.finestuff.containers.ContainerPipeFilters;
import tornetro.finestuff.gui.GuiTranslocator;
import tornetro.finestuff.gui.UIPipeConfiguration;
import tornetro.finestuff.tiles.TileItemPipe;
import tornetro.finestuff.tiles.TileStrongChest;
import tornetro.finestuff.tiles.TileTranslocator;
import tornetro.satako.ItemHandler;
import tornetro.satako.gui.GuiContainer2;
import tornetro.satako.gui.SwitchButton;

public class TransportTest extends Play
{
	/** Pipes stand near the player, who is sent their items' moves. */
	static final BlockPos Q = new BlockPos(5, 60, 0);
	/** Right under the player: directional blocks placed here face up. */
	static final BlockPos P = new BlockPos(0, 60, 0);
	static final Item INGOT = Items.field_151042_j, BONE = Items.field_151103_aS, FEATHER = Items.field_151008_G;

	static TileItemPipe pipe(BlockPos pos)
	{
		// The 0 passed to place is the block variant. strongChest placed with 1 reads back as type
		// 1 in tileMoverCarriesABlockWithItsContents.
		place(FT.itemPipe, 0, pos);
		return (TileItemPipe) w.func_175625_s(pos);
	}

	/** What a neighbour north of the pipe hands in. */
	static void feed(TileItemPipe pipe, Item item, int count)
	{
		// Inserts into slot 0 of the handler the pipe exposes on its north face, without
		// simulation. The following tick lets the pipe take the stack, so a 3-item stack becomes a
		// single pipedItems entry.
		pipe.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.NORTH).insertItem(0, new ItemStack(item, count), false);
		Host.tick(1);
	}

	static int count(BlockPos chest, Item item)
	{
		// Adds up the stack sizes of every slot at chest that holds item. Empty slots and other
		// items add nothing.
		int n = 0;
		IItemHandler h = inv(chest);
		for (int i = 0; i < h.getSlots(); i++)
			if (h.getStackInSlot(i).func_77973_b() == item)
				n += h.getStackInSlot(i).func_190916_E();
		return n;
	}

	static int dropped(Item item)
	{
		// Entities with field_70128_L set are skipped, the flag the sucked-up item carries in
		// directionalHopperSucksUpItemsWhenNothingIsBehind, so only loose items still in the world
		// are counted.
		int n = 0;
		for (Entity e : w.field_72996_f)
			if (e instanceof EntityItem && !e.field_70128_L && ((EntityItem) e).func_92059_d().func_77973_b() == item)
				n += ((EntityItem) e).func_92059_d().func_190916_E();
		return n;
	}

	static ItemStack filterItem(Item listed)
	{
		// Builds a filter item whose NBT holds an 18-slot handler under "Stacks", with the listed
		// item alone in slot 4.
		ItemHandler stacks = new ItemHandler(18);
		stacks.setStackInSlot(4, new ItemStack(listed));
		ItemStack filter = new ItemStack(FT.filter);
		filter.func_77982_d(new NBTTagCompound());
		filter.func_77978_p().func_74782_a("Stacks", stacks.serializeNBT());
		return filter;
	}

	static GuiButton buttonId(int id, Class<?> type)
	{
		// Both the id and the class must match, because ids repeat across button kinds. The pipe
		// filter switches use the face index, while the routing radios use to + 6 * from.
		for (GuiButton b : screen().standinButtons())
			if (b.field_146127_k == id && type.isInstance(b))
				return b;
		throw new AssertionError("no button " + id);
	}

	@Test
	void pipesCarryItemsIntoTheInventoryAtTheEnd()
	{
		// Two pipes lead south from Q, and the chest stands two blocks south of Q at the end of
		// the line.
		TileItemPipe first = pipe(Q);
		TileItemPipe second = pipe(Q.func_177968_d());
		place(FT.strongChest, 0, Q.func_177967_a(EnumFacing.SOUTH, 2));
		feed(first, INGOT, 3);
		assertEquals(1, first.pipedItems.size());
		// After 30 ticks the item has left the first pipe, and its z in the second pipe agrees on
		// the server and client copies to within 1e-9.
		Host.tick(30);
		// the client's copies follow through SynchronizePipedItem: the item has moved on to the second pipe
		assertTrue(((TileItemPipe) Host.clientWorld.standinOwnTile(Q)).pipedItems.isEmpty());
		assertEquals(second.pipedItems.get(0).z, ((TileItemPipe) Host.clientWorld.standinOwnTile(Q.func_177968_d())).pipedItems.get(0).z, 1e-9);
		Host.tick(30);
		assertEquals(3, count(Q.func_177967_a(EnumFacing.SOUTH, 2), INGOT));
		assertTrue(first.pipedItems.isEmpty());
		assertTrue(second.pipedItems.isEmpty());
		assertTrue(((TileItemPipe) Host.clientWorld.standinOwnTile(Q.func_177968_d())).pipedItems.isEmpty());
	}

	@Test
	void sneakClickAndBreakingDropWhatIsInTransit()
	{
		TileItemPipe pipe = pipe(Q);
		feed(pipe, INGOT, 2);
		// While sneaking, a click on the pipe drops everything in transit instead of opening a
		// screen, and both ingots show up on the ground.
		sp.func_70095_a(true);
		assertTrue(click(Q));
		assertTrue(pipe.pipedItems.isEmpty());
		assertEquals(2, dropped(INGOT));
		sp.func_70095_a(false);
		feed(pipe, BONE, 1);
		// Breaking the pipe while a bone is in transit drops that bone.
		sp.field_71134_c.func_180237_b(Q);
		assertEquals(Blocks.field_150350_a, w.func_180495_p(Q).func_177230_c());
		assertEquals(1, dropped(BONE));
	}

	@Test
	void routingFollowsTheFaceConfigurationAndAvoidsAFullTarget()
	{
		TileItemPipe pipe = pipe(Q);
		place(FT.strongChest, 0, Q.func_177968_d());
		place(FT.strongChest, 0, Q.func_177974_f());
		// from north, go to east (radio button id = to + 6 * from)
		assertTrue(click(Host.clientPlayer, Host.clientWorld, Q));
		assertTrue(screen() instanceof UIPipeConfiguration);
		assertTrue(screen().standinClick(buttonId(EnumFacing.EAST.func_176745_a() + 6 * EnumFacing.NORTH.func_176745_a(), GuiButton.class)));
		// Key code 1 closes the screen, and a null screen() confirms it closed before the item is
		// fed.
		screen().standinType('\0', 1);
		assertNull(screen());
		feed(pipe, INGOT, 1);
		// After 40 ticks the ingot is in the east chest and none is in the south chest on the
		// default route.
		Host.tick(40);
		assertEquals(1, count(Q.func_177974_f(), INGOT));
		assertEquals(0, count(Q.func_177968_d(), INGOT));
		// default route (north to south) into a full box: the item turns to another side with an inventory
		BlockPos r = Q.func_177982_a(10, 0, 0);
		TileItemPipe other = pipe(r);
		place(FT.strongChest, 0, r.func_177968_d());
		place(FT.strongChest, 0, r.func_177974_f());
		// Fills all 54 slots of the south box with 64 bones, so the default route south has no
		// room.
		for (int i = 0; i < 54; i++)
			inv(r.func_177968_d()).insertItem(i, new ItemStack(BONE, 64), false);
		feed(other, INGOT, 1);
		Host.tick(40);
		assertEquals(1, count(r.func_177974_f(), INGOT));
		assertEquals(0, count(r.func_177968_d(), INGOT));
		// a paper mill's paper slot takes nothing in, not even the one item pushed into a matching stack
		BlockPos m = Q.func_177982_a(20, 0, 0);
		TileItemPipe third = pipe(m);
		place(FT.paperMill, 0, m.func_177968_d());
		((IItemHandlerModifiable) inv(m.func_177968_d())).setStackInSlot(2, new ItemStack(Items.field_151121_aF, 10));
		// Feeding one more paper would raise the slot to 11 if it were accepted, but it stays at
		// 10.
		feed(third, Items.field_151121_aF, 1);
		Host.tick(40);
		assertEquals(10, count(m.func_177968_d(), Items.field_151121_aF));
	}

	@Test
	void pipeFilterScreenWhitelistsAFace()
	{
		TileItemPipe pipe = pipe(Q);
		place(FT.strongChest, 0, Q.func_177968_d());
		place(FT.strongChest, 0, Q.func_177974_f());
		click(Host.clientPlayer, Host.clientWorld, Q);
		assertTrue(screen().standinClick(button("Open filter configuration")));
		assertTrue(screen() instanceof UIPipeConfiguration.UIPipeFilters);
		// The server-side filter container. Its slots are searched for the first one backed by the
		// east face's filter handler.
		ContainerPipeFilters container = (ContainerPipeFilters) sp.field_71070_bA;
		SwitchButton east = (SwitchButton) buttonId(EnumFacing.EAST.func_176745_a(), SwitchButton.class);
		// One click switches the east face to "Whitelist", which the button label shows.
		assertTrue(screen().standinClick(east));
		assertEquals("Whitelist", east.field_146126_j);
		int slot = -1;
		for (Slot s : container.field_75151_b)
			if (slot < 0 && s instanceof SlotItemHandler && ((SlotItemHandler) s).getItemHandler() == pipe.filters.get(EnumFacing.EAST))
				slot = s.field_75222_d;
		ItemStack ingots = new ItemStack(INGOT, 5);
		sp.field_71071_by.func_70437_b(ingots);
		((GuiContainer2) screen()).standinSlotClick(slot, 0, ClickType.PICKUP);
		// The ghost slot takes a copy: all 5 ingots are still on the cursor after the click.
		assertEquals(5, ingots.func_190916_E());
		// a filter put on the ghost ingot takes its place, no ingot comes out, and real ingots do not go in for it
		sp.field_71071_by.func_70437_b(filterItem(INGOT));
		((GuiContainer2) screen()).standinSlotClick(slot, 0, ClickType.PICKUP);
		// The filter item leaves the cursor empty when it goes into the slot.
		assertTrue(sp.field_71071_by.func_70445_o().func_190926_b());
		sp.field_71071_by.func_70437_b(ingots);
		((GuiContainer2) screen()).standinSlotClick(slot, 0, ClickType.PICKUP);
		// assertSame shows the cursor still holds the very same ingot stack after clicking it on
		// the filter-filled slot.
		assertSame(ingots, sp.field_71071_by.func_70445_o());
		assertSame(FT.filter, pipe.filters.get(EnumFacing.EAST).getStackInSlot(0).func_77973_b());
		// Clears the cursor so that nothing is left held when the screens close.
		sp.field_71071_by.func_70437_b(ItemStack.field_190927_a);
		assertTrue(screen().standinClick(button("Go back")));
		assertTrue(screen() instanceof UIPipeConfiguration);
		close();
		// The east face is whitelisted with the filter listing ingots, so the ingot goes east and
		// not into the south chest.
		assertTrue(pipe.filters.get(EnumFacing.EAST).whitelist);
		feed(pipe, INGOT, 1);
		Host.tick(40);
		assertEquals(1, count(Q.func_177974_f(), INGOT));
		assertEquals(0, count(Q.func_177968_d(), INGOT));
	}

	@Test
	void blacklistingTheFaceAnItemIsHeadingForSendsItBackToAnotherOutlet()
	{
		TileItemPipe pipe = pipe(Q);
		place(FT.strongChest, 0, Q.func_177968_d());
		place(FT.strongChest, 0, Q.func_177974_f());
		feed(pipe, INGOT, 1);
		Host.tick(5);
		// After 5 ticks the ingot's z has passed 0.54, so it is already moving toward its outlet
		// when the south face is blacklisted.
		assertTrue(pipe.pipedItems.get(0).z > 0.54);
		click(Host.clientPlayer, Host.clientWorld, Q);
		assertTrue(screen().standinClick(button("Open filter configuration")));
		int slot = -1;
		for (Slot s : sp.field_71070_bA.field_75151_b)
			if (slot < 0 && s instanceof SlotItemHandler && ((SlotItemHandler) s).getItemHandler() == pipe.filters.get(EnumFacing.SOUTH))
				slot = s.field_75222_d;
		// Puts one ingot into the south face's filter. The face was never switched to whitelist,
		// so ingots are now refused there.
		sp.field_71071_by.func_70437_b(new ItemStack(INGOT));
		((GuiContainer2) screen()).standinSlotClick(slot, 0, ClickType.PICKUP);
		sp.field_71071_by.func_70437_b(ItemStack.field_190927_a);
		close();
		// After 60 ticks the ingot has ended in the east chest and the pipe holds nothing.
		Host.tick(60);
		assertEquals(1, count(Q.func_177974_f(), INGOT));
		assertTrue(pipe.pipedItems.isEmpty());
	}

	@Test
	void directionalHopperMovesWhatItsFilterLists()
	{
		// Source box below P and target box above. A hopper at P faces up, so it moves items from
		// the box below into the box above.
		place(FT.strongChest, 0, P.func_177977_b());
		place(FT.strongChest, 0, P.func_177984_a());
		place(tornetro.finestuff.registration.FineBlocks.directionalHopper, 0, P);
		inv(P.func_177977_b()).insertItem(0, new ItemStack(INGOT, 10), false);
		inv(P.func_177977_b()).insertItem(1, new ItemStack(BONE, 5), false);
		assertTrue(click(P));
		assertTrue(sp.field_71070_bA instanceof ContainerHopperFilters);
		// The bone filter goes into slot 0 of the hopper's filter container through a cursor
		// click.
		sp.field_71071_by.func_70437_b(filterItem(BONE));
		((GuiContainer2) screen()).standinSlotClick(0, 0, ClickType.PICKUP);
		close();
		// One tick moves all 5 bones up and leaves the 10 ingots below.
		Host.tick(1);
		assertEquals(5, count(P.func_177984_a(), BONE));
		assertEquals(0, count(P.func_177984_a(), INGOT));
		assertEquals(10, count(P.func_177977_b(), INGOT));
	}

	@Test
	void directionalHopperKeepsWhatTheTargetRefusesAndARingOfHoppersMovesNothing()
	{
		// a magma melter takes only magma: the ingots stay in the box behind
		place(FT.strongChest, 0, P.func_177977_b());
		place(FT.magmaMelter, 0, P.func_177984_a());
		place(tornetro.finestuff.registration.FineBlocks.directionalHopper, 0, P);
		inv(P.func_177977_b()).insertItem(0, new ItemStack(INGOT, 3), false);
		// After 5 ticks all 3 ingots are still in the box below, because the melter above refuses
		// them.
		Host.tick(5);
		assertEquals(3, count(P.func_177977_b(), INGOT));
		// four hoppers, each facing the next, with a box behind the first
		BlockPos[] ring = {Q, Q.func_177974_f(), Q.func_177974_f().func_177977_b(), Q.func_177977_b()};
		// The ring runs Q, then east of Q, then below that, then below Q, and each facing points
		// at the next position. The box at Q's west side sits behind the first hopper.
		EnumFacing[] faces = {EnumFacing.EAST, EnumFacing.DOWN, EnumFacing.WEST, EnumFacing.UP};
		place(FT.strongChest, 0, Q.func_177976_e());
		for (int i = 0; i < 4; i++)
		{
			place(tornetro.finestuff.registration.FineBlocks.directionalHopper, 0, ring[i]);
			// Each sneak click advances the facing one step through the six directions, so at most
			// five clicks reach the wanted one.
			sp.func_70095_a(true);
			while (w.func_180495_p(ring[i]).func_177229_b(BlockDirectional.DIRECTION) != faces[i])
				assertTrue(click(ring[i]));
			sp.func_70095_a(false);
		}
		// After two ticks both bones are still in the box behind the first hopper.
		inv(Q.func_177976_e()).insertItem(0, new ItemStack(BONE, 2), false);
		Host.tick(2);
		assertEquals(2, count(Q.func_177976_e(), BONE));
	}

	@Test
	void sneakClickWithAnEmptyHandTurnsTheHopperAndTheTranslocatorOneStep()
	{
		BlockPos t = P.func_177974_f();
		place(tornetro.finestuff.registration.FineBlocks.directionalHopper, 0, P);
		place(FT.translocator, 0, t);
		sp.func_70095_a(true);
		for (BlockPos pos : new BlockPos[] {P, t})
		{
			// The expected facing is the next one in EnumFacing index order, wrapping from 5 back
			// to 0. For example, NORTH (2) goes to SOUTH (3) and EAST (5) goes to DOWN (0).
			EnumFacing before = w.func_180495_p(pos).func_177229_b(BlockDirectional.DIRECTION);
			assertTrue(click(pos));
			EnumFacing next = EnumFacing.field_82609_l[(before.func_176745_a() + 1) % 6];
			assertEquals(next, w.func_180495_p(pos).func_177229_b(BlockDirectional.DIRECTION));
			// The client world shows the same facing, so the turn reaches the client.
			assertEquals(next, Host.clientWorld.func_180495_p(pos).func_177229_b(BlockDirectional.DIRECTION));
		}
		// None of these sneak clicks opened a screen.
		assertNull(screen());
	}

	@Test
	void directionalHopperSucksUpItemsWhenNothingIsBehind()
	{
		place(FT.strongChest, 0, P.func_177984_a());
		place(tornetro.finestuff.registration.FineBlocks.directionalHopper, 0, P);
		// The bone entity sits at y 59.2, just below the hopper at y 60, with no block behind the
		// hopper. One tick moves all four bones into the box above and marks the entity dead.
		EntityItem item = new EntityItem(w, 0.5, 59.2, 0.5, new ItemStack(BONE, 4));
		w.func_72838_d(item);
		Host.tick(1);
		assertEquals(4, count(P.func_177984_a(), BONE));
		assertTrue(item.field_70128_L);
		// its own capability is the front inventory's
		assertSame(inv(P.func_177984_a()), w.func_175625_s(P).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.NORTH));
	}

	@Test
	void linkedTranslocatorSendsItemsToItsPartnersInventory()
	{
		BlockPos a = P, b = P.func_177974_f();
		place(FT.strongChest, 0, a.func_177977_b());
		place(FT.strongChest, 0, b.func_177977_b());
		place(FT.translocator, 0, a);
		place(FT.translocator, 0, b);
		inv(a.func_177977_b()).insertItem(0, new ItemStack(INGOT, 3), false);
		// System.nanoTime makes the channel name differ on each run, so no other translocator can
		// already hold it.
		String channel = "partner" + System.nanoTime();
		assertTrue(click(b));
		// the screen shows the slots of the box behind the translocator
		assertEquals(54, sp.field_71070_bA.field_75151_b.size());
		GuiTranslocator gui = (GuiTranslocator) screen();
		// Clicks 6 pixels right of the screen's right edge and 22 below its top, where the channel
		// text field is, to focus it before typing.
		gui.standinMouseClick(gui.getGuiLeft() + gui.getXSize() + 6, gui.getGuiTop() + 22, 0);
		gui.standinTypeText(channel);
		assertTrue(gui.standinClick(button("Set channel")));
		close();
		TileTranslocator ta = (TileTranslocator) w.func_175625_s(a);
		assertEquals(channel, ((TileTranslocator) w.func_175625_s(b)).ownchannel);
		// Pressing the button labelled with b's channel in a's screen links a to b, so positions
		// holds exactly b.
		assertTrue(click(a));
		assertTrue(screen().standinClick(button(channel)));
		close();
		assertEquals(Arrays.asList(b), ta.positions);
		// Within 10 ticks all 3 ingots move from the box under a to the box under b.
		Host.tick(10);
		assertEquals(3, count(b.func_177977_b(), INGOT));
		assertEquals(0, count(a.func_177977_b(), INGOT));
		assertTrue(click(a));
		// The first two buttons turn extraction and insertion on, and "Unlink all" empties
		// positions.
		assertTrue(screen().standinClick(button("Extract from side slots")));
		assertTrue(screen().standinClick(button("Insert in side slots")));
		assertTrue(screen().standinClick(button("Unlink all")));
		close();
		assertTrue(ta.extraction);
		assertTrue(ta.insertion);
		assertTrue(ta.positions.isEmpty());
	}

	static void setChannel(BlockPos t, String channel)
	{
		// Repeats the channel-setting steps used in
		// linkedTranslocatorSendsItemsToItsPartnersInventory: open the screen, focus the field by
		// the same offsets, type, press "Set channel" and close.
		assertTrue(click(t));
		GuiTranslocator gui = (GuiTranslocator) screen();
		gui.standinMouseClick(gui.getGuiLeft() + gui.getXSize() + 6, gui.getGuiTop() + 22, 0);
		gui.standinTypeText(channel);
		assertTrue(gui.standinClick(button("Set channel")));
		close();
	}

	@Test
	void translocatorLinksFollowRenamedClearedAndBrokenBlocks()
	{
		BlockPos a = P, b = P.func_177974_f(), c = P.func_177976_e();
		for (BlockPos t : new BlockPos[] {a, b, c})
		{
			place(FT.strongChest, 0, t.func_177977_b());
			place(FT.translocator, 0, t);
		}
		TileTranslocator ta = (TileTranslocator) w.func_175625_s(a);
		String name = "renamed" + System.nanoTime();
		// a renamed translocator frees its old channel for another one
		setChannel(b, name);
		// b gives up the plain name for name + "b", so c can then claim the plain name.
		setChannel(b, name + "b");
		setChannel(c, name);
		assertEquals(name, ((TileTranslocator) w.func_175625_s(c)).ownchannel);
		assertTrue(click(a));
		assertTrue(screen().standinClick(button(name + "b")));
		assertTrue(screen().standinClick(button(name)));
		close();
		// The partners appear in the order their buttons were pressed.
		assertEquals(Arrays.asList(b, c), ta.positions);
		// clearing the second partner's channel while it is next in turn
		Host.tick(1);
		// An empty channel clears c's name. After the next tick, a's positions no longer include
		// c.
		setChannel(c, "");
		Host.tick(1);
		assertEquals(Arrays.asList(b), ta.positions);
		// its box broken, the translocator takes nothing more from it
		inv(a.func_177977_b()).insertItem(0, new ItemStack(BONE, 2), false);
		// Two bones go into a's box before the box is broken. After 4 ticks the box under b holds
		// no bones.
		sp.field_71134_c.func_180237_b(a.func_177977_b());
		Host.tick(4);
		assertEquals(0, count(b.func_177977_b(), BONE));
		// its partner and the partner's box broken, a new box keeps its items
		place(FT.strongChest, 0, a.func_177977_b());
		// A new box under a gets 2 feathers. With b and its box gone, both feathers are still
		// there after 4 ticks.
		inv(a.func_177977_b()).insertItem(0, new ItemStack(FEATHER, 2), false);
		sp.field_71134_c.func_180237_b(b.func_177977_b());
		sp.field_71134_c.func_180237_b(b);
		Host.tick(4);
		assertEquals(2, count(a.func_177977_b(), FEATHER));
	}

	@Test
	void unlinkedTranslocatorPassesOneItemPerTickFromFrontToBack()
	{
		place(FT.strongChest, 0, P.func_177977_b());
		place(FT.strongChest, 0, P.func_177984_a());
		place(FT.translocator, 0, P);
		inv(P.func_177984_a()).insertItem(0, new ItemStack(BONE, 2), false);
		// Box below and box above P, and the translocator faces up. One tick moves one of the 2
		// bones, leaving one in each box.
		Host.tick(1);
		assertEquals(1, count(P.func_177977_b(), BONE));
		assertEquals(1, count(P.func_177984_a(), BONE));
	}

	@Test
	void tileMoverCarriesABlockWithItsContents()
	{
		// Variant 1 is placed here and read back as moved.type, which shows the chest's type
		// travels with it.
		place(FT.strongChest, 1, P);
		inv(P).insertItem(3, new ItemStack(BONE, 7), false);
		ItemStack mover = hold(new ItemStack(FT.tileMover));
		sp.func_70095_a(true);
		// A sneaking use on the chest's top face picks it up: the block and its tile entity are
		// gone, and none of the 7 bones is dropped.
		assertEquals(EnumActionResult.SUCCESS, FT.tileMover.func_180614_a(sp, w, P, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F));
		assertEquals(Blocks.field_150350_a, w.func_180495_p(P).func_177230_c());
		assertNull(w.func_175625_s(P));
		assertEquals(0, dropped(BONE));
		BlockPos ground = new BlockPos(4, 60, 0);
		// Using the mover on the top face of (4,60,0) places the chest above, at (4,61,0), with
		// its 7 bones still in slot 3. The mover has no NBT left afterwards.
		assertEquals(EnumActionResult.SUCCESS, FT.tileMover.func_180614_a(sp, w, ground, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F));
		TileStrongChest moved = (TileStrongChest) w.func_175625_s(ground.func_177984_a());
		assertEquals(1, moved.type);
		assertEquals(7, moved.itemStackHandler.getStackInSlot(3).func_190916_E());
		assertFalse(mover.func_77942_o());
	}

	@Test
	void renamedTileMoverStillPicksUpAndAPlayerIsNeverCaptured()
	{
		place(FT.strongChest, 0, P);
		// The renamed mover already carries NBT before it picks anything up, and the pickup must
		// still succeed.
		ItemStack mover = hold(new ItemStack(FT.tileMover).func_151001_c("Mover"));
		sp.func_70095_a(true);
		assertEquals(EnumActionResult.SUCCESS, FT.tileMover.func_180614_a(sp, w, P, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F));
		assertEquals(Blocks.field_150350_a, w.func_180495_p(P).func_177230_c());
		// A second server player built directly on the same world. Interacting with it through an
		// empty mover gives PASS, the player stays alive and the mover gains no NBT.
		EntityPlayerMP other = new EntityPlayerMP(Host.server, w, new GameProfile(UUID.randomUUID(), "Other"), new PlayerInteractionManager(w));
		ItemStack empty = hold(new ItemStack(FT.tileMover));
		assertEquals(EnumActionResult.PASS, sp.func_190775_a(other, EnumHand.MAIN_HAND));
		assertFalse(other.field_70128_L);
		assertFalse(empty.func_77942_o());
	}

	@Test
	void tileMoverCapturesAMobAndReleasesItElsewhere()
	{
		EntityZombie zombie = new EntityZombie(w);
		zombie.func_70107_b(2.5, 60, 0.5);
		w.func_72838_d(zombie);
		ItemStack mover = hold(new ItemStack(FT.tileMover));
		sp.func_70095_a(true);
		// Using the mover on the zombie captures it, and the zombie entity is marked dead.
		assertTrue(FT.tileMover.func_111207_a(mover, sp, zombie, EnumHand.MAIN_HAND));
		assertTrue(zombie.field_70128_L);
		// Released on the top face of (6,60,0), the new zombie stands at x 6.5 and y 61, centred
		// on the block and on top of it.
		assertEquals(EnumActionResult.SUCCESS, FT.tileMover.func_180614_a(sp, w, new BlockPos(6, 60, 0), EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F));
		EntityZombie released = null;
		// Takes the last live zombie in the world's entity list as the released one.
		for (Entity e : w.field_72996_f)
			if (e instanceof EntityZombie && !e.field_70128_L)
				released = (EntityZombie) e;
		assertNotNull(released);
		assertEquals(6.5, released.field_70165_t, 1e-6);
		assertEquals(61, released.field_70163_u, 1e-6);
		assertFalse(mover.func_77942_o());
	}
}
