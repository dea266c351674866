/*
 * Carries a new pulse target for a signal-counter tile from a client to the server and applies it
 * there. The message holds the tile's position and the target count. toBytes and fromBytes must
 * keep the same order: an int, then the position packed into a long. The nested Handler applies
 * the change only when the sending player is within reach (the 64.0 bound). It then sets
 * pulsesNeeded, resets pulsesCounted to zero and calls func_70296_d on the tile.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.tiles.TileSignalCounter;

import io.netty.buffer.ByteBuf;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SynchronizeSignalCounter implements IMessage
{
	private BlockPos position;
	private int signalsNeeded;
	
	/**
	 * The network layer needs this empty constructor; it fills the fields later through fromBytes.
	 */
	public SynchronizeSignalCounter()
	{
		
	}
	
	public SynchronizeSignalCounter(TileSignalCounter tileSignalCounter, int signalsNeeded) {
		this.position = tileSignalCounter.func_174877_v();
		this.signalsNeeded = signalsNeeded;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// The read order has to mirror toBytes: the count comes first, then the packed position.
		signalsNeeded = buf.readInt();
		position = BlockPos.func_177969_a(buf.readLong());
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(signalsNeeded);
		buf.writeLong(position.func_177986_g());
	}
	
	public static class Handler implements IMessageHandler<SynchronizeSignalCounter, IMessage>
	{
		@Override
		public IMessage onMessage(SynchronizeSignalCounter message, MessageContext ctx) {
			final WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
			
			worldServer.func_152344_a(() -> {
				if (ctx.getServerHandler().field_147369_b.func_174831_c(message.position) > 64.0D) return;
				final TileEntity tileSignalCounter = worldServer.func_175625_s(message.position);
				// A position that holds no tile, or a tile of another type, is skipped without any
				// reply or error.
				if (tileSignalCounter instanceof TileSignalCounter) {
					((TileSignalCounter) tileSignalCounter).pulsesNeeded = message.signalsNeeded;
					((TileSignalCounter) tileSignalCounter).pulsesCounted = 0;
					tileSignalCounter.func_70296_d();
				}
			});
			
			return null;
		}
	}
}
