/*
 * Asks the server to open a FT.instance GUI, chosen by id, at a block position for the sender. The
 * id travels as a short and the position as a packed long. The handler unpacks x, y and z and
 * calls openGui on the world's thread, so which screen opens, and any checks it makes, rest with
 * the GUI handler for that id.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.FT;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class OpenServerGui implements IMessage {

    /**
     * Passed to openGui, where the short widens to int without changing its value.
     */
    short gui;
    BlockPos blockPos;

    public OpenServerGui() {

    }
    public OpenServerGui(short gui_, BlockPos pos) {
        gui = gui_;
        blockPos = pos;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        gui = buf.readShort();
        blockPos = BlockPos.func_177969_a(buf.readLong());
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeShort(gui);
        buf.writeLong(blockPos.func_177986_g());
    }


    public static class Handler implements IMessageHandler<OpenServerGui, IMessage> {

        @Override
        public IMessage onMessage(OpenServerGui message, MessageContext ctx) {

            WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
            worldServer.func_152344_a(
                    () -> ctx.getServerHandler().field_147369_b.openGui(FT.instance, message.gui, worldServer, message.blockPos.func_177958_n(), message.blockPos.func_177956_o(), message.blockPos.func_177952_p())
            );
            return null;
        }
    }
}
