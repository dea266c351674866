/*
 * Sends a translocator's position to the server, which then drops all of that translocator's
 * stored positions. The position travels as one packed long.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.tiles.TileTranslocator;
import tornetro.satako.Tools;

import io.netty.buffer.ByteBuf;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * "Unlink all": the server forgets every link of the translocator at the position sent.
 */
public class ClearChannels implements IMessage {
	long position;

	public ClearChannels() {}
	public ClearChannels(TileTranslocator translocator) {
		// The position is packed here and unpacked only on the server thread.
		position = translocator.func_174877_v().func_177986_g();
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		position = buf.readLong();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeLong(position);
	}

	public static class Handler implements IMessageHandler<ClearChannels, IMessage> {

		@Override
		public IMessage onMessage(final ClearChannels message, final MessageContext ctx)
		{
			final WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
			worldServer.func_152344_a(new Runnable()
			{
				@Override
				public void run()
				{
					final BlockPos pos = BlockPos.func_177969_a(message.position);
					// The player must be within 8 blocks, as 64 is a squared distance. Farther
					// requests change nothing.
					if (ctx.getServerHandler().field_147369_b.func_174831_c(pos) > 64.0D) return;
					final TileEntity tileEntity = worldServer.func_175625_s(pos);
					if (tileEntity instanceof TileTranslocator) {
						final TileTranslocator translocator = (TileTranslocator) tileEntity;
						translocator.positions.clear();
						// The current index goes back to 0, so it cannot point past the now empty
						// list.
						translocator.currentConnection = 0;
						// The emptied list is saved and sent to clients through the block update.
						translocator.func_70296_d();
						Tools.sendBlockUpdate(worldServer, pos);
					}
				}});
			return null;
		}
	}
}
