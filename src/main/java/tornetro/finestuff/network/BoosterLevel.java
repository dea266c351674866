/*
 * Sends the boost level chosen on the client to the server, where it is written into the
 * TileBooster at the sender's position.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.tiles.TileBooster;
import tornetro.satako.Tools;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Client to server: the boost level chosen in the booster's screen.
 */
public class BoosterLevel implements IMessage {

	short level;
	BlockPos pos;

	public BoosterLevel() {}
	/**
	 * The level and position are taken from the client's booster, so set boostStrength before
	 * building the message.
	 */
	public BoosterLevel(TileBooster booster) {
		this.level = booster.boostStrength;
		this.pos = booster.func_174877_v();
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		this.level = buf.readShort();
		this.pos = BlockPos.func_177969_a(buf.readLong());
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeShort(this.level);
		buf.writeLong(this.pos.func_177986_g());
	}

	public static class Handler implements IMessageHandler<BoosterLevel, IMessage> {

		@Override
		public IMessage onMessage(BoosterLevel message, MessageContext ctx) {
			WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
			worldServer.func_152344_a(() -> {
				// The player must be within 8 blocks, since 64 is a squared distance. Farther
				// messages are dropped.
				if(ctx.getServerHandler().field_147369_b.func_174831_c(message.pos) > 64.0D) return;
				// The null check covers a position with no tile at all.
				TileBooster tileBooster = (TileBooster) worldServer.func_175625_s(message.pos);
				if(tileBooster != null) {
					tileBooster.boostStrength = message.level;
					// Marking the tile dirty saves the level, and the block update sends it back
					// out to clients.
					tileBooster.func_70296_d();
					Tools.sendBlockUpdate(worldServer, message.pos);
				}
			});
			return null;
		}
	}
}
