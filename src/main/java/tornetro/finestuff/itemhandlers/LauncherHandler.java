/*
 * Fixed 36-slot inventory that admits only six listed Items entries plus the item form of
 * Blocks.field_150335_W; whatever else is offered comes back as the same stack.
 */
package tornetro.finestuff.itemhandlers;

import tornetro.satako.ItemHandler;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class LauncherHandler extends ItemHandler{
    public LauncherHandler() {
        super(36);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        Item item = stack.func_77973_b();
        // The test ignores the slot, so any allowed item can go into any of the 36 slots.
        if(item == Items.field_151032_g || item == Items.field_185167_i || item == Items.field_185166_h || item == Items.field_151126_ay || item == Item.func_150898_a(Blocks.field_150335_W) || item == Items.field_151086_cn || item == Items.field_151088_cl )
            return super.insertItem(slot, stack, simulate);
        else return stack;
    }
}
