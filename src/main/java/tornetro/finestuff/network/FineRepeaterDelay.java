/*
 * Sets the delay of a fine repeater tile to a value chosen on the client. The message carries the
 * delay as a short and the position as a long, in that order on the wire. On the server, a
 * scheduled task stops if the player's distance measure to the position exceeds 64. Only if the
 * tile there is a TileFineRepeater does it store the delay, mark the tile changed and send a block
 * update.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.tiles.TileFineRepeater;
import tornetro.satako.Tools;

import io.netty.buffer.ByteBuf;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class FineRepeaterDelay implements IMessage
{
    short delay;
    BlockPos pos;

    public FineRepeaterDelay() {
    }

    public FineRepeaterDelay(short value, BlockPos blockPos) {
        delay = value;
        pos = blockPos;
    }

    public void fromBytes(ByteBuf buf) {
        delay = buf.readShort();
        pos = BlockPos.func_177969_a(buf.readLong());
    }

    public void toBytes(ByteBuf buf) {
        buf.writeShort(delay);
        buf.writeLong(pos.func_177986_g());
    }

    public static class Handler implements IMessageHandler<FineRepeaterDelay, IMessage>
    {

        @Override
        public IMessage onMessage(final FineRepeaterDelay message, final MessageContext ctx) {
            WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
            worldServer.func_152344_a(() -> {
                if (ctx.getServerHandler().field_147369_b.func_174831_c(message.pos) > 64.0D) return;
                TileEntity tileEntity = worldServer.func_175625_s(message.pos);
                if (tileEntity instanceof TileFineRepeater) {
                    TileFineRepeater fineRepeater = (TileFineRepeater) tileEntity;
                    // The delay is copied from the message unchanged, so it can hold any short
                    // value from -32768 to 32767.
                    fineRepeater.delay = message.delay;
                    fineRepeater.func_70296_d();
                    Tools.sendBlockUpdate(worldServer, message.pos);
                }
            });
            return null;
        }

    }

}
