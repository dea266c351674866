/*
 * Carries a set of dimension ids as a bare run of ints with no count. Its handler does nothing
 * when the message arrives.
 */
package tornetro.finestuff.network;

import io.netty.buffer.ByteBuf;

import java.util.HashSet;
import java.util.Set;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SendDimensions implements IMessage {

	public SendDimensions() {
	}

	HashSet<Integer> spawnpoints;

	public SendDimensions(Set<Integer> dimensions) {
		// Copies the given set, so later changes to the caller's set do not alter the message.
		this.spawnpoints = new HashSet<Integer>(dimensions);
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		spawnpoints = new HashSet<Integer>();
		// With no count prefix, every remaining int in the buffer is taken as an id. An empty set
		// writes nothing and reads back empty.
		while (buf.isReadable()) {
			spawnpoints.add(buf.readInt());
		}
	}

	@Override
	public void toBytes(ByteBuf buf) {
		spawnpoints.forEach(buf::writeInt);
	}

	public static class Handler implements IMessageHandler<SendDimensions, IMessage> {
		@Override
		public IMessage onMessage(SendDimensions message, MessageContext ctx) {
			return null;
		}
	}
}
