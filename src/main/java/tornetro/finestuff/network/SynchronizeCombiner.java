/*
 * Carries a TileCombiner.Mode and a block position from client to server. The handler stores the
 * mode in the combiner there, then calls func_70296_d and Tools.sendBlockUpdate. The mode travels
 * as its ordinal in one byte and comes back by indexing Mode.values(), so both sides need the same
 * constant order; the third constant goes out as 2 and comes back as values()[2]. All world access
 * is queued through func_152344_a after a distance check against 64.0.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.tiles.TileCombiner;
import tornetro.satako.Tools;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SynchronizeCombiner implements IMessage {

    private TileCombiner.Mode mode;
    private BlockPos position;

    public SynchronizeCombiner() {

    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // The read order (mode byte, then position long) matches toBytes.
        mode = TileCombiner.Mode.values()[buf.readByte()];
        position = BlockPos.func_177969_a(buf.readLong());
    }

    public SynchronizeCombiner(TileCombiner.Mode mode, BlockPos position) {
        this.mode = mode;
        this.position = position;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeByte(mode.ordinal());
        buf.writeLong(position.func_177986_g());
    }

    public static class Handler implements IMessageHandler<SynchronizeCombiner, IMessage> {
        /**
         * Called when a message is received of the appropriate type. You can optionally return a reply message, or null if no reply
         * is needed.
         *
         * @param message The message
         * @param ctx     The message context
         * @return an optional return message
         */
        @Override
        public IMessage onMessage(SynchronizeCombiner message, MessageContext ctx) {
            WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
            worldServer.func_152344_a(() -> {
                if (ctx.getServerHandler().field_147369_b.func_174831_c(message.position) > 64.0D) return;
                // The cast comes before the null test, so a missing tile gives null and is caught
                // below.
                TileCombiner tileCombiner = (TileCombiner)worldServer.func_175625_s(message.position);
                if (tileCombiner != null) {
                    tileCombiner.mode = message.mode;
                    tileCombiner.func_70296_d();
                    // This runs after the mode is stored and func_70296_d is called, so the update
                    // follows the new mode.
                    Tools.sendBlockUpdate(worldServer, message.position);
                }
            });
            // Returning null sends no reply message.
            return null;
        }
    }
}
