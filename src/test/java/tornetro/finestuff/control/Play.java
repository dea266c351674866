package tornetro.finestuff.control;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import standin.Host;
import tornetro.finestuff.FT;
import tornetro.satako.gui.GuiContainer2;

/** What a player does in the stand-in world, shared by the control tests. */
final class Play
{
	private Play()
	{
	}

	/**
	 * Also clears delivered messages, so checks on them see only the current test's.
	 */
	static void fresh()
	{
		Host.load();
		Host.newWorld();
		FT.SIMPLENETWORKWRAPPER.standinDelivered.clear();
	}

	/** The server player, standing at x y z and looking along yaw, places the block through its item at pos. */
	static void place(Block block, BlockPos pos, double x, double y, double z, float yaw, boolean sneaking)
	{
		place(new ItemStack(block), pos, x, y, z, yaw, sneaking);
	}

	/**
	 * The item is used on the block's top face at its centre with pitch 0. Sneaking is reset
	 * afterwards so later actions do not sneak.
	 */
	static void place(ItemStack stack, BlockPos pos, double x, double y, double z, float yaw, boolean sneaking)
	{
		EntityPlayer p = Host.serverPlayer;
		p.func_70080_a(x, y, z, yaw, 0);
		p.func_70095_a(sneaking);
		p.func_184611_a(EnumHand.MAIN_HAND, stack);
		stack.func_77973_b().func_180614_a(p, Host.serverWorld, pos, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
		p.func_70095_a(false);
	}

	/** Right click on a block with what the player holds, as the game does on one side. */
	static boolean click(EntityPlayer player, World world, BlockPos pos, ItemStack held)
	{
		return click(player, world, pos, held, EnumFacing.UP);
	}

	/**
	 * Only the block's own activation runs, with no item use before or after it (compare use).
	 */
	static boolean click(EntityPlayer player, World world, BlockPos pos, ItemStack held, EnumFacing face)
	{
		player.func_184611_a(EnumHand.MAIN_HAND, held);
		IBlockState state = world.func_180495_p(pos);
		return state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, face, 0.5F, 0.5F, 0.5F);
	}

	/** A right click on a block as the game handles it on one side: the item's first use, the block (unless sneaking with an item), then the item. */
	static void use(EntityPlayer player, World world, BlockPos pos, ItemStack held, boolean sneaking)
	{
		player.func_70095_a(sneaking);
		player.func_184611_a(EnumHand.MAIN_HAND, held);
		IBlockState state = world.func_180495_p(pos);
		// An empty hand never reaches the item's use. The block is skipped only when sneaking with
		// an item.
		if (held.func_190926_b() || held.func_77973_b().onItemUseFirst(player, world, pos, EnumFacing.UP, 0.5F, 0.5F, 0.5F, EnumHand.MAIN_HAND) == EnumActionResult.PASS)
			if (!((!sneaking || held.func_190926_b()) && state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F)) && !held.func_190926_b())
				held.func_77973_b().func_180614_a(player, world, pos, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
		player.func_70095_a(false);
	}

	/** A right click on the block's top with what the client player holds, on the client then on the server. */
	static void rightClick(BlockPos pos)
	{
		// The hit point is the centre of the block's top face, y + 1.
		new PlayerControllerMP(Minecraft.func_71410_x(), Host.clientHandler).func_187099_a(Host.clientPlayer, Host.clientWorld, pos, EnumFacing.UP, new Vec3d(pos.func_177958_n() + 0.5, pos.func_177956_o() + 1, pos.func_177952_p() + 0.5), EnumHand.MAIN_HAND);
	}

	static boolean clickServer(BlockPos pos)
	{
		// Empty hand, server side only. No client click happens.
		return click(Host.serverPlayer, Host.serverWorld, pos, ItemStack.field_190927_a);
	}

	static GuiScreen screen()
	{
		return Minecraft.func_71410_x().field_71462_r;
	}

	static void closeScreen()
	{
		Minecraft.func_71410_x().func_147108_a(null);
	}

	/**
	 * Throws AssertionError so a missing caption fails the test with its name.
	 */
	static GuiButton button(String caption)
	{
		for (GuiButton b : screen().standinButtons())
			if (caption.equals(b.field_146126_j))
				return b;
		throw new AssertionError("no button " + caption);
	}

	static GuiButton button(int id)
	{
		for (GuiButton b : screen().standinButtons())
			if (b.field_146127_k == id)
				return b;
		throw new AssertionError("no button " + id);
	}

	/** Clicks into the screen's text field number index (in the order the screen added them) and types the text. */
	static void type(int index, String text) throws ReflectiveOperationException
	{
		// The list is private to GuiContainer2, so the current screen must be one, or the read
		// fails.
		java.lang.reflect.Field f = GuiContainer2.class.getDeclaredField("textFields");
		f.setAccessible(true);
		GuiTextField field = ((List<GuiTextField>) f.get(screen())).get(index);
		// A click one pixel inside the field's corner focuses it before typing.
		screen().standinMouseClick(field.field_146209_f + 1, field.field_146210_g + 1, 0);
		screen().standinTypeText(text);
	}

	static String chat(EntityPlayer player)
	{
		StringBuilder sb = new StringBuilder();
		for (ITextComponent c : player.standinChat)
			sb.append(c.func_150260_c()).append('\n');
		return sb.toString();
	}

	static Item item(String name)
	{
		// Looks up an item in the mod's own domain.
		return Item.func_111206_d("fine_technology:" + name);
	}
}
