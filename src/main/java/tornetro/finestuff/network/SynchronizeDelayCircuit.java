/*
 * Sends a delay value and a circuit position from client to server, where the handler writes the
 * delay into the TileDelayCircuit at that position and calls func_70296_d. The layout is an int
 * followed by a long (12 bytes), in the same order on both sides. The work is queued through
 * func_152344_a and skipped when the 64.0 check fails or the tile is of another type.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.tiles.TileDelayCircuit;

import io.netty.buffer.ByteBuf;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SynchronizeDelayCircuit implements IMessage {

    private BlockPos blockPos;
    private int delay;

    public SynchronizeDelayCircuit() {

    }

    /**
     * The position comes from the tile via func_174877_v at construction, and only the position
     * and delay are kept.
     */
    public SynchronizeDelayCircuit(int delay_, TileDelayCircuit delayCircuit){
        blockPos = delayCircuit.func_174877_v();
        delay = delay_;
    }


    @Override
    public void fromBytes(ByteBuf buf) {
        // Delay is read first, then the packed position, mirroring toBytes.
        delay = buf.readInt();
        blockPos = BlockPos.func_177969_a(buf.readLong());
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(delay);
        buf.writeLong(blockPos.func_177986_g());
    }

    public static class Handler implements IMessageHandler<SynchronizeDelayCircuit, IMessage> {
        /**
         * Called when a message is received of the appropriate type. You can optionally return a reply message, or null if no reply
         * is needed.
         *
         * @param message The message
         * @param ctx  The message context
         * @return an optional return message
         */
        @Override public IMessage onMessage(SynchronizeDelayCircuit message, MessageContext ctx) {
            WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
            worldServer.func_152344_a(()->{
                // The sender is fetched from ctx inside the task, and anything beyond 64.0 by
                // func_174831_c returns early.
                if (ctx.getServerHandler().field_147369_b.func_174831_c(message.blockPos) > 64.0D) return;
                TileEntity tileEntity = worldServer.func_175625_s(message.blockPos);
                // The instanceof test also rejects null, so an empty position or a different tile
                // leaves everything unchanged.
                if (tileEntity instanceof TileDelayCircuit){
                    ((TileDelayCircuit)tileEntity).delay = message.delay;
                    tileEntity.func_70296_d();
                }
            });
            // Returning null sends no reply message.
            return null;
        }
    }
}
