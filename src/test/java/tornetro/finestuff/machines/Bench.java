package tornetro.finestuff.machines;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import standin.Host;

/** A fresh world with the player near the origin; machines are placed through their items and fed through their faces. */
abstract class Bench
{
	/**
	 * P is air until something is placed there. The players stand 3 south of it and 2 above,
	 * within reach and clear of P and its east neighbours.
	 */
	static final BlockPos P = new BlockPos(0, 64, 0);
	static WorldServer w;
	static EntityPlayerMP sp;

	@BeforeEach
	void world()
	{
		Host.load();
		Host.newWorld();
		w = Host.serverWorld;
		sp = Host.serverPlayer;
		sp.func_70107_b(0.5, 66, 3.5);
		Host.clientPlayer.func_70107_b(0.5, 66, 3.5);
	}

	static ItemStack hold(EntityPlayer player, ItemStack stack)
	{
		player.func_184611_a(EnumHand.MAIN_HAND, stack);
		return stack;
	}

	/** Places the block through its registered item, as a right-click on that (empty) spot does. */
	@SuppressWarnings("unchecked")
	static <T extends TileEntity> T place(Block block, BlockPos pos)
	{
		// Air at pos is replaceable, so the item places its block at pos itself; a block already
		// there would send it to the spot above. The hand is emptied afterwards so later clicks
		// start empty-handed.
		ItemStack stack = hold(sp, new ItemStack(Item.func_150898_a(block)));
		stack.func_77973_b().func_180614_a(sp, w, pos, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
		hold(sp, ItemStack.field_190927_a);
		return (T) w.func_175625_s(pos);
	}

	static boolean click(EntityPlayer player, World world, BlockPos pos)
	{
		IBlockState state = world.func_180495_p(pos);
		// This calls the block directly, on the given side only, without the controller.
		return state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
	}

	/** A right click on the block's top with what the player holds, as the game runs it: on the client, then on the server. */
	static boolean click(BlockPos pos)
	{
		// Copying the held stack to the client makes both sides click with the same item. Only
		// SUCCESS counts as true.
		Host.clientPlayer.func_184611_a(EnumHand.MAIN_HAND, sp.func_184614_ca().func_77946_l());
		return new PlayerControllerMP(Minecraft.func_71410_x(), Host.clientHandler).func_187099_a(Host.clientPlayer, Host.clientWorld, pos, EnumFacing.UP, new Vec3d(pos).func_72441_c(0.5, 1, 0.5), EnumHand.MAIN_HAND) == EnumActionResult.SUCCESS;
	}

	static IItemHandler face(BlockPos pos, EnumFacing side)
	{
		// Returns null when the tile exposes no item handler on that side.
		return w.func_175625_s(pos).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, side);
	}

	static IEnergyStorage energy(BlockPos pos)
	{
		return w.func_175625_s(pos).getCapability(CapabilityEnergy.ENERGY, EnumFacing.NORTH);
	}

	/** Feeds the energy in calls of the storage's own rate, as a cable would. */
	static void feed(BlockPos pos, int amount)
	{
		IEnergyStorage storage = energy(pos);
		while (amount > 0)
		{
			// receiveEnergy may take less than asked in one call: a storage taking 800 a call
			// needs four calls for 3200. A call that takes nothing means the storage is full, and
			// failing avoids looping forever.
			int got = storage.receiveEnergy(amount, false);
			if (got == 0)
				throw new AssertionError("storage full");
			amount -= got;
		}
	}

	static ItemStack stack(Item item, int count)
	{
		return new ItemStack(item, count);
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
		throw new AssertionError("no button " + text + " on " + screen());
	}

	/** What the open screen draws, text only. */
	static String drawn()
	{
		List<String> text = Minecraft.func_71410_x().field_71466_p.standinDrawn;
		// The recorded text is cleared first, so only this frame's strings are returned.
		text.clear();
		screen().func_73863_a(0, 0, 0F);
		return String.join("\n", text);
	}

	static void tick(int n)
	{
		Host.tick(n);
	}
}
