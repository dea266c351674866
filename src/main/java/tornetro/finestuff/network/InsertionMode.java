/*
 * Sends a translocator's insertion flag and block position from client to server, where the
 * handler applies them on the world's thread. The position travels packed into a long, with the
 * flag written before it, and fromBytes reads both in that same order. The tile changes only when
 * the sender passes the reach check and the block holds a TileTranslocator. It is then marked
 * dirty and Tools.sendBlockUpdate pushes the change out.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.tiles.TileTranslocator;
import tornetro.satako.Tools;

import io.netty.buffer.ByteBuf;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class InsertionMode implements IMessage {

    /**
     * Packed by func_177986_g on sending and unpacked by BlockPos.func_177969_a in the handler.
     */
    long position;
    boolean mode;


    public InsertionMode() {

    }

    /**
     * Converts the BlockPos at construction, so the message never holds a BlockPos itself.
     */
    public InsertionMode(BlockPos position, boolean insertionMode) {
        this.position = position.func_177986_g();
        this.mode = insertionMode;
    }
    @Override
    public void fromBytes(ByteBuf buf) {
        mode = buf.readBoolean();
        position = buf.readLong();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeBoolean(mode);
        buf.writeLong(position);
    }
    public static class Handler implements IMessageHandler<InsertionMode, IMessage> {

        @Override
        public IMessage onMessage(InsertionMode message, MessageContext ctx) {


            WorldServer world = ctx.getServerHandler().field_147369_b.func_71121_q();
            world.func_152344_a(new Runnable() {
                @Override
                public void run() {
                    BlockPos pos = BlockPos.func_177969_a(message.position);
                    // Requests where func_174831_c for the position exceeds 64.0 are dropped
                    // before the tile is looked up.
                    if (ctx.getServerHandler().field_147369_b.func_174831_c(pos) > 64.0D) return;
                    TileEntity target = world.func_175625_s(pos);
                    if (target instanceof TileTranslocator) {
                        ((TileTranslocator) target).insertion = message.mode;
                        target.func_70296_d();
                        Tools.sendBlockUpdate(world, pos);
                    }
                }
            });
            // Returning null sends no reply; the work happens later in the queued task.
            return null;
        }
    }
}
