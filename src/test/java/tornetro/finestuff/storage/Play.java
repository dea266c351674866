package tornetro.finestuff.storage;

import org.junit.jupiter.api.BeforeEach;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import standin.Host;

/** A fresh world with the player standing above (0, 60, 0): directional blocks placed near it face up. */
abstract class Play
{
	static WorldServer w;
	static EntityPlayerMP sp;

	@BeforeEach
	void world()
	{
		Host.load();
		Host.newWorld();
		w = Host.serverWorld;
		sp = Host.serverPlayer;
		// Both copies of the player stand at the same spot, x 0.5, z 0.5 and y 64, four blocks
		// over (0, 60, 0).
		sp.func_70107_b(0.5, 64, 0.5);
		Host.clientPlayer.func_70107_b(0.5, 64, 0.5);
	}

	/** The same stack in both players' main hands, as the inventory sync gives it. */
	static ItemStack hold(ItemStack stack)
	{
		// The client hand gets its own stack, and the returned stack is the one in the server
		// player's hand.
		Host.clientPlayer.func_184611_a(EnumHand.MAIN_HAND, stack.func_77946_l());
		sp.func_184611_a(EnumHand.MAIN_HAND, stack);
		return stack;
	}

	static void place(Block block, int meta, BlockPos pos)
	{
		ItemStack stack = hold(new ItemStack(block, 1, meta));
		// The item is used on the top face, with the hit point at the centre of that face.
		stack.func_77973_b().func_180614_a(sp, w, pos, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
		// Both hands are emptied afterwards, so the next click starts with nothing held.
		hold(ItemStack.field_190927_a);
	}

	/** Right-click on the block by the player on one side (the server opens container screens for both). */
	static boolean click(EntityPlayer player, World world, BlockPos pos)
	{
		IBlockState state = world.func_180495_p(pos);
		return state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
	}

	/** A right click on the block's top as the game runs it, on the client, then on the server; the client player sneaks as the server player does. */
	static boolean click(BlockPos pos)
	{
		Host.clientPlayer.func_70095_a(sp.func_70093_af());
		// Only SUCCESS counts as true; PASS and FAIL both give false.
		return new PlayerControllerMP(Minecraft.func_71410_x(), Host.clientHandler).func_187099_a(Host.clientPlayer, Host.clientWorld, pos, EnumFacing.UP, new Vec3d(pos).func_72441_c(0.5, 1, 0.5), EnumHand.MAIN_HAND) == EnumActionResult.SUCCESS;
	}

	static IItemHandler inv(BlockPos pos)
	{
		return w.func_175625_s(pos).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
	}

	static GuiScreen screen()
	{
		return Minecraft.func_71410_x().field_71462_r;
	}

	static GuiButton button(String text)
	{
		for (GuiButton b : screen().standinButtons())
			if (text.equals(b.field_146126_j))
				return b;
		// The label must match exactly, or the test fails and names the open screen.
		throw new AssertionError("no button " + text + " on " + screen());
	}

	/** The player closes the screen (and with it the server container). */
	static void close()
	{
		Host.clientPlayer.func_71053_j();
	}
}
