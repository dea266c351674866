/*
 * Handles server and shared game events: it sets a furnace burn time for bagasse, sends the held
 * launcher's ammo count each tick, pushes back mobs around a player wearing an enchanted chest
 * plate, and grants or removes flight depending on whether a flightThingy is carried. At login it
 * also sends every known channel destination to the joining player. The methods share no fields;
 * each reads the player and the registered items afresh. The client learns ammo counts and
 * channels only through the packets sent here.
 */
package tornetro.finestuff.eventhandlers;

import tornetro.finestuff.FT;
import tornetro.finestuff.network.SynchronizeChannel;
import tornetro.finestuff.network.SynchronizeLauncherAmmoCounter;
import tornetro.finestuff.registration.FineEnchantments;
import tornetro.finestuff.registration.FineItems;
import tornetro.satako.Tools;

import java.util.List;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

public class CommonEvents
{
    @SubscribeEvent
    public void registerFuels(FurnaceFuelBurnTimeEvent fuelBurnTimeEvent)
    {
        // The match is by item only, so bagasse of any damage or count burns for 80 ticks. Other
        // items keep whatever burn time the event already holds.
        if (fuelBurnTimeEvent.getItemStack().func_77973_b() == FT.bagasse)
        {
            fuelBurnTimeEvent.setBurnTime(80);
        }
    }

    @SubscribeEvent
    public void playerTick(TickEvent.PlayerTickEvent playerTickEvent)
    {
        EntityPlayer player = playerTickEvent.player;
        // Only the server-side player is handled, because sendTo needs an EntityPlayerMP;
        // client-side tick events skip the whole body.
        if (player instanceof EntityPlayerMP)
        {
            ItemStack launcher = ItemStack.field_190927_a;
            EnumHand hand = null;
            // The main hand wins when both hands hold a launcher. If neither does, hand stays
            // null, but the launcher stays empty too, so no packet is sent.
            if (player.func_184614_ca().func_77973_b() == FT.launcher)
            {
                launcher = player.func_184614_ca();
                hand = EnumHand.MAIN_HAND;
            } else if (player.func_184592_cb().func_77973_b() == FT.launcher)
            {
                launcher = player.func_184592_cb();
                hand = EnumHand.OFF_HAND;
            }
            // A launcher without NBT has never had ammo chosen, so nothing is counted or sent.
            if (!launcher.func_190926_b() && launcher.func_77978_p() != null)
            {
                NBTTagCompound tagCompound = launcher.func_77978_p();
                IItemHandler itemHandler = launcher.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.EAST);

                // Ammo holds the registry name written by the keyboard handler when an ammo key is
                // pressed; it is turned back into an Item to compare slots against.
                String ammoID = tagCompound.func_74779_i("Ammo");
                Item item = Item.func_111206_d(ammoID);
                int storedammoamount = 0;

                // This stack is built only for its damage value, which is 0 for a new stack. As a
                // result only ammo stacks with damage 0 are summed; for example, slots holding 16
                // and 32 arrows give 48.
                ItemStack ammostack = new ItemStack(item);
                for (byte b = 0; b < itemHandler.getSlots(); b++)
                {
                    ItemStack stored = itemHandler.getStackInSlot(b);
                    if (!stored.func_190926_b() && (stored.func_77973_b() == item && stored.func_77952_i() == ammostack.func_77952_i()))
                    {
                        storedammoamount = storedammoamount + stored.func_190916_E();
                    }
                }
                // The count is sent every tick, even when it is 0, so the client's counter drops
                // once ammo runs out. The hand tells the client which held launcher the number
                // belongs to.
                FT.SIMPLENETWORKWRAPPER.sendTo(new SynchronizeLauncherAmmoCounter(storedammoamount, hand), (EntityPlayerMP) player);
            }
            ItemStack plate = player.field_71071_by.field_70460_b.get(EntityEquipmentSlot.CHEST.func_188454_b());
            // The push runs only when keepOut is exactly level 1; any other level does nothing.
            if (!plate.func_190926_b() && EnchantmentHelper.func_77506_a(FineEnchantments.keepOut, plate) == 1)
            {
                // Push back nearby mobs that are targeting the wearer
                AxisAlignedBB axisAlignedBB = player.func_174813_aQ().func_72314_b(1.5, 1, 1.5);
                // The search box is the player's box grown by 1.5 blocks on each horizontal side
                // and 1 vertically, and the player is excluded from the results.
                List<Entity> entities = player.field_70170_p.func_72839_b(player, axisAlignedBB);
                for (Entity entity : entities)
                {
                    if (entity instanceof EntityLiving)
                    {
                        EntityLiving entityLiving = (EntityLiving) entity;
                        // Only mobs whose attack target is this player are pushed; other entities
                        // in range are left alone.
                        if (entityLiving.func_70638_az() == player)
                        {
                            // The push vector points from the mob to the player and is subtracted
                            // after the mob's own motion is halved. Example: player at x=10 and
                            // mob at x=11 give pushX=-1, so the mob's x motion becomes half its
                            // old value plus 0.25, moving it away.
                            double pushX = player.field_70165_t - entityLiving.field_70165_t;
                            double pushZ = player.field_70161_v - entityLiving.field_70161_v;
                            entityLiving.field_70160_al = true;
                            entityLiving.field_70159_w /= 2;
                            entityLiving.field_70179_y /= 2;
                            entityLiving.field_70159_w -= pushX / 4;
                            entityLiving.field_70179_y -= pushZ / 4;
                        }
                    }
                }
            }
        }
    }

    /**
     * Flight permission is checked again on every jump, for survival players only. Carrying a
     * flightThingy anywhere in the main inventory allows flying. Otherwise both the allow flag and
     * the current flying flag are cleared, so the player drops out of flight.
     */
    @SubscribeEvent
    public void handleJump(LivingEvent.LivingJumpEvent jumpEvent)
    {
        EntityLivingBase livingBase = jumpEvent.getEntityLiving();
        if (livingBase instanceof EntityPlayer)
        {
            EntityPlayer player = (EntityPlayer) livingBase;
            if (Tools.isPlayerInSurvival(player))
            {
                boolean canfly = false;
                for (ItemStack itemStack : player.field_71071_by.field_70462_a)
                {
                    if (itemStack.func_77973_b() == FineItems.flightThingy)
                    {
                        player.field_71075_bZ.field_75101_c = true;
                        canfly = true;
                        break;
                    }
                }
                if (!canfly)
                {
                    player.field_71075_bZ.field_75101_c = false;
                    player.field_71075_bZ.field_75100_b = false;
                }
            }
        }
    }

    /**
     * Unlike the jump handler, login also turns flying on and sends the abilities to the client,
     * so a survival player who logs in carrying the item starts in flight.
     */
    @SubscribeEvent
    public void playerLoggedIn(PlayerEvent.PlayerLoggedInEvent loggedInEvent)
    {
        EntityPlayer player = loggedInEvent.player;
        if (Tools.isPlayerInSurvival(player))
        {
            for (ItemStack itemStack : player.field_71071_by.field_70462_a)
            {
                if (itemStack.func_77973_b() == FineItems.flightThingy)
                {
                    player.field_71075_bZ.field_75101_c = true;
                    player.field_71075_bZ.field_75100_b = true;
                    player.func_71016_p();
                    break;
                }
            }
        }
        // Each stored channel name is sent with its position and the dimension the proxy reports
        // for it, so the client starts with the full destination list. The cast assumes the login
        // event carries a server player.
        FT.proxy.getDestinationData().forEach(stringVec3dEntry ->
        {
            String channel = stringVec3dEntry.getKey();
            FT.SIMPLENETWORKWRAPPER.sendTo(new SynchronizeChannel(channel, FT.proxy.getChannelDimension(channel), stringVec3dEntry.getValue()), (EntityPlayerMP) player);
        });
    }
}
