/*
 * Sets the extraction flag of a translocator tile from the client's choice. The position travels
 * as a long, followed by the boolean mode. On the server, a scheduled task unpacks the position
 * and gives up if the player's distance measure to it exceeds 64. Only when the tile there is a
 * TileTranslocator does it store the mode and send a block update.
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

public class ExtractionMode implements IMessage
{
    long position;
    boolean mode;

    public ExtractionMode() {
    }

    public ExtractionMode(BlockPos blockPos, boolean mode_) {
        position = blockPos.func_177986_g();
        mode = mode_;
    }

    public void fromBytes(ByteBuf buf) {
        position = buf.readLong();
        mode = buf.readBoolean();
    }

    public void toBytes(ByteBuf buf) {
        buf.writeLong(position);
        buf.writeBoolean(mode);
    }

    public static class Handler implements IMessageHandler<ExtractionMode, IMessage>
    {

        @Override
        public IMessage onMessage(final ExtractionMode message, final MessageContext ctx) {
            WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
            worldServer.func_152344_a(new Runnable() {
                @Override
                public void run() {
                    BlockPos pos = BlockPos.func_177969_a(message.position);
                    if (ctx.getServerHandler().field_147369_b.func_174831_c(pos) > 64.0D) return;
                    TileEntity tileEntity = worldServer.func_175625_s(pos);
                    // If the position holds no tile, or a tile of another kind, nothing changes
                    // and no block update is sent.
                    if (tileEntity instanceof TileTranslocator) {
                        ((TileTranslocator) tileEntity).extraction = message.mode;
                        Tools.sendBlockUpdate(worldServer, pos);
                    }
                }
            });
            return null;
        }

    }

}
