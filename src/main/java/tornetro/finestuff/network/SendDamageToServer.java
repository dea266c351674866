/*
 * Tells the server to wear down an item the player is holding by a given amount. The int amount is
 * sent first, then the item's registry name as a UTF-8 string, which is looked up again on read.
 * On the server the damage goes to the main-hand stack if it holds that item, otherwise to the
 * off-hand stack. If neither hand holds it, nothing is damaged.
 */
package tornetro.finestuff.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SendDamageToServer implements IMessage {
	
	public SendDamageToServer() {}

	Item item;
	int damage;

	public SendDamageToServer(Item target, int amount) {
		this.damage = amount;
		item = target;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		damage = buf.readInt();
        // Turns the registry name written by toBytes back into the item. The handler then compares
        // it by identity with each held stack's item.
        item = Item.func_111206_d(ByteBufUtils.readUTF8String(buf));
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(damage);
		ByteBufUtils.writeUTF8String(buf, item.getRegistryName().toString());
	}

	public static class Handler implements IMessageHandler<SendDamageToServer, IMessage> {
		@Override
		public IMessage onMessage(SendDamageToServer message, MessageContext ctx) {
			WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
			worldServer.func_152344_a(() -> {
				// Damage only wears the item; a negative amount would repair it.
				if(message.damage <= 0) return;
				EntityPlayer player = ctx.getServerHandler().field_147369_b;
				ItemStack mainstack = player.func_184614_ca();
				// The main hand wins: when both hands hold the item, only the main-hand stack is
				// damaged.
				if(!mainstack.func_190926_b() && mainstack.func_77973_b() == message.item) mainstack.func_77972_a(message.damage, player);
				else {
					ItemStack secondstack = player.func_184592_cb();
					if(!secondstack.func_190926_b() && secondstack.func_77973_b() == message.item) secondstack.func_77972_a(message.damage, player);
				}
			});
			return null;
		}
	}
}
