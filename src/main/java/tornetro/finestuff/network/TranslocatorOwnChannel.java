/*
 * Sets or clears the channel name that a translocator tile owns. The Handler requires the player
 * to be within reach and a translocator tile at the position. An empty name clears ownchannel and
 * removes this position from the positions of every translocator in the world's loaded tile list.
 * Any other name simply replaces ownchannel. In both cases the tile is marked with func_70296_d
 * and Tools sends a block update.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.tiles.TileTranslocator;
import tornetro.satako.Tools;

import io.netty.buffer.ByteBuf;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class TranslocatorOwnChannel implements IMessage {
	String channel;
	long position;
	public TranslocatorOwnChannel() {}
	/**
	 * position is already a packed long, and the handler decodes it with BlockPos.func_177969_a.
	 */
	public TranslocatorOwnChannel(String name, long position) {
		this.channel = name;
		this.position = position;
	}
	@Override
	public void fromBytes(ByteBuf buf)
	{
		position = buf.readLong();
		channel = ByteBufUtils.readUTF8String(buf);
	}
	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeLong(position);
		ByteBufUtils.writeUTF8String(buf, channel);
	}
	
	public static class Handler implements IMessageHandler<TranslocatorOwnChannel, IMessage> {

		@Override
		public IMessage onMessage(final TranslocatorOwnChannel message, final MessageContext ctx)
		{
			// Unlike the sibling handlers, this one gets the world by casting the player's
			// field_70170_p to WorldServer. It also decodes the position before scheduling the
			// task.
			final WorldServer worldServer = (WorldServer) ctx.getServerHandler().field_147369_b.field_70170_p;
			final BlockPos translocatorpos = BlockPos.func_177969_a(message.position);
			worldServer.func_152344_a(new Runnable() {

				@Override
				public void run()
				{
					if (ctx.getServerHandler().field_147369_b.func_174831_c(translocatorpos) > 64.0D) return;
					final TileEntity tileEntity = worldServer.func_175625_s(translocatorpos);
					if (tileEntity instanceof TileTranslocator) {
						final TileTranslocator translocator = (TileTranslocator) tileEntity;
						if (message.channel.equals("")) {
							translocator.ownchannel = "";
							for (final TileEntity te : worldServer.field_147482_g) {
								if (te instanceof TileTranslocator) {
									final TileTranslocator tileTranslocator = (TileTranslocator) te;
									// remove returns true only when the position was present, so
									// only tiles that actually lose the link have
									// currentConnection reset to 0.
									if (tileTranslocator.positions.remove(translocatorpos))
										tileTranslocator.currentConnection = 0;
								}
							}
						} else translocator.ownchannel = message.channel;
						translocator.func_70296_d();
						Tools.sendBlockUpdate(worldServer, translocatorpos);
					}
				}});
			return null;
		}
		
	}

}
