/*
 * Sends all label strings of a remote activator to the server. The server copies them into the
 * tile's blockLabels if the player passes the same range-or-linked-remote check used for button
 * presses and canBeUsedBy allows them. Labels are written in array order after the three
 * coordinates, with null sent as an empty string. At most FT.maximumLinks of them are read back.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.FT;
import tornetro.finestuff.items.ItemRemoteActivator;
import tornetro.finestuff.tiles.TileRemoteActivator;
import tornetro.satako.Tools;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class RemoteControllerLabel implements IMessage {
	
	int x, y, z;
	/**
	 * Starts with FT.maximumLinks entries, so a message built by the no-argument constructor has
	 * room for every label fromBytes may read.
	 */
	private String[] labels = new String[FT.maximumLinks];
	
	public RemoteControllerLabel() { }
	
	public RemoteControllerLabel(int X, int Y, int Z, String[] labels) {
		x = X;
		y = Y;
		z = Z;
		this.labels = labels;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		x = buf.readInt();
		y = buf.readInt();
		z = buf.readInt();
		for(byte b = 0; b < FT.maximumLinks; b++) {
			// Slots with no string left in the buffer stay null. A null label sent from the client
			// arrives as an empty string, not null.
			if(buf.isReadable()) {
				labels[b] = ByteBufUtils.readUTF8String(buf);
				
			}
		}
		
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(this.x);
		buf.writeInt(this.y);
		buf.writeInt(this.z);
		for(String s : labels) {
			if(s == null) {
				ByteBufUtils.writeUTF8String(buf, "");
				
			} else {
				ByteBufUtils.writeUTF8String(buf, s);
				
			}	
		}	
	}
	
	public static class Handler implements IMessageHandler<RemoteControllerLabel, IMessage> {

		@Override
		public IMessage onMessage(final RemoteControllerLabel message, MessageContext ctx) {
			final NetHandlerPlayServer netHandler = ctx.getServerHandler();
			final WorldServer server = (WorldServer) netHandler.field_147369_b.field_70170_p;
			server.func_152344_a(new Runnable() {

				@Override
				public void run() {
					BlockPos pos = new BlockPos(message.x, message.y, message.z);
					// The screen acts within use range, or from afar through the held remote linked to it.
					EntityPlayerMP player = netHandler.field_147369_b;
					if(player.func_174831_c(pos) > 64.0D && !ItemRemoteActivator.isLinkedTo(ItemRemoteActivator.heldRemote(player), player, pos))
						return;
					TileEntity tileEntity = netHandler.field_147369_b.field_70170_p.func_175625_s(pos);
					if(tileEntity instanceof TileRemoteActivator && ((TileRemoteActivator) tileEntity).canBeUsedBy(player)) {
						TileRemoteActivator tileRemoteActivator = (TileRemoteActivator) tileEntity;
						// Exactly FT.maximumLinks entries are copied over the tile's labels,
						// replacing every slot in that range. A cleared label therefore ends up as
						// an empty string on the server.
						System.arraycopy(message.labels, 0, tileRemoteActivator.blockLabels, 0, FT.maximumLinks);
						
						tileRemoteActivator.func_70296_d();
						Tools.sendBlockUpdate(server, pos);
						
					}
					
				}
			}); 		
			return null;
		}
		
	}
}
