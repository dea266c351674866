/*
 * Carries no payload; receiving it flips the debug flag on FT.proxy.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.FT;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class DebugToggle implements IMessage
{
    public void fromBytes(ByteBuf buf) {
    }

    public void toBytes(ByteBuf buf) {
    }

    public static class Handler implements IMessageHandler<DebugToggle, IMessage>
    {
        @Override
        public IMessage onMessage(DebugToggle message, MessageContext ctx) {
            // The flag is inverted rather than set, so two messages in a row restore the earlier
            // value. This runs directly in the handler, not as a scheduled world task.
            FT.proxy.debug = !FT.proxy.debug;
            return null;
        }
    }

}
