/*
 * Carries a clock tile's position, delay and toggle flag from client to server, where the handler
 * copies the delay and flag into the TileClock2 at that position. The wire layout is an int delay,
 * a long position and a boolean flag (13 bytes), and both methods keep that order. The update is
 * queued through func_152344_a. It is skipped when the sender fails the 64.0 check or the tile
 * there is not a TileClock2.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.tiles.TileClock2;

import io.netty.buffer.ByteBuf;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SynchronizeClock implements IMessage {

    private BlockPos clockpos;
    private int delay;
    private boolean behaviour;


    public SynchronizeClock() {
    }

    /**
     * The position is taken from the tile via func_174877_v at construction, and the tile object
     * itself is not kept.
     */
    public SynchronizeClock(TileClock2 tileClock2, int delay_, boolean isToggle){
        clockpos = tileClock2.func_174877_v();
        delay = delay_;
        behaviour = isToggle;
    }


    @Override
    public void fromBytes(ByteBuf buf) {
        // The read order mirrors toBytes: delay, then position, then flag.
        delay = buf.readInt();
        clockpos = BlockPos.func_177969_a(buf.readLong());
        behaviour = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(delay);
        buf.writeLong(clockpos.func_177986_g());
        buf.writeBoolean(behaviour);
    }

    public static class Handler implements IMessageHandler<SynchronizeClock, IMessage> {
        /**
         * Called when a message is received of the appropriate type. You can optionally return a reply message, or null if no reply
         * is needed.
         *
         * @param message The message
         * @param ctx  The message context
         * @return an optional return message
         */
        @Override public IMessage onMessage(SynchronizeClock message, MessageContext ctx) {
            WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
            worldServer.func_152344_a(()->{
                // The player is read from ctx again inside the task rather than captured
                // beforehand.
                if (ctx.getServerHandler().field_147369_b.func_174831_c(message.clockpos) > 64.0D) return;
                TileEntity tileClock2 = worldServer.func_175625_s(message.clockpos);
                // The instanceof test also rejects null, so a position without a tile is ignored.
                if (tileClock2 instanceof TileClock2){
                    ((TileClock2)tileClock2).delay = message.delay;
                    ((TileClock2)tileClock2).toggle = message.behaviour;
                    // This is called only after both fields have been set.
                    tileClock2.func_70296_d();
                }
            });
            // Returning null sends no reply message.
            return null;
        }
    }
}
