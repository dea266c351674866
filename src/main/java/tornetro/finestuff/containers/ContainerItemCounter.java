/*
 * Container for a TileItemCounter with a display slot at index 0 over the tile's target handler,
 * then the player inventory. Clicks on slot 0 go to doPhantomItemBehavior with that handler
 * instead of normal slot logic, and all other clicks go to the parent.
 */
package tornetro.finestuff.containers;

import tornetro.finestuff.basics.ItemHandlerContainer;
import tornetro.finestuff.tiles.TileItemCounter;
import tornetro.satako.gui.ItemHandlerDisplaySlot;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.ItemStack;

public class ContainerItemCounter extends ItemHandlerContainer
{
    TileItemCounter itemCounter;
    public ContainerItemCounter(TileItemCounter counter, EntityPlayer player)
    {
        super(counter);
        ItemHandlerDisplaySlot targetSlot= new ItemHandlerDisplaySlot(counter.target, 0, 38, 36);
        func_75146_a(targetSlot);
        addPlayerInventory(player, 2, 80);
        // The click handler reads itemCounter, so it must be set before any click arrives.
        itemCounter= counter;
    }

    @Nullable
    @Override
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, EntityPlayer player)
    {
        if(slotId == 0)
            return doPhantomItemBehavior(slotId, dragType, clickTypeIn, player, itemCounter.target);
        else
            return super.func_184996_a(slotId, dragType, clickTypeIn, player);
    }
}
