package tornetro.finestuff.network;

import tornetro.finestuff.FT;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Message carrying a teleportation channel's name, dimension and destination. The wire order is
 * dimension, name, then x, y, z, so channel and destination must be non-null when encoding.
 */
public class SynchronizeChannel implements IMessage {

    private String channel;
    private int dimension;
    private Vec3d destination;

    public SynchronizeChannel(){
    }
    public SynchronizeChannel(String channel_, int dimension_, Vec3d destination_){
        channel = channel_;
        dimension = dimension_;
        destination = destination_;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        dimension = buf.readInt();
        channel = ByteBufUtils.readUTF8String(buf);
        destination = new Vec3d (buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(dimension);
        ByteBufUtils.writeUTF8String(buf, channel);
        buf.writeDouble(destination.field_72450_a);
        buf.writeDouble(destination.field_72448_b);
        buf.writeDouble(destination.field_72449_c);
    }
    public static class Handler implements IMessageHandler<SynchronizeChannel, IMessage> {
        /**
         * Called when a message is received of the appropriate type. You can optionally return a reply message, or null if no reply
         * is needed.
         *
         * @param message The message
         * @param ctx  The message context
         * @return an optional return message
         */
        @Override public IMessage onMessage(SynchronizeChannel message, MessageContext ctx) {
            // Called straight from onMessage, without the scheduled task the other handlers use.
            FT.proxy.createTeleportationChannel(message.channel, message.dimension, message.destination);
            return null;
        }
    }
}
