/*
 * Sets the fuse value and the auto-store flag on the launcher in the player's selected hotbar
 * slot. They travel as a byte and a boolean. The server writes both into the stack's tag from a
 * task on the world thread, and only when that stack is a non-empty launcher.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.FT;

import io.netty.buffer.ByteBuf;

import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SetFuse implements IMessage {

	public SetFuse() {}

	byte fuse;
	boolean store;
	
	public SetFuse(int fuse, boolean autostore) {
		// The fuse is cut down to a byte, so only values from -128 to 127 survive. For example,
		// 200 arrives as -56.
		this.fuse = (byte) fuse;
		store = autostore;
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		fuse = buf.readByte();
		store = buf.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeByte(fuse);
		buf.writeBoolean(store);
	}

	public static class Handler implements IMessageHandler<SetFuse, IMessage> {

		@Override
		public IMessage onMessage(SetFuse message, MessageContext ctx) {
			NetHandlerPlayServer netHandler = ctx.getServerHandler();
			netHandler.field_147369_b.func_71121_q().func_152344_a(() -> {
				ItemStack stack = netHandler.field_147369_b.field_71071_by.func_70448_g();
				// Any other item, or an empty hand, leaves the stack untouched.
				if(!stack.func_190926_b() && stack.func_77973_b() == FT.launcher) {
					stack.func_77978_p().func_74757_a("Auto-store current ammo", message.store);
					stack.func_77978_p().func_74774_a("Fuse", message.fuse);
				}
			});
			return null;
		}
		
	}
}
