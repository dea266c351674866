/*
 * Records on the server whether the sending player has vein mining turned on. The Handler stores
 * isActive in the proxy's playerIdsToVeinMining map, keyed by the server-side player's
 * func_145782_y id. The put replaces any earlier entry for that id.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.FT;

import io.netty.buffer.ByteBuf;

import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class VeinMode implements IMessage
{

	int id;
	boolean isActive;

	public VeinMode()
	{

	}

	public VeinMode(int playerId, boolean active)
	{
		this.id = playerId;
		this.isActive = active;
	}

	@Override
	public void fromBytes(final ByteBuf buf)
	{
		this.id = buf.readInt();
		this.isActive = buf.readBoolean();
	}

	@Override
	public void toBytes(final ByteBuf buf)
	{
		buf.writeInt(this.id);
		buf.writeBoolean(this.isActive);
	}

	public static class Handler implements IMessageHandler<VeinMode, IMessage>
	{

		@Override
		public IMessage onMessage(final VeinMode message, final MessageContext ctx)
		{

			final WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();

			worldServer.func_152344_a(new Runnable()
			{
				@Override
				public void run()
				{
					// The key comes from the player tied to this connection, not from the
					// message's id field, so the id the client sends has no effect on which entry
					// is written.
					FT.proxy.playerIdsToVeinMining.put(ctx.getServerHandler().field_147369_b.func_145782_y(), message.isActive);
				}
			});

			return null;
		}

	}
}
