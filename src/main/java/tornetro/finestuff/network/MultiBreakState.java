/*
 * Records on the server whether multi-break is on for the sender, in
 * FT.proxy.playerIdsToMultiBreak. The int id and the flag both travel on the wire. The handler,
 * however, keys the map by the sending player's own entity id from the context, so only the flag
 * affects the result.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.FT;

import io.netty.buffer.ByteBuf;

import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MultiBreakState implements IMessage{

    int id;
    boolean state;

    public MultiBreakState() {

    }

    public MultiBreakState(int playerId, boolean mode) {
        id=playerId;
        state=mode;
    }
    @Override
    public void fromBytes(ByteBuf buf) {

        id = buf.readInt();
        state = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(id);
        buf.writeBoolean(state);

    }

    public static class Handler implements IMessageHandler<MultiBreakState, IMessage> {

        @Override
        public IMessage onMessage(MultiBreakState message, MessageContext ctx) {
            WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
            worldServer.func_152344_a(() -> {
                // Written on the world's thread; a repeated message overwrites the earlier flag
                // for the same entity id.
                FT.proxy.playerIdsToMultiBreak.put(ctx.getServerHandler().field_147369_b.func_145782_y(), message.state);
            });
            return null;
        }
    }
}
