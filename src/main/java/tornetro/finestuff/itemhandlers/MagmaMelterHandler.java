/*
 * Inventory owned by a TileMagmaMelter that admits only the item form of Blocks.field_189877_df
 * and hides its contents from simulated extraction.
 */
package tornetro.finestuff.itemhandlers;

import tornetro.finestuff.tiles.TileMagmaMelter;
import tornetro.satako.ItemHandler;

import javax.annotation.Nonnull;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class MagmaMelterHandler extends ItemHandler {
    public MagmaMelterHandler(int size, TileMagmaMelter tile) {
        super(size, tile);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        // The filter runs before the base call, so a wrong item is refused even into an empty slot
        // and whether or not simulate is set.
        if(stack.func_77973_b() != Item.func_150898_a(Blocks.field_189877_df))
            return stack;
        return super.insertItem(slot, stack, simulate);
    }

    // simulated extraction always reports nothing
    @Nonnull
    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        // Real extraction still reaches the base handler, so the contents can be drawn out, while
        // a caller that probes with simulate true gets ItemStack.field_190927_a back.
        if(!simulate)
            return super.extractItem(slot, amount, false);
        return ItemStack.field_190927_a;
    }
}
