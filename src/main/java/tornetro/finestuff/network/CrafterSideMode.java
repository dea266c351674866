/*
 * Sends a side mode flag and a block position from client to server for a crafter block, with the
 * position packed into one long. The wire order is the long followed by the boolean, the reverse
 * of the extraction message, and fromBytes reads them in that same order. On the server the
 * handler schedules a task on the player's world. That task unpacks the position, stops if the
 * player's distance measure to it exceeds 64, and fetches the tile entity at it.
 */
package tornetro.finestuff.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class CrafterSideMode implements IMessage
{

    public CrafterSideMode() {
    }

    long position;
    boolean sideMode;

    public CrafterSideMode(boolean mode, BlockPos pos) {
        position = pos.func_177986_g();
        sideMode = mode;
    }

    public void fromBytes(ByteBuf buf) {
        position = buf.readLong();
        sideMode = buf.readBoolean();
    }

    public void toBytes(ByteBuf buf) {
        buf.writeLong(position);
        buf.writeBoolean(sideMode);
    }

    public static class Handler implements IMessageHandler<CrafterSideMode, IMessage>
    {
        @Override
        public IMessage onMessage(CrafterSideMode message, MessageContext ctx) {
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
