/*
 * Opens a merchant's trade screen for the sender by entity id. On the world's thread, the handler
 * looks the entity up and, if found, passes the player to the merchant's func_70932_a_ and the
 * merchant to the player's func_180472_a. It then passes 1 and the player to func_77972_a on the
 * stack from func_184614_ca. If the entity is gone, the player gets a chat line instead.
 */
package tornetro.finestuff.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.IMerchant;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class OpenTrades implements IMessage {

    /**
     * Entity id looked up in the sender's current world, not in any other dimension.
     */
    int villagerid;

    public OpenTrades() {

    }

    public OpenTrades(int entityID) {
        villagerid = entityID;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        villagerid = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(villagerid);
    }

    public static class Handler implements IMessageHandler<OpenTrades, IMessage> {

        @Override
        public IMessage onMessage(OpenTrades message, MessageContext ctx) {

            final WorldServer world = ctx.getServerHandler().field_147369_b.func_71121_q();
            world.func_152344_a(new Runnable() {
                @Override
                public void run() {
                    // The cast expects the id to name an IMerchant; a null lookup takes the else
                    // branch.
                    IMerchant merchant = (IMerchant) world.func_73045_a(message.villagerid);//getEntityByID
                    if (merchant != null) {
                        merchant.func_70932_a_(ctx.getServerHandler().field_147369_b);
                        ctx.getServerHandler().field_147369_b.func_180472_a(merchant);
                        // The held stack is touched only when the merchant was found, after the
                        // trade screen has been requested.
                        ctx.getServerHandler().field_147369_b.func_184614_ca().func_77972_a(1, ctx.getServerHandler().field_147369_b);

                    } else {
                        ctx.getServerHandler().field_147369_b.func_145747_a(new TextComponentString("Lost track of this villager"));
                    }
                }
            });
            return null;
        }
    }
}
