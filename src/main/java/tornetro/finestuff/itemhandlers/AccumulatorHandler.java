/*
 * Accepts a stack into any slot only when Tools.getFuelValue rates it above zero; any other stack
 * is returned unchanged, so nothing of it is taken.
 */
package tornetro.finestuff.itemhandlers;

import tornetro.satako.ItemHandler;
import tornetro.satako.Tools;

import net.minecraft.item.ItemStack;

public class AccumulatorHandler extends ItemHandler{
    public AccumulatorHandler(final int size) {
        super(size);
    }

    @Override
    public ItemStack insertItem(final int slot, final ItemStack stack, final boolean simulate) {
        if(Tools.getFuelValue(stack) > 0)
            return super.insertItem(slot, stack, simulate);
        return stack;
    }
}
