/*
 * Carries a transporter's six group bytes, six direction names and a liquid flag to the
 * TileTransporter at a packed position. Groups travel as six bytes and directions as six UTF-8
 * strings. The counts are fixed because fromBytes reads exactly six of each into the preallocated
 * arrays. On the world's thread, the handler gives up if the player fails the reach check, the
 * tile is not a transporter, or any entry is invalid. Only then does it apply all six pairs and
 * the flag, mark the tile dirty and send a block update.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.tiles.TileTransporter;
import tornetro.satako.Tools;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MoverSettings implements IMessage {

    /**
     * Preallocated so fromBytes can fill by index. The sending constructor swaps in the caller's
     * arrays, which toBytes writes in full, so they need exactly six entries for the receiver to
     * decode in step.
     */
    byte[] group = new byte[6];
    String[] directions = new String[6];
    boolean liquidOption;
    BlockPos position;

    public MoverSettings()
    {

    }
    public MoverSettings(BlockPos pos, byte[] groups, String[] directions_, boolean liquids) {
        position = pos;
        group = groups;
        directions = directions_;
        liquidOption = liquids;
    }
    @Override
    public void fromBytes(ByteBuf buf) {
        position = BlockPos.func_177969_a(buf.readLong());
        for(int i=0; i<6;++i) group[i] = buf.readByte();
        for(int i=0; i<6;++i) directions[i] = ByteBufUtils.readUTF8String(buf);
        liquidOption = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeLong(position.func_177986_g());
        for(byte b : group) buf.writeByte(b);
        for(String s : directions) ByteBufUtils.writeUTF8String(buf, s);
        buf.writeBoolean(liquidOption);
    }

    public static class Handler implements IMessageHandler<MoverSettings, IMessage> {

        @Override
        public IMessage onMessage(MoverSettings message, MessageContext ctx) {
            NetHandlerPlayServer netHandler = ctx.getServerHandler();
            WorldServer worldServer = (WorldServer) netHandler.field_147369_b.field_70170_p;

            worldServer.func_152344_a(new Runnable() {
                @Override
                public void run() {
                    BlockPos pos = message.position;
                    if (netHandler.field_147369_b.func_174831_c(pos) > 64.0D) return;
                    TileEntity tileEntity = worldServer.func_175625_s(pos);
                    if (tileEntity instanceof TileTransporter){
                        TileTransporter transporter = (TileTransporter)tileEntity;
                        byte[] groups = message.group;
                        String[] directions = message.directions;
                        // Every pair is checked before any is applied, so one bad entry leaves the
                        // transporter unchanged. Each group must be 0 to 5 and each name must
                        // resolve through EnumFacing.func_176739_a; a group of 6, for example,
                        // rejects all six.
                        for(int i = 0; i < 6; ++i) if (groups[i] < 0 || groups[i] >= 6 || EnumFacing.func_176739_a(directions[i]) == null) return;
                        for(int i = 0; i < 6; ++i)
                        {
                            // The group byte indexes EnumFacing.field_82609_l, so group 2 picks
                            // its third entry, and the resolved name becomes that entry's
                            // direction.
                            transporter.setDirection(EnumFacing.field_82609_l[groups[i]], EnumFacing.func_176739_a(directions[i]));
                        }
                        transporter.ignoreLiquids = message.liquidOption;
                        tileEntity.func_70296_d();
                        Tools.sendBlockUpdate(worldServer, pos);
                    }
                }
            });
            return null;
        }
    }
}
