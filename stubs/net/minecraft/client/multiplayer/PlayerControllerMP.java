// Stand-in for Minecraft 1.12.2: the client's right clicks (on a block, in the air, on an entity), run on the client then on the server as the packet would.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class PlayerControllerMP
{
	private final Minecraft field_78776_a;
	private final NetHandlerPlayClient field_78774_b;

	public PlayerControllerMP(Minecraft mcIn, NetHandlerPlayClient netHandler)
	{
		this.field_78776_a = mcIn;
		this.field_78774_b = netHandler;
	}

	private EntityPlayerMP serverPlayer()
	{
		EntityPlayer p = field_78774_b.standinServerPlayer();
		return p instanceof EntityPlayerMP ? (EntityPlayerMP) p : null;
	}

	private static Side side(Side side)
	{
		return FMLCommonHandler.instance().standinSetEffectiveSide(side);
	}

	/** processRightClickBlock */
	public EnumActionResult func_187099_a(EntityPlayerSP player, WorldClient worldIn, BlockPos pos, EnumFacing direction, Vec3d vec, EnumHand hand)
	{
		float x = (float) (vec.field_72450_a - pos.func_177958_n());
		float y = (float) (vec.field_72448_b - pos.func_177956_o());
		float z = (float) (vec.field_72449_c - pos.func_177952_p());
		Side old = side(Side.CLIENT);
		EnumActionResult result;
		try
		{
			// Minecraft's client runs its own use logic and sends a packet. Here a new
			// server-style interaction manager runs directly on the client world.
			result = new PlayerInteractionManager(worldIn).func_187251_a(player, worldIn, player.func_184586_b(hand), hand, pos, direction, x, y, z);
		}
		finally
		{
			side(old);
		}
		// The server side handles the click at once in the same call, not on a later tick as a
		// received packet would be.
		EntityPlayerMP mp = serverPlayer();
		if (mp != null)
		{
			side(Side.SERVER);
			try
			{
				mp.field_71134_c.func_187251_a(mp, mp.field_70170_p, mp.func_184586_b(hand), hand, pos, direction, x, y, z);
			}
			finally
			{
				side(old);
			}
			// the server answers with the state of the clicked block and of the one beside the clicked face
			worldIn.standinBlockChange(pos);
			worldIn.standinBlockChange(pos.func_177972_a(direction));
		}
		return result;
	}

	/** processRightClick */
	public EnumActionResult func_187101_a(EntityPlayer player, World worldIn, EnumHand hand)
	{
		Side old = side(Side.CLIENT);
		EnumActionResult result;
		try
		{
			result = new PlayerInteractionManager(worldIn).func_187250_a(player, worldIn, player.func_184586_b(hand), hand);
		}
		finally
		{
			side(old);
		}
		EntityPlayerMP mp = serverPlayer();
		if (mp != null)
		{
			side(Side.SERVER);
			try
			{
				mp.field_71134_c.func_187250_a(mp, mp.field_70170_p, mp.func_184586_b(hand), hand);
			}
			finally
			{
				side(old);
			}
		}
		return result;
	}

	/** interactWithEntity: the server acts on its own entity of the same id. */
	public EnumActionResult func_187097_a(EntityPlayer player, Entity target, EnumHand hand)
	{
		Side old = side(Side.CLIENT);
		EnumActionResult result;
		try
		{
			result = player.func_190775_a(target, hand);
		}
		finally
		{
			side(old);
		}
		EntityPlayerMP mp = serverPlayer();
		if (mp != null)
		{
			Entity onServer = mp.field_70170_p.func_73045_a(target.func_145782_y());
			side(Side.SERVER);
			try
			{
				mp.func_190775_a(onServer != null ? onServer : target, hand);
			}
			finally
			{
				side(old);
			}
		}
		return result;
	}
}
