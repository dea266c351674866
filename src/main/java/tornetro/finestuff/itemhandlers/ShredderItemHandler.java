/*
 * Four-slot shredder inventory whose rules come from FT.shredderRecipes: slot 0 takes recipe
 * inputs, slot 3 takes the output of single-output recipes, and Items.field_151120_aE is sent to
 * slot 0, as is the item of FT.dimensionShardOre when FT.RFTools is set. Extraction is allowed
 * from slot 3 or slot 2 when it holds a recipe's first or second output, and otherwise a simulated
 * extraction from slot 0 returns ItemStack.field_190927_a.
 */
package tornetro.finestuff.itemhandlers;

import tornetro.finestuff.FT;
import tornetro.finestuff.ShredderRecipe;
import tornetro.satako.ItemHandler;
import tornetro.satako.Tools;

import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFurnace;

public class ShredderItemHandler extends ItemHandler {
    public ShredderItemHandler() {
        super(4);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        Item item = stack.func_77973_b();
        // Recipes are checked in list order and the first match wins; a recipe with more than one
        // output never allows insertion into slot 3.
        for (ShredderRecipe shredderRecipe : FT.shredderRecipes) {
            if (Tools.areItemTypesEqual(stack, shredderRecipe.getInput()) && slot == 0) {
                return super.insertItem(slot, stack, simulate);
            }
            List<ItemStack> outputs = shredderRecipe.getOutputs();
            if (outputs.size() == 1) {
                if (slot == 3 && Tools.areItemTypesEqual(outputs.get(0), stack))
                    return super.insertItem(slot, stack, simulate);
            }
        }
        if(simulate) {
            if (slot == 0 && item != Items.field_151120_aE && !TileEntityFurnace.func_145954_b(stack)
                    && FT.RFTools && item != Item.func_150898_a(FT.dimensionShardOre))
                return stack;
        }
        // These items bypass the slot argument; for example, Items.field_151120_aE offered to slot
        // 2 is inserted into slot 0.
        if(item == Items.field_151120_aE || (FT.RFTools && item == Item.func_150898_a(FT.dimensionShardOre)))
            return super.insertItem(0, stack, simulate);
        return stack;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack presentstack = this.getStackInSlot(slot);
        for(ShredderRecipe shredderRecipe : FT.shredderRecipes) {
            List<ItemStack> results = shredderRecipe.getOutputs();
            // results.get(0) is read for every recipe, so each recipe in FT.shredderRecipes must
            // have at least one output.
            ItemStack mainresult = results.get(0);
            if(results.size() == 1) {
                if (slot == 3 && Tools.areItemTypesEqual(mainresult, presentstack))
                    return super.extractItem(slot, amount, simulate);
            }
            else {
                ItemStack secondaryResult = results.get(1);
                if(slot == 2 && Tools.areItemTypesEqual(secondaryResult, presentstack))
                    return super.extractItem(slot, amount, simulate);
            }
        }
        // When no recipe rule matched, a simulated extraction from slot 0 reports nothing; a real
        // extraction from any slot, or a simulated one from slots 1 to 3, falls through to the
        // base handler.
        if(simulate && slot == 0)
            return ItemStack.field_190927_a;
        return super.extractItem(slot, amount, simulate);
    }
}
