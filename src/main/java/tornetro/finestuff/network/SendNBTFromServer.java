/*
 * Sends a held item's tag from the server to the client, which puts it on the stack in the chosen
 * hand. The constructor takes the tag from the given stack. The boolean picks the main hand when
 * true and the off hand when false. The client handler applies the tag in a task on the client's
 * main thread, not on the network thread.
 */
package tornetro.finestuff.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SendNBTFromServer implements IMessage {

	public SendNBTFromServer() {
	}

	private boolean mainHand;
	private NBTTagCompound nbtTagCompound;

	public SendNBTFromServer(ItemStack stack, boolean mainhand) {
		this.nbtTagCompound = stack.func_77978_p();
		mainHand = mainhand;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		this.mainHand = buf.readBoolean();
		nbtTagCompound = ByteBufUtils.readTag(buf);

	}

	@Override
	public void toBytes(ByteBuf buf) {
		// The boolean is written before the tag, matching the read order in fromBytes.
		buf.writeBoolean(this.mainHand);
		ByteBufUtils.writeTag(buf, this.nbtTagCompound);
	}

	public static class Handler implements IMessageHandler<SendNBTFromServer, IMessage> {
		@Override
		public IMessage onMessage(SendNBTFromServer message, MessageContext ctx) {
			Minecraft.func_71410_x().func_152344_a(new Runnable() {

				@Override
				public void run() {
					EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
					// The whole tag on the stack is replaced, not merged. Any key missing from the
					// message is gone from the client's stack afterwards.
					player.func_184586_b(message.mainHand ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND).func_77982_d(message.nbtTagCompound);
				}
			});
			return null;
		}
	}
}
