/*
 * Tests the teleporter multiblock end to end. Bases placed through their item turn into a center
 * once a full 3x3 ring of bases surrounds them. The center's screen sets, lists and unsets
 * channels; clicking another channel teleports the player, or with shift sets where entities
 * walking into the center are sent. Channels are sent to joining players, breaking a center or its
 * frame removes its channel, and a packet moves the player to another dimension. Channels live in
 * FT.proxy, which outlives each new world, so world() removes the three names the tests use.
 */
package tornetro.finestuff.world;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import standin.Host;
import tornetro.finestuff.FT;
import tornetro.finestuff.gui.UITeleporter;
import tornetro.finestuff.network.SynchronizeChannel;
import tornetro.finestuff.network.Teleportation;
import tornetro.finestuff.registration.FineBlocks;
import tornetro.finestuff.registration.FineItems;
import tornetro.finestuff.tiles.TileTeleportCenter;

public class TeleporterTest
{
	/**
	 * Two centers 20 blocks apart on x at the same height, so both share dimension 0.
	 */
	static final BlockPos A = new BlockPos(0, 64, 0), B = new BlockPos(20, 64, 0);

	@BeforeEach
	void world()
	{
		Host.load();
		Host.newWorld();
		for (String ch : new String[]{"alpha", "beta", "gamma"})
			FT.proxy.removeTeleportationChannel(ch);
		// Puts the placer south of the origin; the vertical ring test shows that the placer's
		// position decides which way a center faces.
		Host.serverPlayer.func_70012_b(0.5, 66, 3.5, 0, 0);
	}

	/** Places a teleporter base as the server player would, through its item. */
	static void place(BlockPos pos)
	{
		ItemStack stack = new ItemStack(FineBlocks.teleporterBase);
		Host.serverPlayer.func_184611_a(EnumHand.MAIN_HAND, stack);
		// Places through the item's use method rather than setting the block, so the base's own
		// placement logic, which forms a center, runs.
		stack.func_77973_b().func_180614_a(Host.serverPlayer, Host.serverWorld, pos, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
	}

	/** A horizontal ring of eight bases, then the base in the middle. */
	static TileTeleportCenter teleporter(BlockPos c)
	{
		// The eight ring bases come first and the middle one last; the center forms when the
		// middle is placed inside a complete ring.
		for (int dx = -1; dx <= 1; dx++)
			for (int dz = -1; dz <= 1; dz++)
				if (dx != 0 || dz != 0)
					place(c.func_177982_a(dx, 0, dz));
		place(c);
		// Gives null rather than failing when no center formed, since casting null succeeds.
		return (TileTeleportCenter) Host.serverWorld.func_175625_s(c);
	}

	/** Opens the center's screen; the server player stands where the player clicking it does. */
	static UITeleporter open(BlockPos c)
	{
		// Stands the server player 2 blocks south of the center and one block above it.
		Host.serverPlayer.func_70012_b(c.func_177958_n() + 0.5, c.func_177956_o() + 1, c.func_177952_p() + 2.5, 0, 0);
		IBlockState state = Host.clientWorld.func_180495_p(c);
		// Activates the block on the client world with the client player; the test expects this to
		// make the teleporter screen the current screen.
		state.func_177230_c().func_180639_a(Host.clientWorld, c, state, Host.clientPlayer, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
		return (UITeleporter) Minecraft.func_71410_x().field_71462_r;
	}

	static GuiButton button(GuiScreen screen, String text)
	{
		// Matches the exact label and returns the first match, or null, which tests use to show
		// that a channel is not listed.
		for (GuiButton b : screen.standinButtons())
			if (b.field_146126_j.equals(text))
				return b;
		return null;
	}

	/** Types a channel name into the screen's field and presses "Set channel". */
	static UITeleporter setChannel(BlockPos c, String name)
	{
		UITeleporter ui = open(c);
		GuiButton set = button(ui, "Set channel");
		// Clicks 2 pixels right of the button's left edge and 18 pixels above its top, where the
		// test expects the text field, to focus it before typing.
		ui.standinMouseClick(set.field_146128_h + 2, set.field_146129_i - 18, 0);
		ui.standinTypeText(name);
		assertTrue(ui.standinClick(set));
		return ui;
	}

	static boolean said(EntityPlayer player, String text)
	{
		// Searches the whole chat history, not only the newest line.
		for (ITextComponent c : player.standinChat)
			if (c.func_150260_c().equals(text))
				return true;
		return false;
	}

	@Test
	void baseInARingOfBasesBecomesACenter()
	{
		TileTeleportCenter tile = teleporter(A);
		assertSame(FineBlocks.teleporterCenter, Host.serverWorld.func_180495_p(A).func_177230_c());
		// A flat ring lies around the Y axis and faces up.
		assertEquals(EnumFacing.Axis.Y, tile.layout);
		assertEquals(EnumFacing.UP, tile.direction);
		// a vertical ring of eight around Z, the placer south of it: facing south
		BlockPos v = new BlockPos(40, 70, 0);
		for (int dx = -1; dx <= 1; dx++)
			for (int dy = -1; dy <= 1; dy++)
				if (dx != 0 || dy != 0)
					place(v.func_177982_a(dx, dy, 0));
		// The placer stands at z 3.5, south of the ring at z 0, so this center faces SOUTH.
		Host.serverPlayer.func_70012_b(40.5, 70, 3.5, 0, 0);
		place(v);
		TileTeleportCenter vertical = (TileTeleportCenter) Host.serverWorld.func_175625_s(v);
		assertEquals(EnumFacing.Axis.Z, vertical.layout);
		assertEquals(EnumFacing.SOUTH, vertical.direction);
		// four bases beside a place, without the corners, are no ring
		BlockPos c = new BlockPos(60, 64, 0);
		for (EnumFacing f : EnumFacing.field_176754_o)
			place(c.func_177972_a(f));
		place(c);
		assertSame(FineBlocks.teleporterBase, Host.serverWorld.func_180495_p(c).func_177230_c());
		// No tile entity: the middle base never became a center.
		assertNull(Host.serverWorld.func_175625_s(c));
	}

	@Test
	void channelScreenSetsListsTeleportsAndUnsets()
	{
		TileTeleportCenter a = teleporter(A);
		teleporter(B);
		setChannel(A, "alpha");
		assertEquals("alpha", a.channel);
		// The destination is the center's block with 0.5 added on x and z: A (0, 64, 0) gives
		// (0.5, 64, 0.5).
		assertEquals(new Vec3d(0.5, 64, 0.5), FT.proxy.getTeleportationDestination("alpha"));
		assertEquals(0, FT.proxy.getChannelDimension("alpha"));
		assertTrue(said(Host.serverPlayer, "Channel set"));
		// Cleared so that the next "Channel set" can only come from B.
		Host.serverPlayer.standinChat.clear();
		UITeleporter ui = setChannel(B, "beta");
		assertTrue(said(Host.serverPlayer, "Channel set"));
		// the other channel of the dimension is listed; its own is not
		assertNull(button(ui, "beta"));
		assertTrue(ui.standinClick(button(ui, "alpha")));
		// Teleporting also closes the screen.
		assertNull(Minecraft.func_71410_x().field_71462_r);
		assertEquals(0.5, Host.serverPlayer.field_70165_t);
		assertEquals(64.0, Host.serverPlayer.field_70163_u);
		assertEquals(0.5, Host.serverPlayer.field_70161_v);
		ui = open(B);
		assertTrue(ui.standinClick(button(ui, "Unset channel")));
		assertNull(FT.proxy.getTeleportationDestination("beta"));
		// Unsetting leaves an empty string on the tile rather than null.
		assertEquals("", ((TileTeleportCenter) Host.serverWorld.func_175625_s(B)).channel);
	}

	@Test
	void walkingIntoACenterMovesToTheCollisionDestination()
	{
		teleporter(A);
		TileTeleportCenter b = teleporter(B);
		setChannel(A, "alpha");
		// a channel learnt at login comes without the position of its teleporter
		new SynchronizeChannel.Handler().onMessage(new SynchronizeChannel("gamma", 0, new Vec3d(3.5, 64, -2.5)), null);
		UITeleporter ui = setChannel(B, "beta");
		// Shift turns a channel click into setting B's collision destination instead of
		// teleporting; the static is reset in finally so other tests click normally.
		GuiScreen.standinShiftDown = true;
		try
		{
			ui.standinClick(button(ui, "gamma"));
			// Gamma, known without a teleporter position, sets only the destination; the later
			// click on alpha sets both the linked teleporter and the destination.
			assertEquals(new Vec3d(3.5, 64, -2.5), b.collidersDestination);
			ui.standinClick(button(ui, "alpha"));
		}
		finally
		{
			GuiScreen.standinShiftDown = false;
		}
		assertEquals(A, b.linkedTeleporter);
		assertEquals(new Vec3d(0.5, 64, 0.5), b.collidersDestination);
		// a mob is put below the linked center (it faces up)
		EntityZombie zombie = new EntityZombie(Host.serverWorld);
		zombie.func_70012_b(20.5, 64.2, 0.5, 0, 0);
		Host.serverWorld.func_72838_d(zombie);
		Host.tick(1);
		assertEquals(0.5, zombie.field_70165_t);
		// One tick moves the zombie to x 0.5 and y 63, one block under A's y of 64.
		assertEquals(63.0, zombie.field_70163_u);
		// the client player asks the server to be moved to the destination
		Host.clientPlayer.func_70012_b(20.5, 64, 0.5, 0, 0);
		// Only the client player was moved; the server player reaching A's destination shows the
		// client asked the server to move it.
		Host.tick(1);
		assertEquals(new Vec3d(0.5, 64, 0.5), new Vec3d(Host.serverPlayer.field_70165_t, Host.serverPlayer.field_70163_u, Host.serverPlayer.field_70161_v));
		// without a destination nothing happens
		Host.clientPlayer.func_70012_b(0.5, 80, 0.5, 0, 0);
		ui = open(B);
		ui.standinClick(button(ui, "Unset collision destination"));
		assertNull(b.collidersDestination);
		Host.serverPlayer.func_70012_b(20.5, 70, 3.5, 0, 0);
		Host.clientPlayer.func_70012_b(20.5, 64, 0.5, 0, 0);
		Host.tick(1);
		// Still at z 3.5, where it was put just before: with no destination, entering B moved
		// nobody.
		assertEquals(3.5, Host.serverPlayer.field_70161_v);
	}

	@Test
	void channelsAreSentToAJoiningPlayer()
	{
		FT.proxy.createTeleportationChannel("gamma", -1, new Vec3d(3.5, 70, -2.5));
		// Cleared so that only the messages sent during the new world's join are searched.
		FT.SIMPLENETWORKWRAPPER.standinDelivered.clear();
		Host.newWorld();
		SynchronizeChannel sent = null;
		// Keeps the last SynchronizeChannel delivered.
		for (IMessage m : FT.SIMPLENETWORKWRAPPER.standinDelivered)
			if (m instanceof SynchronizeChannel)
				sent = (SynchronizeChannel) m;
		assertNotNull(sent);
		// single player shares the proxy: a client without the channel learns it from what was sent
		FT.proxy.removeTeleportationChannel("gamma");
		new SynchronizeChannel.Handler().onMessage(sent, null);
		assertEquals(-1, FT.proxy.getChannelDimension("gamma"));
		assertEquals(new Vec3d(3.5, 70, -2.5), FT.proxy.getTeleportationDestination("gamma"));
	}

	@Test
	void breakingACenterOrItsFrameRemovesTheChannel()
	{
		teleporter(A);
		teleporter(B);
		setChannel(A, "alpha");
		setChannel(B, "beta");
		// Empty-handed, so the breaks below are done by hand.
		Host.serverPlayer.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
		Host.serverPlayer.field_71134_c.func_180237_b(A);
		assertNull(FT.proxy.getTeleportationDestination("alpha"));
		assertFalse(FT.proxy.channelPositions.containsKey("alpha"));
		boolean droppedBase = false;
		for (Entity e : Host.serverWorld.field_72996_f)
			if (e instanceof EntityItem && ((EntityItem) e).func_92059_d().func_77973_b() == Item.func_150898_a(FineBlocks.teleporterBase))
				droppedBase = true;
		assertTrue(droppedBase);
		// breaking a base of the ring turns the center back into a base
		Host.serverPlayer.field_71134_c.func_180237_b(B.func_177978_c());
		assertSame(FineBlocks.teleporterBase, Host.serverWorld.func_180495_p(B).func_177230_c());
		assertNull(FT.proxy.getTeleportationDestination("beta"));
		// so does breaking a corner of the ring
		BlockPos c = new BlockPos(40, 64, 0);
		teleporter(c);
		// (1, 0, 1) is a corner, which the ring needs just as much as its edges.
		Host.serverPlayer.field_71134_c.func_180237_b(c.func_177982_a(1, 0, 1));
		assertSame(FineBlocks.teleporterBase, Host.serverWorld.func_180495_p(c).func_177230_c());
	}

	@Test
	void teleportationMovesThePlayerToAnotherDimension()
	{
		ItemStack pickaxe = new ItemStack(FineItems.finePickaxe);
		Host.serverPlayer.func_184611_a(EnumHand.MAIN_HAND, pickaxe);
		FT.SIMPLENETWORKWRAPPER.sendToServer(new Teleportation(-1));
		// Asked for after the packet was handled; the player's dimension, world and entity lists
		// must all show the move.
		World nether = Host.server.func_71218_a(-1);
		assertNotNull(nether);
		assertEquals(-1, Host.serverPlayer.field_71093_bK);
		assertSame(nether, Host.serverPlayer.field_70170_p);
		assertTrue(nether.field_72996_f.contains(Host.serverPlayer));
		assertFalse(Host.serverWorld.field_72996_f.contains(Host.serverPlayer));
		assertEquals(0.5, Host.serverPlayer.field_70165_t);
		// The move cost the held pickaxe one point of damage.
		assertEquals(1, pickaxe.func_77952_i());
		assertTrue(said(Host.serverPlayer, "Arrived from overworld 0 to the_nether -1"));
	}
}
