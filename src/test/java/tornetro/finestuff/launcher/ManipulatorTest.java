package tornetro.finestuff.launcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import standin.Host;
import tornetro.finestuff.FT;
import tornetro.finestuff.containers.ContainerBlockManipulator;
import tornetro.finestuff.eventhandlers.FTKeyboardHandler;
import tornetro.finestuff.gui.GuiBlockManipulator;

/** E24: the block manipulator, its screen (22), records and the place / retrieve boxes. */
public class ManipulatorTest
{
	/**
	 * setUp resets these before each test; manipulator is the stack put in the server player's
	 * hand, so its tag shows what the clicks stored.
	 */
	World world;
	EntityPlayer player;
	ItemStack manipulator;

	@BeforeEach
	void setUp()
	{
		Host.load();
		Host.newWorld();
		world = Host.serverWorld;
		player = Host.serverPlayer;
		manipulator = LauncherTest.hold(player, FT.blockManipulator);
		Host.tick(1);
	}

	/** Opens screen 22 with the key, puts the record from inventory slot 9 in the upgrade slot, picks the mode and closes. */
	void setUpThroughScreen(Item record, String modeButton) throws Exception
	{
		player.field_71071_by.field_70462_a.set(9, new ItemStack(record));
		FTKeyboardHandler.openGui.standinPress();
		Container c = player.field_71070_bA;
		assertTrue(c instanceof ContainerBlockManipulator);
		GuiBlockManipulator gui = (GuiBlockManipulator) Minecraft.func_71410_x().field_71462_r;
		// The record is picked up from the container slot that mirrors inventory slot 9 and
		// dropped into container slot 0; the mode button is then fetched by its field name.
		gui.standinSlotClick(LauncherTest.slotOf(c, player, 9), 0, ClickType.PICKUP);
		gui.standinSlotClick(0, 0, ClickType.PICKUP);
		gui.standinClick((GuiButton) LauncherTest.field(gui, modeButton));
		// Key code 1 closes the screen, and the tick afterwards passes the change on before any
		// click is made.
		gui.standinType((char) 0, 1);
		assertNull(Minecraft.func_71410_x().field_71462_r);
		Host.tick(1);
	}

	/** A right click on the top face of the block, on the client, then on the server. */
	void use(int x, int y, int z)
	{
		new PlayerControllerMP(Minecraft.func_71410_x(), Host.clientHandler).func_187099_a(Host.clientPlayer, Host.clientWorld, new BlockPos(x, y, z), EnumFacing.UP, new Vec3d(x + 0.5, y + 1, z + 0.5), EnumHand.MAIN_HAND);
	}

	void stone(int x, int y, int z)
	{
		world.func_175656_a(new BlockPos(x, y, z), Blocks.field_150348_b.func_176223_P());
	}

	@Test
	void placesTheMarkedBlockOverTheBoxFromTheInventory() throws Exception
	{
		setUpThroughScreen(Items.field_151094_cf, "placeMode");
		assertEquals(0, manipulator.func_77978_p().func_74765_d("Mode"));
		player.field_71071_by.field_70462_a.set(10, new ItemStack(Blocks.field_150348_b, 10));
		stone(0, 60, 0);
		stone(2, 60, 1);
		// In place mode the first click marks the block to place.
		use(0, 60, 0);
		// the client's manipulator knows the disc put in on the server
		assertEquals("Set to Stone", LauncherTest.lastChat(Host.clientPlayer));
		// The next two clicks set the corners (0,60,0) and (2,60,1), and the box is filled one
		// layer up: x 0 to 2 by z 0 to 1 is 6 blocks, leaving 10 − 6 = 4 in slot 10.
		use(0, 60, 0);
		use(2, 60, 1);
		for (int x = 0; x <= 2; x++)
			for (int z = 0; z <= 1; z++)
				assertSame(Blocks.field_150348_b, world.func_180495_p(new BlockPos(x, 61, z)).func_177230_c());
		assertEquals(4, player.field_71071_by.field_70462_a.get(10).func_190916_E());
		assertEquals("Placed 6 blocks", LauncherTest.lastChat(player));
	}

	@Test
	void retrievesPlainBlocksAndLeavesTilesAndUnbreakables() throws Exception
	{
		setUpThroughScreen(Items.field_151085_cm, "removeMode");
		assertEquals(1, manipulator.func_77978_p().func_74765_d("Mode"));
		stone(0, 60, 0);
		stone(1, 60, 0);
		world.func_175656_a(new BlockPos(2, 60, 0), Blocks.field_150486_ae.func_176223_P());
		world.func_175656_a(new BlockPos(3, 60, 0), Blocks.field_150357_h.func_176223_P());
		// In remove mode the two clicks are the corners themselves, x 0 to 3 on layer 60, yet only
		// the two blocks from stone() are taken, so the count is 2.
		use(0, 60, 0);
		use(3, 60, 0);
		assertTrue(world.func_175623_d(new BlockPos(0, 60, 0)));
		assertTrue(world.func_175623_d(new BlockPos(1, 60, 0)));
		assertSame(Blocks.field_150486_ae, world.func_180495_p(new BlockPos(2, 60, 0)).func_177230_c());
		assertSame(Blocks.field_150357_h, world.func_180495_p(new BlockPos(3, 60, 0)).func_177230_c());
		assertTrue(player.field_71071_by.func_70431_c(new ItemStack(Blocks.field_150348_b)));
		assertEquals("Retrieved 2 blocks", LauncherTest.lastChat(player));
		// a sneaking click resets the start
		use(3, 60, 0);
		player.func_70095_a(true);
		use(3, 60, 0);
		assertFalse(manipulator.func_77978_p().func_74764_b("Start position"));
	}

	@Test
	void placementNeedsTheBlocksRecordAndWarnsOnceWhenShort() throws Exception
	{
		stone(0, 60, 0);
		stone(4, 60, 0);
		use(0, 60, 0);
		assertFalse(manipulator.func_77942_o() && manipulator.func_77978_p().func_74764_b("Marked block"));
		assertEquals("Disc 'Blocks' is required for placement", LauncherTest.lastChat(Host.clientPlayer));

		setUpThroughScreen(Items.field_151094_cf, "placeMode");
		player.field_71071_by.field_70462_a.set(10, new ItemStack(Blocks.field_150348_b, 2));
		// With the record, the clicks mark the block and then set corners 0 and 4: a five-block
		// row against two held blocks, so nothing is placed and the short flag is set instead.
		use(0, 60, 0);
		use(0, 60, 0);
		use(4, 60, 0);
		assertTrue(world.func_175623_d(new BlockPos(0, 61, 0)));
		assertTrue(manipulator.func_77978_p().func_74767_n("Might be short on blocks"));
		// Clicking the end corner again goes ahead despite the flag and places what there is,
		// which is 2 blocks, emptying slot 10.
		use(4, 60, 0);
		assertEquals("Placed 2 blocks", LauncherTest.lastChat(player));
		assertTrue(player.field_71071_by.field_70462_a.get(10).func_190926_b());
	}
}
