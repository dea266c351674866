/*
 * Carries a villager's entity id from client to server, where the handler collects the names of
 * the careers in the villager's profession, leaving out the one that matches its stored career id,
 * and answers with an OpenVillagerCareerUI reply. The id is written and read as a single int. The
 * handler queues the lookup onto the world's main thread and spins until that task's future is
 * done. Only then does it read the two collections the task filled. When no names were collected,
 * it sends the player a chat line and returns null, so no reply goes out.
 */
package tornetro.finestuff.network;

import tornetro.satako.Tools;

import com.google.common.util.concurrent.ListenableFuture;

import io.netty.buffer.ByteBuf;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

public class GetVillagerCareers implements IMessage {

    /**
     * Entity id of the villager, looked up in the sender's world by the handler.
     */
    private int entityId;

    /**
     * Left empty for the network code, which creates the message first and then fills it through
     * fromBytes.
     */
    public GetVillagerCareers() {

    }

    public GetVillagerCareers(int entityId) {
        this.entityId = entityId;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        entityId = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(entityId);
    }

    public static class Handler implements IMessageHandler<GetVillagerCareers, OpenVillagerCareerUI> {

        @Override
        public OpenVillagerCareerUI onMessage(GetVillagerCareers message, MessageContext ctx) {

            // Both collections are effectively-final locals, so the scheduled lambda can fill them
            // and the handler can read them after waiting on the future.
            final List<String> careers = new ArrayList<>(4);
            // Receives the villager id only after the career list has been walked, so the id is
            // handed out only together with a walked list.
            final HashSet<Integer> villagerIds = new HashSet<>(1);

            final WorldServer world = ctx.getServerHandler().field_147369_b.func_71121_q();
            ListenableFuture<Object> future = world.func_152344_a(() -> {
                // The cast expects the id to name an EntityVillager; a missing entity gives null,
                // the task does nothing and careers stays empty.
                EntityVillager villager = (EntityVillager) world.func_73045_a(message.entityId);//getEntityByID
                if (villager != null) {
                    VillagerRegistry.VillagerProfession profession = villager.getProfessionForge();
                    // The career id is read by reflection at index 13 and used only when that
                    // field's type is int.
                    Field fieldCareerId = Tools.getSecureField(EntityVillager.class, 13);
                    if (fieldCareerId.getType()==int.class) {
                        try {
                            int careerId = fieldCareerId.getInt(villager);
                            // The profession's career list is read the same way at index 3 and
                            // used only when the field is declared as List.
                            Field fieldCareers = Tools.getSecureField(VillagerRegistry.VillagerProfession.class, 3);
                            if (fieldCareers.getType() == List.class) {
                                List<VillagerRegistry.VillagerCareer> professionCareers = (List<VillagerRegistry.VillagerCareer>) fieldCareers.get(profession);
                                professionCareers.forEach(career -> {
                                    try {
                                        // Each career is kept unless its reflected int at index 2
                                        // equals careerId-1. For careerId 2, the career holding 1
                                        // is skipped and the rest are added. A failing read prints
                                        // its trace and skips only that career.
                                        if (careerId-1 != Tools.getSecureField(VillagerRegistry.VillagerCareer.class, 2).getInt(career)) {
                                            careers.add(career.getName());
                                        }
                                    } catch(Exception e) {e.printStackTrace();}
                                });
                                villagerIds.add(message.entityId);
                            }
                        } catch(Exception e) {e.printStackTrace();}
                    }
                }
            });
            // wait for the main thread to collect the careers
            while (!future.isDone()) {

            }
            // An empty list covers a missing villager, a failed reflective read, or a profession
            // whose only career was the skipped one.
            if (careers.size() > 0) {
                // A non-empty list means the forEach ran, and the id was added right after it, so
                // the iterator has an element.
                return new OpenVillagerCareerUI(careers, villagerIds.iterator().next());
            }
            else {
                ctx.getServerHandler().field_147369_b.func_145747_a(new TextComponentString("This villager type has only one career"));
            }
            return null;
        }
    }
}
