/*
 * Sends a new range for a randomizer block to the server. The server writes it into the
 * TileRandomizer at the given position, calls func_70296_d on that tile and then
 * Tools.sendBlockUpdate. On the wire the message is a short followed by the position packed into a
 * long.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.tiles.TileRandomizer;
import tornetro.satako.Tools;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class RandomizerRange implements IMessage {

	short range;
	BlockPos pos;
	
	public RandomizerRange() {}
	public RandomizerRange(short range, BlockPos blockPos) {
		this.range = range;
		this.pos = blockPos;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		// The range travels as a 16-bit short, so only values from -32768 to 32767 arrive
		// unchanged. The read order has to match toBytes.
		this.range = buf.readShort();
		this.pos = BlockPos.func_177969_a(buf.readLong());
		
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeShort(this.range);
		buf.writeLong(this.pos.func_177986_g());
		
	}

	public static class Handler implements IMessageHandler<RandomizerRange, IMessage> {

		@Override
		public IMessage onMessage(RandomizerRange message, MessageContext ctx) {
			WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
			worldServer.func_152344_a(() -> {
				if(ctx.getServerHandler().field_147369_b.func_174831_c(message.pos) > 64.0D) return;
				TileRandomizer tileRandomizer = (TileRandomizer) worldServer.func_175625_s(message.pos);
				if(tileRandomizer != null) {
					tileRandomizer.range = message.range;
					tileRandomizer.func_70296_d();
					Tools.sendBlockUpdate(worldServer, message.pos);
				}
			});
			return null;
		}
	}
}
