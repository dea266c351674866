/*
 * Carries a boolean mode and a hand, and when received on the server stores that flag under "Mode"
 * in the tag of the launcher held in that hand. Here the boolean comes before the hand byte, and
 * fromBytes reads them in that same order.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.FT;

import io.netty.buffer.ByteBuf;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class RepeaterMode implements IMessage {

	boolean mode;
	EnumHand hand;
	
	public RepeaterMode() {}
	public RepeaterMode(boolean mode, EnumHand hand) {
		this.mode = mode;
		this.hand = hand;
		
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		mode = buf.readBoolean();
		hand = EnumHand.values()[buf.readByte()];
		
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeBoolean(mode);
		buf.writeByte(hand.ordinal());
	}
	
	public static class Handler implements IMessageHandler<RepeaterMode, IMessage>{

		@Override
		public IMessage onMessage(RepeaterMode message, MessageContext ctx) {
			NetHandlerPlayServer netHandler = ctx.getServerHandler();
			netHandler.field_147369_b.func_71121_q().func_152344_a(() -> {
				ItemStack stack = netHandler.field_147369_b.func_184586_b(message.hand);
				// Empty hands, items other than FT.launcher, and stacks without a tag compound are
				// left untouched.
				if(!stack.func_190926_b()) {
					if(stack.func_77973_b() != FT.launcher) return;
					NBTTagCompound tag = stack.func_77978_p();
					if(tag != null) {
						tag.func_74757_a("Mode", message.mode);
						
					}
					
				}
			});
			// No reply message is sent back.
			return null;
		}
	}
}
