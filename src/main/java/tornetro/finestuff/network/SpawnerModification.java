/*
 * Carries seven short spawner settings and a block position from client to server. There the
 * handler writes the settings into the spawner's MobSpawnerBaseLogic through reflection. Encoding
 * and decoding share one fixed layout: seven shorts followed by one long, 22 bytes in all. The
 * handler runs inside the Runnable given to func_152344_a. It acts only when the distance check
 * passes, the tile is a TileEntityMobSpawner, and the inventory test on a fixed item succeeds.
 */
package tornetro.finestuff.network;

import tornetro.satako.Tools;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.MobSpawnerBaseLogic;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SpawnerModification implements IMessage {

    short timeTilSpawn;
    short minimumDelay;
    short maximumDelay;
    short amountPerSpawn;
    short nearbyMobMax;
    short activationRange;
    short spawnRange;
    /**
     * This is a block position held as one long, turned back into a BlockPos by func_177969_a in
     * the handler.
     */
    long location;

    /**
     * Every value is a short, so callers must fit each setting into -32768..32767 before
     * constructing the message.
     */
    public SpawnerModification(short timeleft, short minDelay, short maxDelay, short mobamount, short maxNearbyMobs, short playerDetectionrange, short spawnrange, long position){
        timeTilSpawn = timeleft;
        minimumDelay = minDelay;
        maximumDelay = maxDelay;
        amountPerSpawn = mobamount;
        nearbyMobMax = maxNearbyMobs;
        activationRange = playerDetectionrange;
        spawnRange = spawnrange;
        location = position;
    }

    /**
     * The network layer needs this empty constructor to create an instance before calling
     * fromBytes.
     */
    public SpawnerModification() {
        super();
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // The order must match toBytes exactly, because the body has no tags or lengths. The long
        // starts at byte offset 14, after the seven two-byte shorts.
        timeTilSpawn = buf.readShort();
        minimumDelay = buf.readShort();
        maximumDelay = buf.readShort();
        amountPerSpawn = buf.readShort();
        nearbyMobMax = buf.readShort();
        activationRange = buf.readShort();
        spawnRange = buf.readShort();
        location = buf.readLong();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeShort(timeTilSpawn);
        buf.writeShort(minimumDelay);
        buf.writeShort(maximumDelay);
        buf.writeShort(amountPerSpawn);
        buf.writeShort(nearbyMobMax);
        buf.writeShort(activationRange);
        buf.writeShort(spawnRange);
        buf.writeLong(location);
    }

    public static class Handler implements IMessageHandler<SpawnerModification, IMessage> {

        @Override
        public IMessage onMessage(final SpawnerModification message, final MessageContext ctx) {
            final WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
            worldServer.func_152344_a(new Runnable() {
                @Override
                public void run() {
                    EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
                    BlockPos pos = BlockPos.func_177969_a(message.location);
                    // The handler returns before reading the tile when the func_174831_c result
                    // exceeds 64.0, so far requests change nothing.
                    if (player.func_174831_c(pos) > 64.0D) return;
                    TileEntity tileEntity = worldServer.func_175625_s(pos);

                    // Only for a player carrying the record the screen asks for.
                    if (tileEntity instanceof TileEntityMobSpawner
                            && player.field_71071_by.func_70431_c(new ItemStack(Items.field_151090_cj))){
                        TileEntityMobSpawner mobSpawner = (TileEntityMobSpawner)tileEntity;
                        MobSpawnerBaseLogic mobSpawnerBaseLogic = mobSpawner.func_145881_a();
                        try {
                            // Each setInt widens a short to int. Indexes 0, 5, 6, 7, 9, 10 and 11
                            // address fields by their position in MobSpawnerBaseLogic, so a change
                            // in that class's field order would send these values to other fields.
                            // Fields 1 to 4 and 8 are not written.
                            Tools.getSecureField(MobSpawnerBaseLogic.class, 0).setInt(mobSpawnerBaseLogic, message.timeTilSpawn);
                            Tools.getSecureField(MobSpawnerBaseLogic.class, 5).setInt(mobSpawnerBaseLogic, message.minimumDelay);
                            Tools.getSecureField(MobSpawnerBaseLogic.class, 6).setInt(mobSpawnerBaseLogic, message.maximumDelay);
                            Tools.getSecureField(MobSpawnerBaseLogic.class, 7).setInt(mobSpawnerBaseLogic, message.amountPerSpawn);
                            Tools.getSecureField(MobSpawnerBaseLogic.class, 9).setInt(mobSpawnerBaseLogic, message.nearbyMobMax);
                            Tools.getSecureField(MobSpawnerBaseLogic.class, 10).setInt(mobSpawnerBaseLogic, message.activationRange);
                            Tools.getSecureField(MobSpawnerBaseLogic.class, 11).setInt(mobSpawnerBaseLogic, message.spawnRange);
                            // This is reached only if all seven writes succeed. If one throws, the
                            // writes before it stay applied and the rest, including this call, are
                            // skipped.
                            mobSpawner.func_70296_d();
                        } catch (Exception e) {
                            // Failures are only printed, and no reply goes back to the client.
                            e.printStackTrace();
                        }
                    }
                }
            });
            // Returning null sends no reply message.
            return null;
        }
    }

}
