/*
 * Sends a teleport center's settings from the client to the server: its channel, layout axis,
 * position, collision channel, linked destination and an optional collision target point. On the
 * wire this is an axis byte, the channel string, the location long, the collision channel string
 * and the destination long. Three doubles follow only when a collision target exists, and
 * fromBytes detects that tail by whether any bytes remain. The Handler rejects players out of
 * reach and checks the new values against the proxy's channel data. Only then does it overwrite
 * all five settings on the tile and call func_70296_d.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.FT;
import tornetro.finestuff.tiles.TileTeleportCenter;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SynchronizeTeleporter implements IMessage
{
	private BlockPos location;
	private BlockPos destination;
	private String channel;
	private String collisionChannel;
	private EnumFacing.Axis axis;
	/**
	 * This may be null, meaning there is no collision target; in that case nothing is written for
	 * it on the wire.
	 */
	private Vec3d colliderDestination;

	public SynchronizeTeleporter()
	{

	}

	public SynchronizeTeleporter(TileTeleportCenter teleportCenter, BlockPos destination)
	{
		this.channel = teleportCenter.channel;
		this.axis = teleportCenter.layout;
		this.location = teleportCenter.func_174877_v();
		this.colliderDestination = teleportCenter.collidersDestination;
		this.collisionChannel = teleportCenter.colliderChannel;
		
		this.destination = destination;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// toBytes writes the axis as its ordinal, and the ordinal is turned back into the constant
		// through values().
		axis = EnumFacing.Axis.values()[buf.readByte()];
		channel = ByteBufUtils.readUTF8String(buf);
		location = BlockPos.func_177969_a(buf.readLong());
		collisionChannel = ByteBufUtils.readUTF8String(buf);
		destination = BlockPos.func_177969_a(buf.readLong());
		// The three doubles are optional. If colliderDestination was null when sent, the buffer
		// ends after destination and the field stays null here.
		if (buf.isReadable()) colliderDestination = new Vec3d(buf.readDouble(), buf.readDouble(), buf.readDouble());
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeByte(axis.ordinal());
		ByteBufUtils.writeUTF8String(buf, channel);
		buf.writeLong(location.func_177986_g());
		ByteBufUtils.writeUTF8String(buf, collisionChannel);
		buf.writeLong(destination.func_177986_g());
		if (colliderDestination != null)
		{
			buf.writeDouble(colliderDestination.field_72450_a);
			buf.writeDouble(colliderDestination.field_72448_b);
			buf.writeDouble(colliderDestination.field_72449_c);
		}
	}

	public static class Handler implements IMessageHandler<SynchronizeTeleporter, IMessage>
	{

		@Override
		public IMessage onMessage(final SynchronizeTeleporter message, final MessageContext ctx)
		{
			final WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();

			// Every read and write of the tile happens inside this task. The handler itself
			// returns null, so no reply packet is sent.
			worldServer.func_152344_a(() ->
			{
				final EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
				if (player.func_174831_c(message.location) > 64.0D) return;
				final TileEntity tileEntity = worldServer.func_175625_s(message.location);
				// Example for the last clause below: a collision target of (10.5, 64, 3.2) becomes
				// BlockPos (10, 64, 3). A destination at (10, 64, 4) then passes, while one at
				// (10, 64, 5) does not.
				final Vec3d collidersDestination = message.colliderDestination;

				// Only a center within reach is set, and its collision destination is only kept, cleared, or
				// taken from a channel of this dimension. Its linked center is only kept, cleared, or the one
				// whose channel that destination is, a block from it at most.
				if (tileEntity instanceof TileTeleportCenter
						&& (collidersDestination == null || collidersDestination.equals(((TileTeleportCenter) tileEntity).collidersDestination)
						|| collidersDestination.equals(FT.proxy.getTeleportationDestination(message.collisionChannel))
						&& FT.proxy.getChannelDimension(message.collisionChannel) == worldServer.field_73011_w.getDimension())
						&& (message.destination.equals(((TileTeleportCenter) tileEntity).linkedTeleporter) || message.destination.equals(BlockPos.field_177992_a)
						|| collidersDestination != null && new BlockPos(collidersDestination).func_177951_i(message.destination) <= 1.0D))
				{
					((TileTeleportCenter) tileEntity).channel = message.channel;
					((TileTeleportCenter) tileEntity).layout = message.axis;
					((TileTeleportCenter) tileEntity).collidersDestination = message.colliderDestination;
					((TileTeleportCenter) tileEntity).colliderChannel = message.collisionChannel;
					((TileTeleportCenter) tileEntity).linkedTeleporter = message.destination;
					tileEntity.func_70296_d();
				}
			});

			return null;
		}
	}
}
