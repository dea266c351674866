/*
 * Sets a TileItemCounter's comparison mode and side flag from a client request. The mode travels
 * as the enum ordinal between the packed position and the flag, and fromBytes reads them in the
 * same order. On the world's thread, the handler applies the request only when the sender passes
 * the reach check, the tile is an item counter and the ordinal is in range. It then marks the tile
 * dirty and passes the position and FT.itemCounter to func_175684_a.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.FT;
import tornetro.finestuff.tiles.TileItemCounter;

import io.netty.buffer.ByteBuf;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ItemCounterMode implements IMessage{

    long position;
    /**
     * Ordinal of TileItemCounter.Mode, kept as an int so any int can arrive; the handler
     * bounds-checks it before indexing values().
     */
    int mode;
    boolean sideMode;

    public ItemCounterMode() {

    }

    public ItemCounterMode(BlockPos pos, TileItemCounter.Mode mode_, boolean sideMode_) {
        position = pos.func_177986_g();
        mode = mode_.ordinal();
        sideMode = sideMode_;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        position = buf.readLong();
        mode = buf.readInt();
        sideMode = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeLong(position);
        buf.writeInt(mode);
        buf.writeBoolean(sideMode);
    }
    public static class Handler implements IMessageHandler<ItemCounterMode, IMessage> {

        @Override
        public IMessage onMessage(ItemCounterMode message, MessageContext ctx) {


            WorldServer world = ctx.getServerHandler().field_147369_b.func_71121_q();
            world.func_152344_a(new Runnable() {
                @Override
                public void run() {
                    BlockPos pos = BlockPos.func_177969_a(message.position);
                    // Same reach rule as the other block messages: beyond 64.0 by func_174831_c,
                    // nothing happens.
                    if (ctx.getServerHandler().field_147369_b.func_174831_c(pos) > 64.0D) return;
                    TileEntity tileEntity = world.func_175625_s(pos);
                    // An ordinal outside 0 to values().length-1 is ignored. With three modes, for
                    // example, only 0, 1 and 2 take effect, and -1 or 3 leave the tile as it was.
                    if (tileEntity instanceof TileItemCounter && message.mode >= 0 && message.mode < TileItemCounter.Mode.values().length) {
                        TileItemCounter itemCounter = (TileItemCounter) tileEntity;
                        // The ordinal maps back through values(), so it stays valid only while the
                        // enum's constant order matches the one the client used.
                        itemCounter.comparison = TileItemCounter.Mode.values()[message.mode];
                        itemCounter.sideMode = message.sideMode;
                        itemCounter.func_70296_d();
                        world.func_175684_a(pos, FT.itemCounter, 1);
                    }
                }
            });
            return null;
        }
    }
}
