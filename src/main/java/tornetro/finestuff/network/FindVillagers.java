/*
 * Lets a client ask the server for the villagers near its player, and answers with a ShowVillagers
 * message; the request itself has no payload. The handler schedules a search on the player's world
 * over a box grown by 130 around the player's block position. It records each villager's entity id
 * and display name, then spins until the scheduled future completes before building the reply.
 * When no villagers are found, the player gets a chat message and no reply is returned.
 */
package tornetro.finestuff.network;

import com.google.common.util.concurrent.ListenableFuture;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.List;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class FindVillagers implements IMessage
{

    public void fromBytes(ByteBuf buf) {
    }

    public void toBytes(ByteBuf buf) {
    }

    public static class Handler implements IMessageHandler<FindVillagers, ShowVillagers>
    {
        @Override
        public ShowVillagers onMessage(final FindVillagers message, final MessageContext ctx) {
            WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
            // Filled by the scheduled task and read only after the future completes; because it is
            // keyed by entity id, each villager appears once.
            final HashMap<Integer, String> villagers = new HashMap<>();
            ListenableFuture<Object> future = worldServer.func_152344_a(new Runnable() {
                @Override
                public void run() {
                    List<EntityVillager> villagerlist = worldServer.func_72872_a(EntityVillager.class, new AxisAlignedBB(ctx.getServerHandler().field_147369_b.func_180425_c()).func_186662_g(130.0));
                    if (villagerlist.isEmpty()) {
                        ctx.getServerHandler().field_147369_b.func_145747_a(new TextComponentString("No villagers found"));
                    } else {
                        for (EntityVillager villager : villagerlist) {
                            villagers.put(villager.func_145782_y(), villager.func_145748_c_().func_150260_c());
                        }
                    }
                }
            });
            // Wait for the main thread to finish the search
            while (true) {
                if (future.isDone()) {
                    break;
                }
            }
            // An empty map gives a null return, so a ShowVillagers reply is sent only when at
            // least one villager was recorded.
            if (!villagers.isEmpty()) {
                return new ShowVillagers(villagers);
            } else {
                return null;
            }
        }
    }

}
