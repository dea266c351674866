/*
 * Sends an item stack and an inventory slot index to the server, which can write the stack into
 * that slot of the player's inventory. The index travels as a short ahead of the stack. The
 * handler does its work in a task on the server world.
 */
package tornetro.finestuff.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SetStack implements IMessage {

	private ItemStack itemStack;
	/**
	 * Index into the player's own inventory, not into an open container's slot list.
	 */
	private int index;

	public SetStack(ItemStack stack, int index) {
		this.itemStack = stack;
		this.index = index;
	}

	public SetStack() {}

	@Override
	public void fromBytes(ByteBuf buf) {
		// The index is sent as a short, so it must fit in 16 signed bits. Keep the
		// short-then-stack order the same in toBytes and fromBytes.
		this.index = buf.readShort();
		itemStack = ByteBufUtils.readItemStack(buf);

	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeShort(this.index);
		ByteBufUtils.writeItemStack(buf, this.itemStack);
	}

	public static class Handler implements IMessageHandler<SetStack, IMessage> {
		@Override
		public IMessage onMessage(SetStack message, MessageContext ctx) {
			WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
			worldServer.func_152344_a(new Runnable() {

				@Override
				public void run() {
					// The player is read inside the task, so it is the player whose connection
					// delivered this message.
					EntityPlayerMP playerMP = ctx.getServerHandler().field_147369_b;
					// Only empties a slot, as the spawner screen does when it takes the record.
					if (message.itemStack.func_190926_b())
						playerMP.field_71071_by.func_70299_a(message.index, message.itemStack);
				}
			});
			return null;
		}
	}
}
