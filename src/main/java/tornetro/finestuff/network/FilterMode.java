/*
 * Sets whether the filter on one side of an item pipe works as a whitelist. The message holds the
 * boolean, the side as a short index into EnumFacing.field_82609_l and the position as a long, in
 * that order on the wire. On the server, a scheduled task checks the player's distance measure to
 * the pipe against 64. It then looks up the filter for that side in the pipe's filters map, sets
 * its whitelist flag, marks the tile changed and sends a block update.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.itemhandlers.PipeFilter;
import tornetro.finestuff.tiles.TileItemPipe;
import tornetro.satako.Tools;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class FilterMode implements IMessage
{
    EnumFacing direction;
    boolean mode;
    BlockPos pos;

    public FilterMode() {
    }

    public FilterMode(BlockPos blockPos, EnumFacing facing, boolean mode_) {
        direction = facing;
        pos = blockPos;
        mode = mode_;
    }

    public void fromBytes(ByteBuf buf) {
        mode = buf.readBoolean();
        // The side comes back as an index into this facing array, so the value toBytes writes must
        // select the same facing on the receiving side.
        direction = EnumFacing.field_82609_l[buf.readShort()];
        pos = BlockPos.func_177969_a(buf.readLong());
    }

    public void toBytes(ByteBuf buf) {
        buf.writeBoolean(mode);
        buf.writeShort(direction.func_176745_a());
        buf.writeLong(pos.func_177986_g());
    }

    public static class Handler implements IMessageHandler<FilterMode, IMessage>
    {

        @Override
        public IMessage onMessage(final FilterMode message, final MessageContext ctx) {
            WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
            worldServer.func_152344_a(() -> {
                if (ctx.getServerHandler().field_147369_b.func_174831_c(message.pos) > 64.0D) return;
                TileItemPipe tileItemPipe = (TileItemPipe) worldServer.func_175625_s(message.pos);
                // When no tile is at the position, nothing is changed and no update is sent.
                if (tileItemPipe != null) {
                    PipeFilter filter = tileItemPipe.filters.get(message.direction);
                    filter.whitelist = message.mode;
                    tileItemPipe.func_70296_d();
                    Tools.sendBlockUpdate(worldServer, message.pos);
                }
            });
            return null;
        }

    }

}
