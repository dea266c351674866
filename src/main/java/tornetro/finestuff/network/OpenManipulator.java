/*
 * Asks the server to open the FTGUIHandler.BLOCK_MANIPULATOR screen for the sending player. The
 * message carries no data: both encode methods are empty and the ItemStack constructor argument is
 * not kept.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.FT;
import tornetro.finestuff.FTGUIHandler;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class OpenManipulator implements IMessage{

    public OpenManipulator() {

    }
    public OpenManipulator(ItemStack manipulator) {

    }
    @Override
    public void fromBytes(ByteBuf buf) {

    }

    @Override
    public void toBytes(ByteBuf buf) {

    }

    public static class Handler implements IMessageHandler<OpenManipulator, IMessage> {

        @Override
        public IMessage onMessage(OpenManipulator message, MessageContext ctx) {
            WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
            EntityPlayerMP playerMP = ctx.getServerHandler().field_147369_b;
            // openGui runs on the world's thread with coordinates 0, 0, 0 whatever the player's
            // position.
            worldServer.func_152344_a(
                    new Runnable() {
                        @Override
                        public void run() {
                            playerMP.openGui(FT.instance, FTGUIHandler.BLOCK_MANIPULATOR, worldServer, 0, 0,0 );
                        }
                    });
            return null;
        }
    }
}
