/*
 * Carries a dimension id and its name, written as a UTF-8 string followed by an int, and stores
 * the pair in FT.proxy.dimensionnames when received.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.FT;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class DimensionName implements IMessage
{

    public DimensionName() {
    }

    String name;
    int dimension;

    public DimensionName(String s, int id) {
        name = s;
        dimension = id;
    }

    public void fromBytes(ByteBuf buf) {
        name = ByteBufUtils.readUTF8String(buf);
        dimension = buf.readInt();
    }

    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeUTF8String(buf, name);
        buf.writeInt(dimension);
    }

    public static class Handler implements IMessageHandler<DimensionName, IMessage>
    {
        @Override
        public IMessage onMessage(DimensionName message, MessageContext ctx) {
            // An id of 0 is never stored, so any entry for it keeps its earlier value, while any
            // other id overwrites a name already in the map. This runs directly in the handler,
            // without a scheduled world task.
            if (message.dimension != 0) {
                FT.proxy.dimensionnames.put(message.dimension, message.name);
            }
            return null;
        }
    }

}
