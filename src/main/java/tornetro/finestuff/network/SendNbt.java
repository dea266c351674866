package tornetro.finestuff.network;

import tornetro.finestuff.FT;
import tornetro.finestuff.items.ItemFineBag;
import tornetro.finestuff.items.ItemLauncher;
import tornetro.finestuff.items.ItemLocator;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Client sends a held item's tag. The server copies only the keys that copySettings allows for
 * that item.
 */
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
		byte hand = buf.readByte();
		// A hand byte outside EnumHand's range becomes null, and the handler then ignores the
		// message.
		targetHand = hand >= 0 && hand < EnumHand.values().length ? EnumHand.values()[hand] : null;
		tagCompound = ByteBufUtils.readTag(buf);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		// Sent as the enum ordinal in one byte and mapped back by index. The order of EnumHand
		// must therefore match on both sides.
		buf.writeByte(targetHand.ordinal());
		ByteBufUtils.writeTag(buf, tagCompound);
	}

	/**
	 * Copies into the stack only the settings that its item's screen writes: the launcher's delay,
	 * fuse and auto-store, the locator's names, radius, mode and structure, the bag's collecting
	 * switch. A key the screen left out is removed, as that screen rebuilds the whole tag. Other
	 * items, and the rest of the tag, are left as they are.
	 */
	static void copySettings(NBTTagCompound from, ItemStack to) {
		Item item = to.func_77973_b();
		// A null source tag yields no keys, so the stack stays unchanged and the loop never reads
		// from null.
		String[] keys = from == null ? new String[0]
				: item == FT.launcher ? new String[] {ItemLauncher.DELAY, ItemLauncher.Fuse, ItemLauncher.AutoStore}
				: item == FT.locator ? new String[] {ItemLocator.MOBS, ItemLocator.BLOCKS, ItemLocator.ITEMS, ItemLocator.RADIUS, ItemLocator.SEARCHMODE, ItemLocator.STRUCTURE_TYPE, ItemLocator.STRUCTURE_POSITION}
				: item == FT.fineBag ? new String[] {ItemFineBag.COLLECT_MATCHES} : new String[0];
		for (String key : keys) {
			// The stack gains a tag only when at least one key is copied or removed. Other items
			// never get one here.
			if (!to.func_77942_o()) to.func_77982_d(new NBTTagCompound());
			if (from.func_74764_b(key)) to.func_77978_p().func_74782_a(key, from.func_74781_a(key));
			else to.func_77978_p().func_82580_o(key);
		}
	}

	public static class Handler implements IMessageHandler<SendNbt, IMessage> {
		@Override
		public IMessage onMessage(SendNbt message, MessageContext ctx) {
			WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
			worldServer.func_152344_a(() -> {
				EntityPlayer entityPlayer = ctx.getServerHandler().field_147369_b;
				if(message.targetHand == null) return;
				ItemStack helditem = entityPlayer.func_184586_b(message.targetHand);
				// An empty hand is skipped.
				if(!helditem.func_190926_b()) copySettings(message.tagCompound, helditem);
			});
			return null;
		}
	}
}
