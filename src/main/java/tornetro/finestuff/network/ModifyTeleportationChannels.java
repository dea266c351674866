/*
 * Creates or removes a named teleportation channel held by FT.proxy. On the wire come a create
 * flag and the name in UTF-8, followed by the dimension and the three destination coordinates only
 * when creating. On the world's thread, the handler first checks any existing channel of that name
 * against the player's dimension and distance. For creation, it then checks the new destination
 * the same way before calling the proxy.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.FT;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ModifyTeleportationChannels implements IMessage {

    private boolean create;
    private String channelName;
    private int dimension;
    /**
     * Left null after decoding a removal message, because only creation carries it; the handler
     * reads it only when create is set.
     */
    private Vec3d destination;

    public ModifyTeleportationChannels() {
    }

    public ModifyTeleportationChannels(boolean makeChannel, String name, int dimension_, Vec3d destination_) {
        create = makeChannel;
        channelName = name;
        dimension = dimension_;
        destination = destination_;
    }
    @Override
    public void fromBytes(ByteBuf buf) {
        create = buf.readBoolean();
        channelName = ByteBufUtils.readUTF8String(buf);
        // Must mirror toBytes: reading the dimension and coordinates for a removal would run past
        // the message's bytes.
        if (create) {
            dimension = buf.readInt();
            destination = new Vec3d(buf.readDouble(), buf.readDouble(), buf.readDouble());
        }

    }

    @Override
    public void toBytes(ByteBuf buf) {

        buf.writeBoolean(create);
        ByteBufUtils.writeUTF8String(buf, channelName);
        if (create) {
            buf.writeInt(dimension);
            buf.writeDouble(destination.field_72450_a);
            buf.writeDouble(destination.field_72448_b);
            buf.writeDouble(destination.field_72449_c);
        }
    }

    public static class Handler implements IMessageHandler<ModifyTeleportationChannels, IMessage> {

        @Override
        public IMessage onMessage(ModifyTeleportationChannels message, MessageContext ctx) {
            EntityPlayer player = ctx.getServerHandler().field_147369_b;
            // The channel tables are changed on the server thread, which reads them.
            ctx.getServerHandler().field_147369_b.func_71121_q().func_152344_a(() -> {
                // A null result means no channel has that name yet. The guard below is then
                // skipped, and only the creation check applies.
                Vec3d old = FT.proxy.getTeleportationDestination(message.channelName);

                // A channel is only set or removed by a player within reach of its teleporter, in its dimension.
                if (old != null && (FT.proxy.getChannelDimension(message.channelName) != player.field_71093_bK
                        || player.func_70092_e(old.field_72450_a, old.field_72448_b, old.field_72449_c) > 64.0D)) return;
                if (message.create) {
                    // The new destination must lie in the player's dimension and within 64.0 by
                    // func_70092_e, the same limit used for the existing channel.
                    if (message.dimension != player.field_71093_bK
                            || player.func_70092_e(message.destination.field_72450_a, message.destination.field_72448_b, message.destination.field_72449_c) > 64.0D) return;
                    FT.proxy.createTeleportationChannel(message.channelName, message.dimension, message.destination);
                    player.func_145747_a(new TextComponentString("Channel set"));
                } else {
                    // Removal sends no chat line, and an unknown name still reaches
                    // removeTeleportationChannel.
                    FT.proxy.removeTeleportationChannel(message.channelName);
                }
            });

            return null;
        }
    }
}
