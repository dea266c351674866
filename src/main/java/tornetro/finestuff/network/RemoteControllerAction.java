/*
 * Handles a button press from a remote activator's screen on the server. With deleteLink set it
 * clears one link slot; otherwise it activates the block linked in that slot. The request is
 * rejected unless the player passes the range-or-linked-remote check, a TileRemoteActivator sits
 * at the position, canBeUsedBy allows the player, and the button index fits both connections and
 * blockLabels. After any request that gets past those checks, the tile goes through func_70296_d
 * and Tools.sendBlockUpdate.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.items.ItemRemoteActivator;
import tornetro.finestuff.tiles.TileRemoteActivator;
import tornetro.satako.BlockData;
import tornetro.satako.Tools;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class RemoteControllerAction implements IMessage {
	
	int buttonID, x, y, z;
	boolean deleteLink;
	public RemoteControllerAction() {}
	
	public RemoteControllerAction(boolean delete, int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		this.deleteLink = delete;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		this.deleteLink = buf.readBoolean();
		// buttonID is written as one byte and read back signed. Ids from 0 to 127 arrive intact,
		// but 200, for example, comes back as -56 and is then rejected by the index check.
		this.buttonID = buf.readByte();
		this.x = buf.readInt();
		this.y = buf.readInt();
		this.z = buf.readInt();
		
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeBoolean(this.deleteLink);
		buf.writeByte(this.buttonID);
		buf.writeInt(x);
		buf.writeInt(y);
		buf.writeInt(z);
		
	}

	public static class Handler implements IMessageHandler<RemoteControllerAction, IMessage>{

		@Override
		public IMessage onMessage(final RemoteControllerAction message, MessageContext ctx) {
			NetHandlerPlayServer netHandler = ctx.getServerHandler();
			final WorldServer world = (WorldServer) netHandler.field_147369_b.field_70170_p;
			
			world.func_152344_a(new Runnable() {
				
				@Override
				public void run() {
					BlockPos pos = new BlockPos(message.x, message.y, message.z);
					// The screen acts within use range, or from afar through the held remote linked to it.
					EntityPlayerMP player = netHandler.field_147369_b;
					if(player.func_174831_c(pos) > 64.0D && !ItemRemoteActivator.isLinkedTo(ItemRemoteActivator.heldRemote(player), player, pos))
						return;
					TileEntity tileEntity = world.func_175625_s(pos);
					if(!(tileEntity instanceof TileRemoteActivator))
						return;
					
					TileRemoteActivator remoteActivator = (TileRemoteActivator)tileEntity;
					// Checking both array lengths keeps the index inside connections and
					// blockLabels, which the delete branch writes together.
					if(!remoteActivator.canBeUsedBy(player) || message.buttonID < 0 || message.buttonID >= remoteActivator.connections.length
							|| message.buttonID >= remoteActivator.blockLabels.length)
						return;
					if(message.deleteLink) {
						// Deleting empties the link, the display slot and the label at the same
						// index, so the three stay in step.
						remoteActivator.connections[message.buttonID] = null;
						remoteActivator.displayHandler.setStackInSlot(message.buttonID, ItemStack.field_190927_a);
						remoteActivator.blockLabels[message.buttonID] = null;
						
					} else if(remoteActivator.connections[message.buttonID] != null) {
						BlockData blockData = remoteActivator.connections[message.buttonID];
						BlockPos target = new BlockPos(blockData.getX(), blockData.getY(), blockData.getZ());
						// The target is skipped when its state equals the default state of
						// Blocks.field_150350_a. Otherwise the stored block's func_180639_a is
						// called with the player, the main hand and the value of func_174811_aO.
						// Only a true result sends the chat line naming the block.
						if(world.func_180495_p(target) != Blocks.field_150350_a.func_176223_P()
								&& blockData.block.func_180639_a(world,
								new BlockPos(blockData.getX(), blockData.getY(), blockData.getZ()), world.func_180495_p(target), netHandler.field_147369_b, EnumHand.MAIN_HAND,
								netHandler.field_147369_b.func_174811_aO(), 0, 0, 0)) {
							netHandler.field_147369_b.func_145747_a(new TextComponentString("Activated " + Tools.getBlockName(blockData.blockState)));
						}
						
						
					}
					remoteActivator.func_70296_d();
					Tools.sendBlockUpdate(world, pos);
				}
			}); 
			return null;
		}
		
	}
}
