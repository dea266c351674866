/*
 * Three-slot inventory that sorts incoming stacks itself: Items.field_151103_aS goes to slot 0,
 * stacks that TileEntityFurnace.func_145954_b accepts go to slot 1, and nothing is inserted into
 * slot 2 from outside.
 */
package tornetro.finestuff.itemhandlers;

import tornetro.satako.ItemHandler;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFurnace;

public class SlimeExtractorItemHandler extends ItemHandler {
    public SlimeExtractorItemHandler() {
        super(3);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        Item item = stack.func_77973_b();
        if(simulate) {
            if(item != Items.field_151103_aS && !TileEntityFurnace.func_145954_b(stack))
                return stack;
        }
        if(item == Items.field_151103_aS)
            return super.insertItem(0, stack, simulate);
        else {
            if(!TileEntityFurnace.func_145954_b(stack))
                return stack;
            else return super.insertItem(1, stack, simulate);
        }
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        // Simulated extraction from the two input slots returns ItemStack.field_190927_a, so a
        // probe sees items only in slot 2, while real extraction works on every slot.
        if(simulate) {
            if(slot == 0 || slot == 1)
                return ItemStack.field_190927_a;
        }
        return super.extractItem(slot, amount, simulate);
    }
}
