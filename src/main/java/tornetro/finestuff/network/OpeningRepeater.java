/*
 * Sent to the server with a block position, and its handler opens the REPEATER gui for the sending
 * player at that x, y, z. The four-argument constructor sets the gui field, but it is never
 * written or read, so on the server it keeps its default of 0.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.FT;
import tornetro.finestuff.FTGUIHandler;

import io.netty.buffer.ByteBuf;

import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class OpeningRepeater implements IMessage {
	
	int x, y, z;
	short gui;
	
	public OpeningRepeater() { }
	public OpeningRepeater(int X, int Y, int Z, short guiID) {
		x = X;
		y = Y;
		z = Z;
		gui = guiID;
		
	}
	
	// The gui id is not sent; the handler always opens GUI 9.
	@Override
	public void fromBytes(ByteBuf buf) {
		x = buf.readInt();
		y = buf.readInt();
		z = buf.readInt();
		
	}
	@Override
	public void toBytes(ByteBuf buf) {
		// Three ints, 12 bytes in all, go out in x, y, z order, and fromBytes reads them back in
		// that same order.
		buf.writeInt(x);
		buf.writeInt(y);
		buf.writeInt(z);
		
	}
	
	public static class Handler implements IMessageHandler<OpeningRepeater, IMessage> {

		@Override
		public IMessage onMessage(final OpeningRepeater message, MessageContext ctx) {
			WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
			worldServer.func_152344_a(() -> {
				ctx.getServerHandler().field_147369_b.openGui(FT.instance, FTGUIHandler.REPEATER, worldServer, message.x, message.y, message.z);
			});
			return null;
			
		}
	}
}
