package tornetro.finestuff.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SendNbt implements IMessage {
	
	public SendNbt() {}

	private EnumHand targetHand;
	private NBTTagCompound tagCompound;

	public SendNbt(EnumHand hand, ItemStack itemStack) {
		tagCompound = itemStack.func_77978_p();
		targetHand = hand;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		targetHand = EnumHand.values()[buf.readByte()];
		tagCompound = ByteBufUtils.readTag(buf);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeByte(targetHand.ordinal());
		ByteBufUtils.writeTag(buf, tagCompound);
	}

	public static class Handler implements IMessageHandler<SendNbt, IMessage> {
		@Override
		public IMessage onMessage(SendNbt message, MessageContext ctx) {
			WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
			worldServer.func_152344_a(() -> {
				EntityPlayer entityPlayer = ctx.getServerHandler().field_147369_b;
				ItemStack helditem = entityPlayer.func_184586_b(message.targetHand);
				if(!helditem.func_190926_b()) helditem.func_77982_d(message.tagCompound);
			});
			return null;
		}
	}
}
