/*
 * Slot-specific filter for a tile entity's inventory: slot 0 accepts only stacks for which
 * func_77948_v is true, and slot 1 accepts only stacks of Items.field_151122_aG.
 */
package tornetro.finestuff.itemhandlers;

import tornetro.satako.ItemHandler;

import javax.annotation.Nullable;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class DisenchanterHandler extends ItemHandler{
    public DisenchanterHandler(int size, @Nullable TileEntity te) {
        super(size, te);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        // Any other pairing of stack and slot falls through to the return below; for example, a
        // matching stack offered to slot 2 is refused.
        if(stack.func_77948_v() && slot == 0)
                return super.insertItem(slot, stack, simulate);
        else if(stack.func_77973_b() == Items.field_151122_aG && slot == 1)
            return super.insertItem(slot, stack, simulate);
        return stack;
    }
}
