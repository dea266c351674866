/*
 * Sends a boolean mode and a block position from client to server for a crafter block, with the
 * position packed into one long. toBytes writes the boolean before the long, and fromBytes must
 * read them back in that same order. The server handler unpacks the position inside a task
 * scheduled on the player's world. It returns early if the player's distance measure to the
 * position exceeds 64, and otherwise looks up the tile entity there.
 */
package tornetro.finestuff.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class CrafterExtraction implements IMessage
{
    long position;
    boolean mode;

    public CrafterExtraction() {
    }

    public CrafterExtraction(boolean mode_, BlockPos pos) {
        mode = mode_;
        position = pos.func_177986_g();
    }

    public void fromBytes(ByteBuf buf) {
        mode = buf.readBoolean();
        position = buf.readLong();
    }

    public void toBytes(ByteBuf buf) {
        buf.writeBoolean(mode);
        // The wire order is the boolean followed by the long; the side mode message uses the
        // reverse order.
        buf.writeLong(position);
    }

    public static class Handler implements IMessageHandler<CrafterExtraction, IMessage> {
        @Override
        public IMessage onMessage(CrafterExtraction message, MessageContext ctx) {
            WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
            worldServer.func_152344_a(new Runnable() {
                @Override
                public void run() {
                    BlockPos pos = BlockPos.func_177969_a(message.position);
                    if (ctx.getServerHandler().field_147369_b.func_174831_c(pos) > 64.0D) return;
                    worldServer.func_175625_s(pos);
                }
            });

            return null;
        }
    }
}
