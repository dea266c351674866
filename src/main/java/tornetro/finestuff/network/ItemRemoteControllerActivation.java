/*
 * Lets a player act on a block at a distance with a held remote. The client sends the block's
 * coordinates as three ints. On the world's thread, the server checks that the stack from
 * ItemRemoteActivator.heldRemote is linked to that position for this player, then calls the
 * block's func_180639_a with the player. A true result tells the player the block's name and
 * passes 1 and the player to the remote's func_77972_a. A false result sends a failure line
 * instead.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.items.ItemRemoteActivator;
import tornetro.satako.Tools;

import io.netty.buffer.ByteBuf;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ItemRemoteControllerActivation implements IMessage {

    /**
     * Plain coordinates, unlike the other block messages here that pack a position into one long.
     */
    public int x, y, z;
    public ItemRemoteControllerActivation() {

    }

    public ItemRemoteControllerActivation(int x_, int y_, int z_) {
        x = x_;
        y = y_;
        z = z_;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        x = buf.readInt();
        y = buf.readInt();
        z = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(x);
        buf.writeInt(y);
        buf.writeInt(z);
    }

    public static class Handler implements IMessageHandler<ItemRemoteControllerActivation, IMessage> {

        @Override
        public IMessage onMessage(ItemRemoteControllerActivation message, MessageContext ctx) {


            NetHandlerPlayServer netHandler = ctx.getServerHandler();
            final EntityPlayerMP player = netHandler.field_147369_b;
            // Built on the network thread from the decoded ints and captured by the queued task.
            final BlockPos blockPos = new BlockPos(message.x, message.y, message.z);
            WorldServer worldServer = (WorldServer) player.field_70170_p;
            worldServer.func_152344_a(new Runnable() {
                @Override
                public void run() {
                    // Only the held remote linked to this position, in this dimension, activates it.
                    ItemStack remote = ItemRemoteActivator.heldRemote(player);
                    if (!ItemRemoteActivator.isLinkedTo(remote, player, blockPos))
                        return;

                    // The state read here feeds both the activation call and the name shown in the
                    // chat line.
                    IBlockState iBlockState = player.field_70170_p.func_180495_p(blockPos);

                    Block block = player.field_70170_p.func_180495_p(blockPos).func_177230_c();
                    // Every hit offset is 0.0F. The boolean result alone decides which chat line
                    // is sent and whether the remote is touched.
                    if (block.func_180639_a(player.field_70170_p, blockPos, iBlockState, player, player.func_184600_cs(), player.func_184172_bi(), 0.0F, 0.0F, 0.0F)) {
                        player.func_145747_a(new TextComponentString("Activated "+Tools.getBlockName(iBlockState)));
                        // Reached only on a successful activation, so a failed attempt leaves the
                        // remote unchanged.
                        remote.func_77972_a(1, player);
                    }
                    else {
                        player.func_145747_a(new TextComponentString("Activation failed"));
                    }
                }
            });
            return null;
        }
    }
}
