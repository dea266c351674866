/*
 * Checks linking blocks to the remote activator block and to the portable remote, and activating
 * them. The hostilizer's range or the switch's metadata shows whether an activation happened and
 * how often. remoterAndTarget builds the shared setup, and links are made by a sneaking use on the
 * target followed by a use on the activator or remote. sneakClick and rightClickAir go through the
 * client controller, so the client and then the server act.
 */
package tornetro.finestuff.control;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.items.CapabilityItemHandler;
import standin.Host;
import tornetro.finestuff.FT;
import tornetro.finestuff.containers.ContainerRemoter;
import tornetro.finestuff.gui.GuiRemoteActivator;
import tornetro.finestuff.network.RemoteControllerLabel;
import tornetro.finestuff.network.Teleportation;
import tornetro.finestuff.registration.FineItems;
import tornetro.finestuff.tiles.TileHostilizer;
import tornetro.finestuff.tiles.TileRemoteActivator;

public class RemoteTest
{
	/**
	 * TARGET is 3 blocks east of REMOTER.
	 */
	static final BlockPos REMOTER = new BlockPos(0, 64, 0), TARGET = new BlockPos(3, 64, 0);

	/**
	 * providers 0 leaves the upgrade handler empty; any positive count inserts that many link
	 * providers into its slot 0.
	 */
	static TileRemoteActivator remoterAndTarget(int providers)
	{
		Play.fresh();
		Play.place(FT.blockRemoteController, REMOTER, 0.5, 70, 0.5, 0F, false);
		Play.place(FT.hostilizer, TARGET, 0.5, 70, 0.5, 0F, false);
		TileRemoteActivator remoter = (TileRemoteActivator) Host.serverWorld.func_175625_s(REMOTER);
		if (providers > 0)
			remoter.upgradeHandler.insertItem(0, new ItemStack(FT.linkProvider, providers), false);
		return remoter;
	}

	@Test
	void fineToolLinksABlockAndTheActivatorScreenActivatesAndLabelsIt() throws Exception
	{
		TileRemoteActivator remoter = remoterAndTarget(1);
		WorldServer w = Host.serverWorld;
		ItemStack tool = new ItemStack(FT.fineTool);
		// A sneaking use marks the target; the normal use on the activator that follows stores it
		// as link 0, labelled with the hostilizer's local name.
		Play.use(Host.serverPlayer, w, TARGET, tool, true);
		Play.use(Host.serverPlayer, w, REMOTER, tool, false);
		assertEquals(TARGET, remoter.connections[0].position);
		assertEquals(FT.hostilizer.func_149732_F(), remoter.blockLabels[0]);

		// An empty-hand use on the activator opens its screen.
		Play.use(Host.serverPlayer, w, REMOTER, ItemStack.field_190927_a, false);
		assertTrue(Play.screen() instanceof GuiRemoteActivator);
		// a new activator is public, and stays so when its screen is closed
		Play.button("Public");
		assertTrue(Host.serverPlayer.field_71070_bA instanceof ContainerRemoter);
		// Button id 0 activates link 0, the hostilizer; its range drops from 1 to 0.
		Play.screen().standinClick(Play.button(0));
		// activated on the client's copy, then once on the server (a second click there would wrap range 0 back to 1)
		assertEquals(0, ((TileHostilizer) w.func_175625_s(TARGET)).range);
		assertTrue(Play.chat(Host.serverPlayer).endsWith("Decreased range to 0\nActivated " + FT.hostilizer.func_149732_F() + "\n"), Play.chat(Host.serverPlayer));
		// Text typed into the screen's text field at index 1 is saved as blockLabels[1] once the
		// screen closes, and a RemoteControllerLabel message is among those delivered.
		Play.type(1, "far one");
		Play.closeScreen();
		assertEquals("far one", remoter.blockLabels[1]);
		assertNull(remoter.getOwnerIdentifier());
		assertTrue(FT.SIMPLENETWORKWRAPPER.standinDelivered.stream().anyMatch(m -> m instanceof RemoteControllerLabel));
	}

	@Test
	void aLinkNeedsALinkProvider()
	{
		TileRemoteActivator remoter = remoterAndTarget(0);
		ItemStack tool = new ItemStack(FT.fineTool);
		// These uses run only on the client side, so the client player's chat is the one checked.
		Play.use(Host.clientPlayer, Host.clientWorld, TARGET, tool, true);
		Play.use(Host.clientPlayer, Host.clientWorld, REMOTER, tool, false);
		// With no providers, link 0 stays null and the refusal follows the mark message in chat.
		assertNull(remoter.connections[0]);
		assertTrue(Play.chat(Host.clientPlayer).contains("Marked " + FT.hostilizer.func_149732_F() + "\nNeeds more Link Providers"), Play.chat(Host.clientPlayer));
	}

	@Test
	void providersBeyondTheLinksFromAHopperLinkNoMoreThanThereAreLinks()
	{
		TileRemoteActivator remoter = remoterAndTarget(0);
		// maximumLinks + 2 providers go in through the top face, as a hopper would push them.
		remoter.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP).insertItem(0, new ItemStack(FT.linkProvider, FT.maximumLinks + 2), false);
		sneakClick(TARGET, new ItemStack(FT.fineTool));
		for (int i = 0; i <= FT.maximumLinks; i++)
			Play.rightClick(REMOTER);
		// One more click than there are links is made, and the last link slot, index maximumLinks
		// - 1, must hold TARGET.
		assertEquals(TARGET, remoter.connections[FT.maximumLinks - 1].position);
	}

	@Test
	void portableRemoteLinksOnSneakClickAndActivatesFromTheAir()
	{
		Play.fresh();
		Play.place(FT.blockswitch, TARGET, 0.5, 70, 0.5, 0F, false);
		sneakClick(TARGET, new ItemStack(FT.portableRemoteController));
		// The remote stores the target in its tag; x is compared with TARGET's x of 3.
		assertEquals(TARGET.func_177958_n(), Host.serverPlayer.func_184614_ca().func_77978_p().func_74762_e("x"));
		assertTrue(Play.chat(Host.clientPlayer).contains("Connected to " + FT.blockswitch.func_149732_F()));

		// A right click in the air with the remote through the client controller activates the
		// linked switch.
		rightClickAir();
		// the switch turns on once: the client's toggle gives way to the server's
		assertEquals(1, FT.blockswitch.func_176201_c(Host.serverWorld.func_180495_p(TARGET)));
		assertEquals(1, FT.blockswitch.func_176201_c(Host.clientWorld.func_180495_p(TARGET)));
		assertTrue(Play.chat(Host.serverPlayer).endsWith("Activated " + FT.blockswitch.func_149732_F() + "\n"), Play.chat(Host.serverPlayer));
		// One activation wears the server's remote to a damage of 1.
		assertEquals(1, Host.serverPlayer.func_184614_ca().func_77952_i());

		// Once the target is removed, the next use reports that the block cannot be reached.
		Host.serverWorld.func_175698_g(TARGET);
		rightClickAir();
		assertTrue(Play.chat(Host.clientPlayer).contains("The block is unaccessible"));
	}

	@Test
	void portableRemoteActivatesNothingFromAnotherDimension()
	{
		Play.fresh();
		Play.place(FT.hostilizer, TARGET, 0.5, 70, 0.5, 0F, false);
		ItemStack remote = new ItemStack(FT.portableRemoteController);
		// The link is made on the client side only; the remote is copied to the server player
		// below.
		Play.use(Host.clientPlayer, Host.clientWorld, TARGET, remote, true);
		// in the nether, with a block at the same coordinates
		FT.SIMPLENETWORKWRAPPER.sendToServer(new Teleportation(-1));
		WorldServer nether = Host.server.func_71218_a(-1);
		// The same coordinates in dimension -1 get a hostilizer, so any activation there would
		// show as a change in range.
		nether.func_175656_a(TARGET, FT.hostilizer.func_176223_P());
		// the stand-in's client does not follow a change of dimension: the client player is moved as the respawn packet would
		Host.clientPlayer.field_71093_bK = -1;
		// The server gets a copy and the client the original, so the two sides hold separate
		// stacks.
		Host.serverPlayer.func_184611_a(EnumHand.MAIN_HAND, remote.func_77946_l());
		Host.clientPlayer.func_184611_a(EnumHand.MAIN_HAND, remote);
		rightClickAir();
		assertTrue(Play.chat(Host.clientPlayer).endsWith("Can't use a block from another dimension\n"), Play.chat(Host.clientPlayer));
		// Range 1 is the hostilizer's starting value, so nothing was activated.
		assertEquals(1, ((TileHostilizer) nether.func_175625_s(TARGET)).range);
	}

	@Test
	void portableRemoteInTheOffHandWearsItselfNotTheMainHandTool()
	{
		Play.fresh();
		Play.place(FT.blockswitch, TARGET, 0.5, 70, 0.5, 0F, false);
		sneakClick(TARGET, new ItemStack(FT.portableRemoteController));
		for (EntityPlayer p : new EntityPlayer[]{Host.serverPlayer, Host.clientPlayer})
		{
			// On both sides the linked remote moves to the off hand and a fine pickaxe goes into
			// the main hand.
			p.func_184611_a(EnumHand.OFF_HAND, p.func_184614_ca());
			p.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(FineItems.finePickaxe));
		}
		// A right click in the air with the off hand only.
		new PlayerControllerMP(Minecraft.func_71410_x(), Host.clientHandler).func_187101_a(Host.clientPlayer, Host.clientWorld, EnumHand.OFF_HAND);
		assertEquals(1, FT.blockswitch.func_176201_c(Host.serverWorld.func_180495_p(TARGET)));
		// The wear lands on the off-hand remote; the main-hand pickaxe stays at 0.
		assertEquals(1, Host.serverPlayer.func_184592_cb().func_77952_i());
		assertEquals(0, Host.serverPlayer.func_184614_ca().func_77952_i());
	}

	/** Both players hold the stack; a sneaking right click on the block, on the client then on the server. */
	static void sneakClick(BlockPos pos, ItemStack held)
	{
		Host.serverPlayer.func_184611_a(EnumHand.MAIN_HAND, held);
		// The server holds the given stack and the client a copy, so a change on one side does not
		// alter the other's stack.
		Host.clientPlayer.func_184611_a(EnumHand.MAIN_HAND, held.func_77946_l());
		Host.serverPlayer.func_70095_a(true);
		Host.clientPlayer.func_70095_a(true);
		Play.rightClick(pos);
		// Sneaking is cleared after the click so the test's later clicks are normal ones.
		Host.serverPlayer.func_70095_a(false);
		Host.clientPlayer.func_70095_a(false);
	}

	static void rightClickAir()
	{
		new PlayerControllerMP(Minecraft.func_71410_x(), Host.clientHandler).func_187101_a(Host.clientPlayer, Host.clientWorld, EnumHand.MAIN_HAND);
	}
}
