/*
 * Sends new timing settings for a timed-sequencer tile from client to server. The message holds
 * the tile position plus three ints. The constructor's timeBetween is stored on the tile as
 * timeBetweenSequences, and sequenceCount as pulseCount. The Handler applies them only for a
 * player within reach and only for a tile of that type. It also resets currentSequence, actionTick
 * and idleTick to zero, so these counters start again under the new timings.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.tiles.TileTimedSequencer;

import io.netty.buffer.ByteBuf;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SynchronizeTimedSequncer implements IMessage
{
	private BlockPos blockPos;

	private int timeBetween;
	private int sequenceCount;
	private int timeBetweenPulses;

	public SynchronizeTimedSequncer()
	{

	}

	public SynchronizeTimedSequncer(TileTimedSequencer timedSequencer, int timeBetween, int sequenceCount, int timeBetweenPulses)
	{
		this.blockPos = timedSequencer.func_174877_v();
		this.timeBetween = timeBetween;
		this.sequenceCount = sequenceCount;
		this.timeBetweenPulses = timeBetweenPulses;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// The wire order is sequenceCount, timeBetween, timeBetweenPulses, then the position. This
		// matches toBytes, not the constructor's parameter order. All three values are ints, so
		// swapping any two here would silently exchange their values.
		sequenceCount = buf.readInt();
		timeBetween = buf.readInt();
		timeBetweenPulses = buf.readInt();
		blockPos = BlockPos.func_177969_a(buf.readLong());
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(sequenceCount);
		buf.writeInt(timeBetween);
		buf.writeInt(timeBetweenPulses);
		buf.writeLong(blockPos.func_177986_g());
	}

	public static class Handler implements IMessageHandler<SynchronizeTimedSequncer, IMessage>
	{
		@Override
		public IMessage onMessage(SynchronizeTimedSequncer message, MessageContext ctx)
		{
			final WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();

			worldServer.func_152344_a(() ->
			{
				if (ctx.getServerHandler().field_147369_b.func_174831_c(message.blockPos) > 64.0D) return;
				final TileEntity tileEntity = worldServer.func_175625_s(message.blockPos);
				if (tileEntity instanceof TileTimedSequencer)
				{
					final TileTimedSequencer timedSequencer = (TileTimedSequencer) tileEntity;
					timedSequencer.pulseCount = message.sequenceCount;
					timedSequencer.timeBetweenSequences = message.timeBetween;
					timedSequencer.timeBetweenPulses = message.timeBetweenPulses;
					timedSequencer.currentSequence = 0;
					timedSequencer.actionTick = 0;
					timedSequencer.idleTick = 0;
					tileEntity.func_70296_d();
				}
			});
			return null;
		}
	}

}
