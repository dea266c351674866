/*
 * Carries an ammo resource location and a hand, and when received on the server writes that
 * location as a string under "Ammo" in the tag of the launcher held in that hand. toBytes writes
 * the hand ordinal byte and then the UTF-8 string, and fromBytes must read them in that same
 * order.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.FT;

import io.netty.buffer.ByteBuf;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class RepeaterAmmo implements IMessage {

	ResourceLocation ammo;
	EnumHand hand;
	
	public RepeaterAmmo() {}
	public RepeaterAmmo(ResourceLocation ammo, EnumHand hand) {
		this.ammo = ammo;
		this.hand = hand;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		// The hand travels as its ordinal in a single byte, so the index must fall within
		// EnumHand.values().
		hand = EnumHand.values()[buf.readByte()];
		ammo = new ResourceLocation(ByteBufUtils.readUTF8String(buf));

	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeByte(hand.ordinal());
		ByteBufUtils.writeUTF8String(buf, ammo.toString());
		
	}
	
	public static class Handler implements IMessageHandler<RepeaterAmmo, IMessage>{

		@Override
		public IMessage onMessage(RepeaterAmmo message, MessageContext ctx) {
			NetHandlerPlayServer netHandler = ctx.getServerHandler();
			netHandler.field_147369_b.func_71121_q().func_152344_a(() -> {
				ItemStack stack = netHandler.field_147369_b.func_184586_b(message.hand);
				// Nothing is written if the hand is empty, holds an item other than FT.launcher,
				// or has no tag compound; a missing tag is never created here.
				if(!stack.func_190926_b()) {	
					if(stack.func_77973_b() != FT.launcher) return;
					NBTTagCompound tag = stack.func_77978_p();
					if(tag != null) {
						tag.func_74778_a("Ammo", message.ammo.toString());
						
					}
					
				}
			});
			
			// No reply message is sent back.
			return null;
		}
	}
		
}
