package tornetro.finestuff.network;

import tornetro.finestuff.FT;

import io.netty.buffer.ByteBuf;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SetFuse implements IMessage {

	public SetFuse() {}

	byte fuse;
	boolean store;
	
	public SetFuse(int f, boolean autostore) {
		fuse = (byte) f;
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
		public IMessage onMessage(SetFuse m, MessageContext ctx) {
			NetHandlerPlayServer n = ctx.getServerHandler();
			n.field_147369_b.func_71121_q().func_152344_a(() -> {
				ItemStack s = n.field_147369_b.field_71071_by.func_70448_g();
				if(!s.func_190926_b() && s.func_77973_b() == FT.launcher) {
					NBTTagCompound nbtTagCompound = s.func_77978_p();
					nbtTagCompound.func_74757_a("Auto-store current ammo", m.store);
					s.func_77978_p().func_74774_a("Fuse", m.fuse);
				}
			});
			return null;
		}
		
	}
}
