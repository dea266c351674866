/*
 * Carries a recipe index, an amount and a block position from client to server. On the server it
 * looks up the tile entity at that position, but only when the player is within reach. The handler
 * does this work in a task queued on the server world rather than on the network thread, and sends
 * no reply.
 */
package tornetro.finestuff.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class RequestCrafting implements IMessage {

	public RequestCrafting() {
	}

	private short recipe;
	private int amount;
	/**
	 * The constructor packs the block position into one long, and the handler unpacks it again.
	 */
	long position;

	public RequestCrafting(short recipeIndex, int amount, BlockPos pos) {
		this.recipe = recipeIndex;
		this.amount = amount;
		position = pos.func_177986_g();
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		// Reads in the same order toBytes writes: int amount, short recipe, long position. Change
		// both methods together.
		amount = buf.readInt();
		recipe = buf.readShort();
		position = buf.readLong();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(amount);
		buf.writeShort(recipe);
		buf.writeLong(position);
	}

	public static class Handler implements IMessageHandler<RequestCrafting, IMessage> {
		@Override
		public IMessage onMessage(RequestCrafting message, MessageContext ctx) {
			WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
			worldServer.func_152344_a(new Runnable() {

				@Override
				public void run() {
					BlockPos pos = BlockPos.func_177969_a(message.position);
					// This is a squared distance, so 64 allows blocks up to 8 away. Requests for
					// blocks farther off are dropped.
					if (ctx.getServerHandler().field_147369_b.func_174831_c(pos) > 64.0D) return;
					worldServer.func_175625_s(pos);
				}
			});
			return null;
		}
	}

}
