/*
 * Three-slot paper mill inventory that routes items by kind rather than by the slot asked for:
 * FT.bagasse goes to BAGASSESLOT, and stacks that TileEntityFurnace.func_145954_b accepts go to
 * FUELSLOT.
 */
package tornetro.finestuff.itemhandlers;

import tornetro.finestuff.FT;
import tornetro.satako.ItemHandler;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFurnace;

public class PaperMillStackHandler extends ItemHandler {
    public PaperMillStackHandler() {
        super(3);
    }
    public static int FUELSLOT = 1;
    public static int BAGASSESLOT = 0;
    public static int PAPERSLOT = 2;

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        Item item = stack.func_77973_b();
        if (simulate) {
            if (item != FT.bagasse && !TileEntityFurnace.func_145954_b(stack))
                return stack;
        }
        // The slot argument is ignored; for example, bagasse offered to slot 2 is still inserted
        // into slot 0.
        if(item == FT.bagasse)
            return super.insertItem(BAGASSESLOT, stack, simulate);
        else {
            if(!TileEntityFurnace.func_145954_b(stack))
                return stack;
            else return super.insertItem(FUELSLOT, stack, simulate);
        }
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        // Simulated extraction from the two input slots yields ItemStack.field_190927_a, while
        // PAPERSLOT and every real extraction use the base behaviour.
        if(simulate) {
            if(slot == BAGASSESLOT || slot == FUELSLOT)
                return ItemStack.field_190927_a;
        }
        return super.extractItem(slot, amount, simulate);
    }
}
