/*
 * Container exposing a TileDirectionalHopper's filter handler as one row of slots, one per handler
 * slot, followed by the player inventory. Clicks on filter slots are gated on FT.filter, while
 * clicks on player slots always reach the parent.
 */
package tornetro.finestuff.containers;

import tornetro.finestuff.FT;
import tornetro.finestuff.tiles.TileDirectionalHopper;
import tornetro.satako.Container2;
import tornetro.satako.ItemHandlerSlot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.ItemStack;

public class ContainerHopperFilters extends Container2 {
    private TileDirectionalHopper directionalHopper;

    public ContainerHopperFilters(TileDirectionalHopper directionalHopper, EntityPlayer player) {
        this.directionalHopper = directionalHopper;
        for (int i = 0; i < directionalHopper.filters.getSlots(); i++) {
            // Slots sit 18 pixels apart: slot 2, for example, is at x 39.
            func_75146_a(new ItemHandlerSlot(directionalHopper.filters, i, 3+i*18, 3));
        }
        addPlayerInventory(player, 3, 40);
    }


    /**
     * Filter slots only accept clicks when either the held or the slotted item is a filter.
     */
    @Override
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, EntityPlayer player)
    {
        // This is the stack the click is judged by, and it is returned unchanged when the click is
        // refused.
        ItemStack itemStack = player.field_71071_by.func_70445_o();
        if(slotId >= 0 && slotId < this.directionalHopper.filters.getSlots())
        {
            if(itemStack.func_77973_b() == FT.filter || this.field_75151_b.get(slotId).func_75211_c().func_77973_b() == FT.filter)
            {
                return super.func_184996_a(slotId, dragType, clickTypeIn, player);
            }
            else
                return itemStack;
        }
        else
        {
            return super.func_184996_a(slotId, dragType, clickTypeIn, player);
        }
    }
}
