/*
 * Sends the face a player started breaking, tagged with the player's id, from client to server. On
 * the server the face is stored in the proxy's playerIdsToFacings map under that id.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.FT;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.EnumFacing;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Tells the server which face of a block a player started to break, for Multi Break's plane.
 */
public class BlockSideHit implements IMessage
{

	EnumFacing face;
	int id;

	public BlockSideHit()
	{

	}

	public BlockSideHit(EnumFacing face, int playerId)
	{
		this.face = face;
		this.id = playerId;
	}

	@Override
	public void fromBytes(final ByteBuf buf)
	{
		// The face travels as its index byte, and reading it back indexes the facing values array.
		// This works for indexes 0 to 5.
		this.face = EnumFacing.field_82609_l[buf.readByte()];
		this.id = buf.readInt();
	}

	@Override
	public void toBytes(final ByteBuf buf)
	{
		buf.writeByte(this.face.func_176745_a());
		buf.writeInt(this.id);
	}

	public static class Handler implements IMessageHandler<BlockSideHit, IMessage>
	{

		@Override
		public IMessage onMessage(final BlockSideHit message, final MessageContext ctx)
		{
			final WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();

			// The map is written on the server thread, not the network thread the message arrives
			// on.
			worldServer.func_152344_a(new Runnable()
			{
				@Override
				public void run()
				{
					// A later message for the same id replaces the face stored before it.
					FT.proxy.playerIdsToFacings.put(message.id, message.face);
				}
			});

			return null;
		}

	}
}
