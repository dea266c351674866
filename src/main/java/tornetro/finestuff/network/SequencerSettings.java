/*
 * Sends a sequencer's timing settings from client to server, along with the block's position. The
 * settings are the delay between sequences, the delay between signals and the number of signals to
 * send. On the server, a task on the world thread first checks reach. It then writes the three
 * values into the TileSequencer at that position, marks the tile changed, and sends a block
 * update.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.tiles.TileSequencer;
import tornetro.satako.Tools;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SequencerSettings implements IMessage {

	BlockPos blockPos;
	short delayBetweenSequences, delayBetweenSignals;
	short signalCount;
	
	/**
	 * All three values are shorts, so callers must fit them in the range -32768 to 32767 before
	 * building the message.
	 */
	public SequencerSettings(BlockPos blockPos, short delayBetweenSequences, short delayBetweenSignals, short signalAmount) {
		this.blockPos = blockPos;
		this.delayBetweenSequences = delayBetweenSequences;
		this.delayBetweenSignals = delayBetweenSignals;
		this.signalCount = signalAmount;
	}
	
	public SequencerSettings() {
		
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		// Reads in the order toBytes writes: the packed position, then the delay between
		// sequences, the delay between signals and the signal count.
		blockPos = BlockPos.func_177969_a(buf.readLong());
		delayBetweenSequences = buf.readShort();
		delayBetweenSignals = buf.readShort();
		signalCount = buf.readShort();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeLong(blockPos.func_177986_g());
		buf.writeShort(delayBetweenSequences);
		buf.writeShort(delayBetweenSignals);
		buf.writeShort(signalCount);
	}
	
	public static class Handler implements IMessageHandler<SequencerSettings, IMessage> {

		@Override
		public IMessage onMessage(SequencerSettings message, MessageContext ctx) {
			WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
			worldServer.func_152344_a(() -> {
				// A squared distance of 64 means the player must be within 8 blocks of the
				// sequencer.
				if(ctx.getServerHandler().field_147369_b.func_174831_c(message.blockPos) > 64.0D) return;
				TileSequencer tileSequencer = (TileSequencer) worldServer.func_175625_s(message.blockPos);
				// A position with no tile entity yields null, and then nothing is changed.
				if(tileSequencer != null) {
					tileSequencer.delayBetweenSequences = message.delayBetweenSequences;
					tileSequencer.delayBetweenSignals = message.delayBetweenSignals;
					tileSequencer.signalsToSend = message.signalCount;
					// Marking the tile changed after setting its fields lets the world save them.
					// The block update that follows sends the new state out for that position.
					tileSequencer.func_70296_d();
					Tools.sendBlockUpdate(worldServer, message.blockPos);
				}
			});
			return null;
		}
		
	}

}
