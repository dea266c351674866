/*
 * Carries all breaker screen settings from client to server, where the handler applies them to the
 * TileBreaker at the given position. The byte order is four flags, two shorts, the position, then
 * the exclusions and the targets, each as an int count followed by strings.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.tiles.TileBreaker;
import tornetro.satako.Tools;

import java.util.HashSet;

import io.netty.buffer.ByteBuf;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * The breaker screen's settings, applied to the breaker on the server.
 */
public class BreakerSettings implements IMessage {

	boolean filterMode, circular, blockAction, stringMatch;
	short distance, currentDistance;
	BlockPos pos;
	/**
	 * Both sets start empty so fromBytes can add into them directly.
	 */
	HashSet<String> exclusions = new HashSet<String>();
	/**
	 * Sent as targets, but stored on the breaker as destroyables.
	 */
	HashSet<String> targets = new HashSet<String>();

	public BreakerSettings() {}

	/**
	 * The position arrives as separate coordinates and is packed into a BlockPos here.
	 */
	public BreakerSettings(boolean filterMode, boolean circular, boolean blockAction, short distance, int x, int y, int z, HashSet<String> exclusions, HashSet<String> targets, boolean stringMatch, short currentDistance) {
		this.filterMode = filterMode;
		this.circular = circular;
		this.blockAction = blockAction;
		this.distance = distance;
		this.pos = new BlockPos(x, y, z);
		this.exclusions = exclusions;
		this.targets = targets;
		this.stringMatch = stringMatch;
		this.currentDistance = currentDistance;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		filterMode = buf.readBoolean();
		circular = buf.readBoolean();
		blockAction = buf.readBoolean();
		stringMatch = buf.readBoolean();
		distance = buf.readShort();
		currentDistance = buf.readShort();
		pos = BlockPos.func_177969_a(buf.readLong());
		// A HashSet drops duplicate strings, so the read set can be smaller than n.
		int n = buf.readInt();
		for(int i = 0; i < n; i++)
			exclusions.add(ByteBufUtils.readUTF8String(buf));
		n = buf.readInt();
		for(int i = 0; i < n; i++)
			targets.add(ByteBufUtils.readUTF8String(buf));
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeBoolean(filterMode);
		buf.writeBoolean(circular);
		buf.writeBoolean(blockAction);
		buf.writeBoolean(stringMatch);
		buf.writeShort(distance);
		buf.writeShort(currentDistance);
		buf.writeLong(pos.func_177986_g());
		buf.writeInt(exclusions.size());
		// Sets are written in their own iteration order; the reading side does not depend on that
		// order.
		for(String s : exclusions)
			ByteBufUtils.writeUTF8String(buf, s);
		buf.writeInt(targets.size());
		for(String s : targets)
			ByteBufUtils.writeUTF8String(buf, s);
	}

	public static class Handler implements IMessageHandler<BreakerSettings, IMessage> {
		@Override
		public IMessage onMessage(BreakerSettings message, MessageContext ctx) {
			WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
			worldServer.func_152344_a(new Runnable() {
				@Override
				public void run() {
					// The player must be within 8 blocks (64 is a squared distance), otherwise the
					// message is ignored.
					if(ctx.getServerHandler().field_147369_b.func_174831_c(message.pos) > 64.0D) return;
					TileEntity tileEntity = worldServer.func_175625_s(message.pos);
					if(tileEntity instanceof TileBreaker)
					{
						TileBreaker breaker = (TileBreaker)tileEntity;
						breaker.filterMode = message.filterMode;
						breaker.circular = message.circular;
						breaker.blockAction = message.blockAction;
						// One distance value serves both modes. With circular true, a distance of
						// 5 sets rangeLimit to 5 and leaves staticdistance unchanged; with
						// circular false, it is the other way round.
						if(message.circular)
							breaker.rangeLimit = message.distance;
						else
							breaker.staticdistance = message.distance;
						// The breaker keeps the message's sets themselves, not copies.
						breaker.exclusions = message.exclusions;
						breaker.destroyables = message.targets;
						breaker.stringMatch = message.stringMatch;
						breaker.currentDistance = message.currentDistance;
						// The new settings are saved and sent to clients in a block update.
						breaker.func_70296_d();
						Tools.sendBlockUpdate(worldServer, message.pos);
					}
				}
			});
			return null;
		}
	}
}
