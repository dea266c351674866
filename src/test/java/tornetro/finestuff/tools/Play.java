package tornetro.finestuff.tools;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import standin.Host;

/** What the player does in these tests, through the stand-in's own paths. */
final class Play
{
	private Play()
	{
	}

	/**
	 * The mod's enchantments sit under the fine_technology domain, so name is only the path part.
	 */
	static Enchantment ench(String name)
	{
		return ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("fine_technology", name));
	}

	static ItemStack enchanted(Item item, String ench, int level)
	{
		ItemStack s = new ItemStack(item);
		s.func_77966_a(ench(ench), level);
		return s;
	}

	/** The stack in the server player's main hand, sent to the client as the inventory sync does. */
	static void hold(ItemStack stack)
	{
		Host.serverPlayer.func_184611_a(EnumHand.MAIN_HAND, stack);
		Host.serverPlayer.field_71069_bz.func_75142_b();
	}

	/** The stack in a main inventory slot of the server player, sent to the client. */
	static void carry(int slot, ItemStack stack)
	{
		Host.serverPlayer.field_71071_by.func_70299_a(slot, stack);
		Host.serverPlayer.field_71069_bz.func_75142_b();
	}

	static PlayerControllerMP controller()
	{
		// A new controller on each call, so no click state carries from one action to the next.
		return new PlayerControllerMP(Minecraft.func_71410_x(), Host.clientHandler);
	}

	static void rightClick(BlockPos pos, EnumFacing face)
	{
		// The hit point is the block's centre: pos 2,64,5 gives 2.5,64.5,5.5, whatever the face.
		controller().func_187099_a(Host.clientPlayer, Host.clientWorld, pos, face, new Vec3d(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5), EnumHand.MAIN_HAND);
	}

	static void rightClickAir()
	{
		controller().func_187101_a(Host.clientPlayer, Host.clientWorld, EnumHand.MAIN_HAND);
	}

	static void rightClick(Entity entity)
	{
		controller().func_187097_a(Host.clientPlayer, entity, EnumHand.MAIN_HAND);
	}

	/** Left click on a face, then the block breaks (survival). */
	static void breakBlock(BlockPos pos, EnumFacing face)
	{
		// The second call follows straight after the first, with no tick between them.
		Host.serverPlayer.field_71134_c.func_180784_a(pos, face);
		Host.serverPlayer.field_71134_c.func_180237_b(pos);
	}

	/** An entity on the server and its copy (same id) in the client world, as the spawn packet gives it. */
	static <T extends Entity> T[] spawnPair(T server, T client, double x, double y, double z)
	{
		server.func_70107_b(x, y, z);
		Host.serverWorld.func_72838_d(server);
		// The client copy takes the server entity's id, so a message naming that id reaches both
		// of them.
		client.func_145769_d(server.func_145782_y());
		client.func_70107_b(x, y, z);
		Host.clientWorld.func_72838_d(client);
		@SuppressWarnings("unchecked")
		T[] pair = (T[]) java.lang.reflect.Array.newInstance(server.getClass(), 2);
		pair[0] = server;
		pair[1] = client;
		return pair;
	}

	static String chat(EntityPlayer player)
	{
		StringBuilder b = new StringBuilder();
		// One line per message, in list order; no chat gives an empty string.
		for (Object c : player.standinChat)
			b.append(((net.minecraft.util.text.ITextComponent) c).func_150260_c()).append('\n');
		return b.toString();
	}
}
