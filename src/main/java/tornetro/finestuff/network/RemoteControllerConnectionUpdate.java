/*
 * On the client, updates the stored position of one link of a remote activator. That link's
 * BlockData position is replaced by the result of func_177972_a with the sent facing. The message
 * is five ints: x, y, z, the link index and the facing's ordinal, which fromBytes maps back
 * through EnumFacing.values().
 */
package tornetro.finestuff.network;

import tornetro.finestuff.tiles.TileRemoteActivator;
import tornetro.satako.BlockData;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class RemoteControllerConnectionUpdate implements IMessage {

	int x, y, z, connection;
	EnumFacing to;
	public RemoteControllerConnectionUpdate() {}
	
	public RemoteControllerConnectionUpdate(int x, int y, int z, int connection, EnumFacing to) {
		this.z = z;
		this.x = x;
		this.y = y;
		this.connection = connection;
		this.to = to;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		this.x = buf.readInt();
		this.y = buf.readInt();
		this.z = buf.readInt();
		this.connection = buf.readInt();
		// The ordinal maps back to the same facing only while both sides share one EnumFacing
		// order. An index outside values() throws ArrayIndexOutOfBoundsException.
		this.to = EnumFacing.values()[buf.readInt()];		
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(this.x);
		buf.writeInt(this.y);
		buf.writeInt(this.z);
		buf.writeInt(this.connection);
		buf.writeInt(this.to.ordinal());
		
	}
	
	public static class Handler implements IMessageHandler<RemoteControllerConnectionUpdate, IMessage> {

		@Override
		public IMessage onMessage(final RemoteControllerConnectionUpdate message, MessageContext ctx) {
			// The client world is read when the message arrives, before the task runs, and the
			// task uses that captured reference.
			final WorldClient worldClient = Minecraft.func_71410_x().field_71441_e;
			Minecraft.func_71410_x().func_152344_a(new Runnable() {
				
				@Override
				public void run() {
					TileEntity tileEntity = worldClient.func_175625_s(new BlockPos(message.x, message.y, message.z));
					if(!(tileEntity instanceof TileRemoteActivator)) return;
					
					TileRemoteActivator tile = (TileRemoteActivator)tileEntity;
					// A missing tile, an out-of-range index or an empty slot leaves everything
					// unchanged.
					if(message.connection < 0 || message.connection >= tile.connections.length) return;
					BlockData blockData = tile.connections[message.connection];
					if(blockData != null) {
						blockData.position = blockData.position.func_177972_a(message.to);
						
					}
				}
			});
			
			return null;
		}
		
	}
}
