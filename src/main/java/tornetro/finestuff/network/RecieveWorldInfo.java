/*
 * Carries an NBTTagCompound from the server to the client, where the handler stores it in
 * FTClientProxy.currentWorldData for client code to read. The whole tag is written and read with
 * ByteBufUtils.writeTag and readTag.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.FTClientProxy;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class RecieveWorldInfo implements IMessage {
	
	NBTTagCompound data;
	
	public RecieveWorldInfo() { }
	public RecieveWorldInfo(NBTTagCompound tag) {
		data = tag;
		
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		data = ByteBufUtils.readTag(buf);
		
	}

	@Override
	public void toBytes(ByteBuf buf) {
		ByteBufUtils.writeTag(buf, data);
		
	}

	public static class Handler implements IMessageHandler<RecieveWorldInfo, IMessage> {

		@Override
		public IMessage onMessage(final RecieveWorldInfo message, MessageContext ctx) {
			Minecraft.func_71410_x().func_152344_a(new Runnable() {
				
				@Override
				public void run() {
					// The field is replaced, not merged, so each message overwrites whatever an
					// earlier one stored.
					FTClientProxy.currentWorldData = message.data;
				}
			});
			return null;
		}
		
	}
	
}
