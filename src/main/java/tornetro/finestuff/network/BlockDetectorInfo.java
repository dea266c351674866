/*
 * Carries the block detector's settings from client to server, where the handler copies them into
 * the TileBlockDetector at the given position. toBytes and fromBytes must keep the same field
 * order: metadata flag, metadata, distance, position, then the mode count followed by name/flag
 * pairs.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.tiles.TileBlockDetector;
import tornetro.satako.Tools;

import io.netty.buffer.ByteBuf;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Client to server: the block detector's settings from its screen.
 */
public class BlockDetectorInfo implements IMessage {

	boolean considerMetadata;
	int targetMetadata;
	short distance;
	BlockPos pos;
	/**
	 * Sorted by name, so entries are written in a fixed order. It must be non-null before toBytes
	 * is called.
	 */
	TreeMap<String, Boolean> modes;

	public BlockDetectorInfo() {}

	public BlockDetectorInfo(boolean considerMetadata, int targetMetadata, short distance, BlockPos pos, TreeMap<String, Boolean> modes) {
		this.considerMetadata = considerMetadata;
		this.targetMetadata = targetMetadata;
		this.distance = distance;
		this.pos = pos;
		this.modes = modes;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		considerMetadata = buf.readBoolean();
		targetMetadata = buf.readInt();
		distance = buf.readShort();
		pos = BlockPos.func_177969_a(buf.readLong());
		modes = new TreeMap<String, Boolean>();
		// The count travels as a short, so the mode map must stay under 32768 entries for the
		// count to read back intact.
		int count = buf.readShort();
		for (int i = 0; i < count; i++) {
			String name = ByteBufUtils.readUTF8String(buf);
			modes.put(name, buf.readBoolean());
		}
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeBoolean(considerMetadata);
		buf.writeInt(targetMetadata);
		buf.writeShort(distance);
		buf.writeLong(pos.func_177986_g());
		buf.writeShort(modes.size());
		for (Map.Entry<String, Boolean> entry : modes.entrySet()) {
			ByteBufUtils.writeUTF8String(buf, entry.getKey());
			buf.writeBoolean(entry.getValue());
		}
	}

	public static class Handler implements IMessageHandler<BlockDetectorInfo, IMessage> {

		@Override
		public IMessage onMessage(BlockDetectorInfo message, MessageContext ctx) {
			WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
			// The handler runs on the network thread, so the tile is changed inside a task
			// scheduled on the server thread.
			worldServer.func_152344_a(() -> {
				// The squared distance is compared with 64, so the player must be within 8 blocks.
				// At 9 blocks, 81 > 64 and the message is dropped.
				if (ctx.getServerHandler().field_147369_b.func_174831_c(message.pos) > 64.0D) return;
				TileEntity tileEntity = worldServer.func_175625_s(message.pos);
				if (tileEntity instanceof TileBlockDetector) {
					TileBlockDetector detector = (TileBlockDetector) tileEntity;
					detector.considermetadata = message.considerMetadata;
					detector.targetMetadata = message.targetMetadata;
					detector.distance = message.distance;
					// The scan restarts from distance 1 whenever the settings change.
					detector.currentDistance = 1;
					// The detector keeps the message's map itself, not a copy.
					detector.modes = message.modes;
					// Marking the tile dirty and sending a block update save the new settings and
					// push them to clients.
					detector.func_70296_d();
					Tools.sendBlockUpdate(worldServer, message.pos);
				}
			});
			return null;
		}
	}
}
