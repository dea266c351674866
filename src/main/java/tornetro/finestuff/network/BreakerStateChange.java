/*
 * Tells clients whether the breaker at a position is on, by setting the on flag of that position's
 * TileBreaker in the client world.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.tiles.TileBreaker;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Tells clients whether the breaker at a position is switched on.
 */
public class BreakerStateChange implements IMessage {

	BlockPos pos;
	boolean on;

	public BreakerStateChange() {}

	public BreakerStateChange(BlockPos pos, boolean on) {
		this.pos = pos;
		this.on = on;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		pos = BlockPos.func_177969_a(buf.readLong());
		on = buf.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeLong(pos.func_177986_g());
		buf.writeBoolean(on);
	}

	public static class Handler implements IMessageHandler<BreakerStateChange, IMessage> {
		@Override
		public IMessage onMessage(BreakerStateChange message, MessageContext ctx) {
			// The update is scheduled on the client thread, because the message is handled on the
			// network thread.
			Minecraft.func_71410_x().func_152344_a(new Runnable() {
				@Override
				public void run() {
					TileEntity tileEntity = Minecraft.func_71410_x().field_71441_e.func_175625_s(message.pos);
					// If no breaker is at the position, nothing changes. The flag is only set on
					// the client tile and is not saved.
					if(tileEntity instanceof TileBreaker)
						((TileBreaker)tileEntity).on = message.on;
				}
			});
			return null;
		}
	}
}
