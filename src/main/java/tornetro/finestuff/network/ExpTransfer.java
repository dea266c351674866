/*
 * Moves experience between the player and an experience storage tile on the server, as one of four
 * transactions chosen by a short mode. The message carries a level count, the tile position as a
 * long, the mode, a partial level and a point total, and toBytes and fromBytes keep that order.
 * The handler schedules a task that rejects positions whose distance measure from the player
 * exceeds 64. It then applies the chosen transfer to the TileEXPStorage there and marks the tile
 * changed. Modes 0 and 1 move everything, while modes 2 and 3 move amounts sent by the client
 * after checking them.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.FTTools;
import tornetro.finestuff.tiles.TileEXPStorage;
import tornetro.satako.Tools;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ExpTransfer implements IMessage
{
    private int levels;
    private BlockPos tileLocation;
    private float partialLevel;
    private int experienceSum;
    private short transaction;

    /**
     * Returns a new ExpTransfer with selected transaction type
     *
     * @param mode
     *            0: add exp to bottle, 1: get exp from bottle, 2: exp from player, 3: exp to player
     */
    public ExpTransfer(int levels_, int total_amount, float partiallevel, BlockPos expBankLocation, short mode) {
        tileLocation = expBankLocation;
        levels = levels_;
        transaction = mode;
        partialLevel = partiallevel;
        experienceSum = total_amount;
    }

    public ExpTransfer() {
    }

    public void toBytes(ByteBuf buf) {
        buf.writeInt(levels);
        buf.writeLong(tileLocation.func_177986_g());
        buf.writeShort(transaction);
        buf.writeFloat(partialLevel);
        buf.writeInt(experienceSum);
    }

    public void fromBytes(ByteBuf buf) {
        levels = buf.readInt();
        tileLocation = BlockPos.func_177969_a(buf.readLong());
        transaction = buf.readShort();
        partialLevel = buf.readFloat();
        experienceSum = buf.readInt();
    }

    public static class Handler implements IMessageHandler<ExpTransfer, IMessage>
    {

        @Override
        public IMessage onMessage(final ExpTransfer message, final MessageContext ctx) {
            final WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
            final EntityPlayerMP playerMP = Tools.getMPplayer(ctx);

            worldServer.func_152344_a(new Runnable() {
                @Override
                public void run() {
                    if (playerMP.func_174831_c(message.tileLocation) > 64.0D) return;
                    TileEntity tileEntity = worldServer.func_175625_s(message.tileLocation);
                    if (tileEntity instanceof TileEXPStorage) {
                        TileEXPStorage expStorage = (TileEXPStorage) tileEntity;
                        // Mode 0 banks the player's whole experience in the tile, then clears the
                        // player's three experience fields.
                        if (message.transaction == 0) {
                            expStorage.addExperience(FTTools.getPlayerXP(playerMP));
                            playerMP.field_71068_ca = 0;
                            playerMP.field_71106_cc = 0F;
                            playerMP.field_71067_cb = 0;
                        } else if (message.transaction == 1) {
                            // Mode 1 gives the player the tile's whole point total, then clears
                            // the tile's levels, partial level and total.
                            FTTools.addxpToPlayer(playerMP, expStorage.totalExperience);
                            expStorage.totalLevels = 0;
                            expStorage.partialLevel = 0F;
                            expStorage.totalExperience = 0;
                        } else if (message.transaction == 3) {
                            // Mode 3 proceeds only when the requested amount lies between 0 and
                            // the tile's total. A tile holding 100 accepts 0 to 100 and rejects -1
                            // or 101, and its total then drops by exactly the amount given.
                            if (message.experienceSum < 0 || message.experienceSum > expStorage.totalExperience) {
                                return;
                            }
                            FTTools.addxpToPlayer(playerMP, message.experienceSum);
                            expStorage.totalExperience -= message.experienceSum;
                        } else if (message.transaction == 2) {
                            // The points taken must be those of the levels taken, as the screen reckons them.
                            if (message.experienceSum != FTTools.getExperienceForLevel(message.levels) || message.experienceSum > FTTools.getPlayerXP(playerMP)
                                    || message.levels < 0 || message.levels > playerMP.field_71068_ca) {
                                return;
                            }
                            // Once the checks pass, the points and the levels are taken straight
                            // off the player's fields; a request for 5 levels with the point count
                            // that FTTools gives for 5 removes both.
                            expStorage.addExperience(message.experienceSum);
                            playerMP.field_71067_cb -= message.experienceSum;
                            playerMP.field_71068_ca -= message.levels;
                        }
                        // This is reached for any mode value, including one that matches no
                        // branch, whenever the tile is a TileEXPStorage; the early returns in
                        // modes 2 and 3 skip it.
                        expStorage.func_70296_d();
                    }
                }
            });
            return null;
        }

    }

}
