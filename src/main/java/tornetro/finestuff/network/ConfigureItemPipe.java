/*
 * Carries a new output side for each of an item pipe's handlers from client to server and applies
 * it to the pipe there. When sending, the message holds the handler list and writes each handler's
 * output facing as a short ordinal, followed by the pipe position packed into one long. When
 * receiving, fromBytes reads six shorts into directions and then the position. The handler runs as
 * a scheduled task on the player's world and ignores positions whose distance measure from the
 * player exceeds 64. Otherwise it writes each direction onto the pipe's handler with the same
 * index, marks the tile changed and sends a block update.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.itemhandlers.PipeItemHandler;
import tornetro.finestuff.tiles.TileItemPipe;
import tornetro.satako.Tools;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ConfigureItemPipe implements IMessage
{
    /**
     * Set only by the sending constructor and read only by toBytes; a message built with the
     * no-argument constructor leaves it null.
     */
    ArrayList<PipeItemHandler> list;

    public ConfigureItemPipe() {
    }

    // Output facing ordinals, one per pipe item handler
    ArrayList<Integer> directions = new ArrayList<>(6);
    BlockPos blockPos;

    public ConfigureItemPipe(ArrayList<PipeItemHandler> pipeItemHandlers, BlockPos pipepos) {
        blockPos = pipepos;
        list = pipeItemHandlers;
    }

    public void fromBytes(ByteBuf buf) {
        for (int i = 0; i < 6; i++) {
            directions.add((int) buf.readShort());
        }
        blockPos = BlockPos.func_177969_a(buf.readLong());
    }

    public void toBytes(ByteBuf buf) {
        // The order of the handlers here is the order in which the receiver pairs directions with
        // the pipe's handlers, one index at a time.
        list.forEach(pipeItemHandler -> buf.writeShort(pipeItemHandler.to.ordinal()));
        buf.writeLong(blockPos.func_177986_g());
    }

    public static class Handler implements IMessageHandler<ConfigureItemPipe, IMessage>
    {

        @Override
        public IMessage onMessage(final ConfigureItemPipe message, MessageContext ctx) {
            WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
            worldServer.func_152344_a(() -> {
                if (ctx.getServerHandler().field_147369_b.func_174831_c(message.blockPos) > 64.0D) return;
                TileEntity tileEntity = worldServer.func_175625_s(message.blockPos);
                TileItemPipe itemPipe = null;
                if (tileEntity instanceof TileItemPipe) {
                    itemPipe = (TileItemPipe) tileEntity;
                }
                if (itemPipe != null) {
                    for (int i = 0; i < message.directions.size(); i++) {
                        // Each stored value is an index into EnumFacing.values(), so the i-th
                        // received ordinal becomes the output side of the pipe's i-th handler.
                        itemPipe.pipeItemHandlers.get(i).to = EnumFacing.values()[message.directions.get(i)];
                    }
                    tileEntity.func_70296_d();
                    Tools.sendBlockUpdate(worldServer, message.blockPos);
                }
            });
            return null;

        }
    }
}
