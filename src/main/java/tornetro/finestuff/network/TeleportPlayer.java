/*
 * Asks the server to move the sending player to a point within the current dimension. The client
 * sends only three doubles. In a task on the player's world, the Handler accepts the point only if
 * it exactly equals a destination in the proxy's data for a channel of this dimension. It also
 * requires some teleport center tile in the world's loaded tile list to be within reach of the
 * player. When both hold, it repositions the player through field_71135_a and passes field_70177_z
 * and field_70125_A unchanged.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.FT;
import tornetro.finestuff.tiles.TileTeleportCenter;

import io.netty.buffer.ByteBuf;

import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class TeleportPlayer implements IMessage
{

	private double x;
	private double y;
	private double z;

	public TeleportPlayer()
	{

	}

	public TeleportPlayer(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.x = buf.readDouble();
		this.y = buf.readDouble();
		this.z = buf.readDouble();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeDouble(this.x);
		buf.writeDouble(this.y);
		buf.writeDouble(this.z);
	}

	public static class Handler implements IMessageHandler<TeleportPlayer, IMessage>
	{

		@Override
		public IMessage onMessage(final TeleportPlayer message, final MessageContext ctx)
		{
			final WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
			worldServer.func_152344_a(new Runnable()
			{
				@Override
				public void run()
				{
					final EntityPlayerMP entityPlayerMP = ctx.getServerHandler().field_147369_b;
					// Vec3d.equals compares the doubles exactly, so a point that differs from a
					// listed destination by any rounding is not accepted.
					final Vec3d destination = new Vec3d(message.x, message.y, message.z);
					boolean listed = false;
					boolean atTeleporter = false;
					// The player is only moved to a channel of its dimension, from a teleport center within reach.
					for (Map.Entry<String, Vec3d> entry : FT.proxy.getDestinationData())
						if (entry.getValue().equals(destination) && FT.proxy.getChannelDimension(entry.getKey()) == worldServer.field_73011_w.getDimension()) listed = true;
					// Every loaded tile in the world is scanned, and neither loop stops at its
					// first match, so the cost grows with the number of entries.
					for (TileEntity tileEntity : worldServer.field_147482_g)
						if (tileEntity instanceof TileTeleportCenter && entityPlayerMP.func_174831_c(tileEntity.func_174877_v()) <= 64.0D) atTeleporter = true;
					if (listed && atTeleporter)
						entityPlayerMP.field_71135_a.func_147364_a(message.x, message.y, message.z, entityPlayerMP.field_70177_z, entityPlayerMP.field_70125_A);
				}
			});
			return null;
		}
	}
}
