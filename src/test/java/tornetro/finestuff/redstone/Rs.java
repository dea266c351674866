package tornetro.finestuff.redstone;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import standin.Host;
import tornetro.finestuff.basics.BlockDirectional;
import tornetro.satako.gui.SlotlessGUI;

/** What a player does in the stand-in world, shared by the redstone tests. */
final class Rs
{
	/**
	 * Every test builds around this fixed position at height 64.
	 */
	static final BlockPos P = new BlockPos(0, 64, 0);

	private Rs()
	{
	}

	static World world()
	{
		// Every test calls this first and gets back Host.serverWorld.
		Host.load();
		Host.newWorld();
		return Host.serverWorld;
	}

	/** The server player, 5 blocks south of pos and looking north, places the block through its item by clicking face of pos. */
	static void place(Block block, BlockPos pos, EnumFacing face)
	{
		EntityPlayer p = Host.serverPlayer;
		// The player stands 5 blocks south at 5.5, with yaw 180. This is what makes the gates in
		// GateTest face south.
		p.func_70080_a(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 5.5D, 180F, 0F);
		ItemStack stack = new ItemStack(Item.func_150898_a(block));
		p.func_184611_a(EnumHand.MAIN_HAND, stack);
		stack.func_77973_b().func_180614_a(p, Host.serverWorld, pos, EnumHand.MAIN_HAND, face, 0.5F, 0.5F, 0.5F);
	}

	static EnumFacing dir(BlockPos pos)
	{
		return Host.serverWorld.func_180495_p(pos).func_177229_b(BlockDirectional.DIRECTION);
	}

	static void set(BlockPos pos, Block block)
	{
		Host.serverWorld.func_175656_a(pos, block.func_176223_P());
	}

	static void power(BlockPos pos)
	{
		set(pos, Blocks.field_150451_bX);
	}

	static void unpower(BlockPos pos)
	{
		set(pos, Blocks.field_150350_a);
	}

	/** Power the block at pos gives to its neighbour on side f. */
	static int out(BlockPos pos, EnumFacing f)
	{
		return Host.serverWorld.func_175651_c(pos, f.func_176734_d());
	}

	/** An empty-handed right click on face of the block, on the server (client == false) or the client side. */
	static boolean click(BlockPos pos, EnumFacing face, boolean client)
	{
		EntityPlayer player = client ? Host.clientPlayer : Host.serverPlayer;
		World world = client ? Host.clientWorld : Host.serverWorld;
		// The hand is emptied so the block's own click handling runs rather than an item's.
		player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
		IBlockState state = world.func_180495_p(pos);
		return state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, face, 0.5F, 0.5F, 0.5F);
	}

	static GuiScreen screen()
	{
		return Minecraft.func_71410_x().field_71462_r;
	}

	static void close()
	{
		Minecraft.func_71410_x().func_147108_a(null);
	}

	@SuppressWarnings("unchecked")
	static GuiTextField field(int index)
	{
		try
		{
			// The text fields are read from SlotlessGUI by reflection. If that field is renamed,
			// every screen test fails with an AssertionError.
			Field f = SlotlessGUI.class.getDeclaredField("textFields");
			f.setAccessible(true);
			return ((List<GuiTextField>) f.get(screen())).get(index);
		}
		catch (ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}

	/** Clicks into the text field, empties it with backspace and types the text. */
	static void fill(GuiTextField f, String text)
	{
		GuiScreen s = screen();
		s.standinMouseClick(f.field_146209_f + 1, f.field_146210_g + 1, 0);
		// One backspace per character of the text before deleting empties the field, whatever it
		// held.
		s.standinType((char) 0, 207);
		for (int i = f.func_146179_b().length(); i > 0; i--)
			s.standinType('\b', 14);
		s.standinTypeText(text);
	}

	/** The button with that caption added last. */
	static GuiButton button(String caption)
	{
		List<GuiButton> buttons = screen().standinButtons();
		// Searching from the end returns the newest button when a caption repeats across rows.
		for (int i = buttons.size() - 1; i >= 0; i--)
			if (caption.equals(buttons.get(i).field_146126_j))
				return buttons.get(i);
		throw new AssertionError("no button " + caption);
	}
}
