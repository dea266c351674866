/*
 * Item handler tied to a tile entity that accepts a stack in any slot only if the stack's
 * func_77973_b item is an ItemRecord; every other stack is handed back untouched.
 */
package tornetro.finestuff.itemhandlers;

import tornetro.satako.ItemHandler;

import net.minecraft.item.ItemRecord;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class BreakerHandler extends ItemHandler{
    public BreakerHandler(int size, TileEntity te) {
        super(size, te);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if(stack.func_77973_b() instanceof ItemRecord)
            return super.insertItem(slot, stack, simulate);
        return stack;
    }
}
