/*
 * Sends a tag and a slot index in the open container to the server. The server copies the item's
 * settings from that tag into the stack in that slot. The copy goes through SendNbt.copySettings,
 * so only the keys the item's screen writes are changed, and other items are untouched. The work
 * runs as a task on the server world.
 */
package tornetro.finestuff.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SendItemStackNBT implements IMessage {

	public SendItemStackNBT() {
	}

	NBTTagCompound nbtTagCompound;
	int itemSlot;

	public SendItemStackNBT(NBTTagCompound tagCompound, int slotIndex) {
		this.nbtTagCompound = tagCompound;
		this.itemSlot = slotIndex;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		this.itemSlot = buf.readInt();
		// Read after the slot index, matching the order toBytes writes.
		nbtTagCompound = ByteBufUtils.readTag(buf);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(itemSlot);
		ByteBufUtils.writeTag(buf, nbtTagCompound);
	}

	public static class Handler implements IMessageHandler<SendItemStackNBT, IMessage> {
		@Override
		public IMessage onMessage(SendItemStackNBT message, MessageContext ctx) {
			WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
			worldServer.func_152344_a(new Runnable() {

				@Override
				public void run() {
					EntityPlayer player = ctx.getServerHandler().field_147369_b;
					// Indices outside the open container's slot list, negatives included, are
					// dropped before the list is read.
					if(message.itemSlot < 0 || message.itemSlot >= player.field_71070_bA.field_75151_b.size()) return;
					ItemStack stack = player.field_71070_bA.field_75151_b.get(message.itemSlot).func_75211_c();
					// Empty slots are skipped, so copySettings is only handed a stack that holds
					// an item.
					if(!stack.func_190926_b()) SendNbt.copySettings(message.nbtTagCompound, stack);
				}
			});
			return null;
		}
	}
}
