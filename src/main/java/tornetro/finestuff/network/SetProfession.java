/*
 * Asks the server to change a villager's profession to the one named by a resource location
 * string. The change runs in a task on the world thread. It happens only when the villager exists,
 * the required item is found in the player's inventory, and the villager is within 8 blocks. After
 * setting the profession, the handler clears one reflected field of the villager and sets another
 * to zero. It then takes the found stack from the player.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.FTTools;
import tornetro.satako.Tools;

import io.netty.buffer.ByteBuf;

import java.lang.reflect.Field;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.items.CapabilityItemHandler;

public class SetProfession implements IMessage {

	public SetProfession() {
	}

	private int villagerId;
	private String professionId;

	public SetProfession(int villagerId, String profession) {
		this.villagerId = villagerId;
		this.professionId = profession;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		this.villagerId = buf.readInt();
		professionId = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(villagerId);
		ByteBufUtils.writeUTF8String(buf, this.professionId);
	}

	public static class Handler implements IMessageHandler<SetProfession, IMessage> {
		@Override
		public IMessage onMessage(SetProfession message, MessageContext ctx) {
			WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
			worldServer.func_152344_a(() -> {
				EntityPlayer player = ctx.getServerHandler().field_147369_b;
				// The lookup result is cast to EntityVillager. An id with no entity gives null,
				// which the condition below rejects.
				EntityVillager villager = (EntityVillager) worldServer.func_73045_a(message.villagerId);
				// The change takes an "11" record from the inventory and a villager within reach.
				int slot = FTTools.findItemIn(player.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null), new ItemStack(Items.field_151084_co));
				// findItemIn gives -1 when the item is not found, so the slot test guards the
				// whole change. The value 64 is a squared distance, so the reach is 8 blocks.
				if(villager != null && slot != -1 && player.func_70068_e(villager) <= 64.0D) {
					villager.setProfession(ForgeRegistries.VILLAGER_PROFESSIONS.getValue(new ResourceLocation(message.professionId)));
					Field field = Tools.getSecureField(EntityVillager.class, 7);
					Field currentCareer = Tools.getSecureField(EntityVillager.class, 13);
					// A failure in either reflective write is only printed. The profession is
					// still changed and the stack is still taken.
					try {
						field.set(villager, null);
						currentCareer.setInt(villager, 0);
					}
					catch(Exception e) {
						e.printStackTrace();
					}
					// Removes the whole stack in that slot, not just one item.
					player.field_71071_by.func_70304_b(slot);
				}
			});
			return null;
		}
	}
}
