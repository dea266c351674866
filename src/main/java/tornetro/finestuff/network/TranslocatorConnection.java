/*
 * Toggles a link from one translocator tile to another in the sender's world. The message carries
 * both positions as packed longs plus a channel string. In the world task, the Handler checks the
 * player's reach against the connecting position and requires both positions to hold translocator
 * tiles. It then adds the target's position to the connecting tile's positions, or removes it if
 * it is already there. Finally it calls func_70296_d and sends a block update through Tools.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.tiles.TileTranslocator;
import tornetro.satako.Tools;

import io.netty.buffer.ByteBuf;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class TranslocatorConnection implements IMessage {
	/**
	 * Both positions stay as longs in this class, so toBytes writes them as they are and only the
	 * handler rebuilds them into BlockPos values.
	 */
	long positionConnecting;
	long positionTarget;
	String otherchannel;
	
	public TranslocatorConnection() {}
	public TranslocatorConnection(BlockPos pos, BlockPos target, String otherChannel) {
		positionConnecting = pos.func_177986_g();
		positionTarget = target.func_177986_g();
		otherchannel = otherChannel;
	}
	
	@Override
	public void fromBytes(ByteBuf buf)
	{
		positionConnecting = buf.readLong();
		positionTarget = buf.readLong();
		otherchannel = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeLong(positionConnecting);
		buf.writeLong(positionTarget);
		ByteBufUtils.writeUTF8String(buf, otherchannel);
	}
	
	public static class Handler implements IMessageHandler<TranslocatorConnection, IMessage> {

		@Override
		public IMessage onMessage(final TranslocatorConnection message, final MessageContext ctx)
		{
			final WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();

			worldServer.func_152344_a(new Runnable()
			{
				@Override
				public void run()
				{
					final BlockPos pos = BlockPos.func_177969_a(message.positionConnecting);
					if (ctx.getServerHandler().field_147369_b.func_174831_c(pos) > 64.0D) return;
					final TileEntity tileEntity = worldServer.func_175625_s(pos);
					if (tileEntity instanceof TileTranslocator) {
						final TileEntity targetTileEntity = worldServer.func_175625_s(BlockPos.func_177969_a(message.positionTarget));
						
						if (targetTileEntity instanceof TileTranslocator) {
							
							final TileTranslocator translocator = (TileTranslocator) targetTileEntity;
							final TileTranslocator connecting = (TileTranslocator) tileEntity;
							
							// Removing a link also sets currentConnection to 0, while adding
							// leaves it unchanged. Example: with positions [A, B] and target B,
							// the list becomes [A] with currentConnection 0, and sending the same
							// message again gives [A, B].
							if (connecting.positions.contains(translocator.func_174877_v())) {
								connecting.currentConnection = 0;
								connecting.positions.remove(translocator.func_174877_v());
							} else {
								connecting.positions.add(translocator.func_174877_v());
							}
							// The tile is marked and the block update is sent for both the add and
							// the remove branch.
							tileEntity.func_70296_d();
							Tools.sendBlockUpdate(worldServer, pos);
						}
					}
				}});
			return null;
		}
		
	}

}
