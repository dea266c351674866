/*
 * Carries a villager entity id and a career number from client to server, where the handler resets
 * that villager's career, level and trade list through reflection and then takes one item slot out
 * of the sender's inventory. Both ints travel as a fixed eight-byte body with career first, and
 * fromBytes and toBytes keep that order. All world access happens inside the lambda given to
 * func_152344_a, not directly in onMessage.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.FTTools;
import tornetro.satako.Tools;

import io.netty.buffer.ByteBuf;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.items.CapabilityItemHandler;

public class SetVillagerCareer implements IMessage {

    private int villagerId;
    private int career;

    /**
     * The network layer needs this empty constructor to build an instance and then fill it through
     * fromBytes.
     */
    public SetVillagerCareer() {}
    public SetVillagerCareer(int entityId, int career_) {
        villagerId = entityId;
        career = career_;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // The read order mirrors toBytes: career, then villagerId. Swapping either side would put
        // the entity id into career.
        career = buf.readInt();
        villagerId = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(career);
        buf.writeInt(villagerId);
    }

    public static class Handler implements IMessageHandler<SetVillagerCareer, IMessage> {
        @Override public IMessage onMessage(SetVillagerCareer message, MessageContext ctx) {
            final WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
            final EntityPlayer player = ctx.getServerHandler().field_147369_b;
            worldServer.func_152344_a(() -> {
                // The cast assumes the id names a villager. A null lookup result passes the cast
                // and is caught by the null test below.
                EntityVillager entityVillager = (EntityVillager) worldServer.func_73045_a(message.villagerId);
                // The change takes a "cat" record from the inventory and a villager within reach.
                int itemIndex = FTTools.findItemIn(player.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null), new ItemStack(Items.field_151093_ce));
                // All three conditions must hold: the villager was found, findItemIn did not
                // return -1, and the func_70068_e result is at most 64.0. Otherwise nothing
                // changes and nothing is consumed.
                if (entityVillager != null && itemIndex != -1 && player.func_70068_e(entityVillager) <= 64.0D) {
                    // Fields are picked by index within EntityVillager (13, 14 and 7 here), so
                    // these writes depend on that class's field order.
                    Field currentCareer = Tools.getSecureField(EntityVillager.class, 13);
                    try {
                        // The stored value is career + 1, while the trades below come from
                        // getCareer(message.career). For career 0 the field gets 1 and the trades
                        // come from getCareer(0).
                        currentCareer.setInt(entityVillager, message.career + 1);
                        Field level = Tools.getSecureField(EntityVillager.class, 14);
                        // Level is set to 1 whatever it was before.
                        level.setInt(entityVillager, 1);
                        Field recipeListField = Tools.getSecureField(EntityVillager.class, 7);
                        MerchantRecipeList recipeList = (MerchantRecipeList)recipeListField.get(entityVillager);
                        // Only the trades for level 0 are fetched. When this returns null, the old
                        // recipe list is left as it was.
                        List<EntityVillager.ITradeList> trades = entityVillager.getProfessionForge().getCareer(message.career).getTrades(0);
                        if (trades != null) {
                            // Clearing first means the villager ends up with only the offers each
                            // ITradeList adds in the loop. Each one receives the villager, the
                            // list and the player's func_70681_au().
                            recipeList.clear();
                            for (EntityVillager.ITradeList trade : trades) trade.func_190888_a(entityVillager, recipeList, player.func_70681_au());
                            recipeListField.set(entityVillager, recipeList);
                        }
                    } catch (Exception e) {
                        // A reflection failure is only printed. Control still reaches the removal
                        // below, so the slot at itemIndex is passed to func_70304_b whether the
                        // change succeeded or not.
                        e.printStackTrace();
                    }
                    player.field_71071_by.func_70304_b(itemIndex);
                }
            });
            // Returning null sends no reply message.
            return null;
        }
    }
}
