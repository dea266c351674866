/*
 * Inventory for a TileCombiner that puts one item at a time into an empty slot, and only when the
 * item matches, by type or by dictionary, some value in the lists of
 * TileCombiner.homogenousrecipes. Accepted stacks are placed with setStackInSlot rather than
 * through the base insert.
 */
package tornetro.finestuff.itemhandlers;

import tornetro.finestuff.tiles.TileCombiner;
import tornetro.satako.ItemHandler;
import tornetro.satako.Tools;

import java.util.ArrayList;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class PackerHandler extends ItemHandler{
    public PackerHandler(int size, TileCombiner combiner) {
        super(size, combiner);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        // A stack whose func_190916_E is above 1 is refused whole; for example, a count of 2 comes
        // straight back.
        if(stack.func_190916_E() > 1)
            return stack;
        ItemStack existing = this.getStackInSlot(slot);
        TileCombiner tilecomb = (TileCombiner) this.getOwner();
        boolean isIngredient = false;
        // The labelled break ends both loops at the first matching recipe value, since one match
        // is enough to accept.
        outer:
        for(Map.Entry<ItemStack, ArrayList<ItemStack>> itemStackArrayListEntry : TileCombiner.homogenousrecipes.entrySet()) {
            ArrayList<ItemStack> values = itemStackArrayListEntry.getValue();
            for(ItemStack value : values) {
                if(Tools.areItemTypesEqual(stack, value) || Tools.areItemsEqualInDictionary(stack, value)) {
                    if(existing.func_190926_b())
                    {
                        isIngredient = true;
                        break outer;
                    }
                }
            }
        }
        // With simulate set, the slot is left alone but ItemStack.field_190927_a is still
        // returned, so a dry run reports the same acceptance as the real insert.
        if(existing.func_190926_b() && isIngredient) {
            if(!simulate)
                this.setStackInSlot(slot, stack);
            return ItemStack.field_190927_a;
        }
        return stack;
    }
}
