/*
 * Turns a grid of identical ingredients into their combined result on each server tick. The filled
 * slots of a nine-slot input handler are matched against the shared static homogenousrecipes map,
 * which maps each result stack to the stacks of its recipe. On a match, the result goes into a
 * one-slot output handler and the counted inputs are extracted. Automation reaches the input from
 * above and the output from below, and hasCapability keeps the top side open only while the
 * machine is idle or its inputs could still feed some recipe. Both inventories and the recipe mode
 * are written to and read from NBT.
 */
package tornetro.finestuff.tiles;

import tornetro.finestuff.Conf;
import tornetro.finestuff.itemhandlers.PackerHandler;
import tornetro.satako.GeneralTileEntity;
import tornetro.satako.ItemHandler;
import tornetro.satako.Tools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.oredict.ShapedOreRecipe;

public class TileCombiner extends GeneralTileEntity implements ITickable {
    /**
     * Nine slots fed from above; algorithmnew counts filled slots here, not item totals.
     */
    public PackerHandler inputhandler = new PackerHandler(9, this);
    /**
     * Single result slot, drained from below; a new result is placed only when it is empty or its
     * stack can take a whole extra copy.
     */
    public ItemHandler outputhandler = new ItemHandler(1, this);

    private final String OUT = "Output";
    /**
     * The mode is stored as its ordinal, so reordering the Mode constants changes what saved tiles
     * load as.
     */
    private final String MODE = "Recipe mode";

    public static ArrayList<IRecipe> allRecipes;

    /**
     * Shared by every combiner: each key is a result and each value the stacks of one recipe, with
     * values.get(0) used for counting. It must be filled before the first tick or top-side query,
     * since both iterate it without a null check.
     */
    public static HashMap<ItemStack, ArrayList<ItemStack>> homogenousrecipes;

    /**
     * Saved and restored with the inventories; algorithmnew does not read it.
     */
    public Mode mode = Mode.THREE_THREE;

    @Override
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
        // Only item handling on the top and bottom faces is decided here; other sides and
        // capabilities fall through to the parent. getCapability hands out the handlers without
        // consulting this, so only callers that ask first are gated.
        if(capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY && (facing == EnumFacing.UP || facing == EnumFacing.DOWN)) {
            if(facing == EnumFacing.UP) {
                ItemStack output = this.outputhandler.getStackInSlot(0);
                NonNullList<ItemStack> inputs = this.inputhandler.getItems();
                // The top side's answer depends on these filled slots, not on the stack being
                // offered, which this method never sees.
                ArrayList<ItemStack> actualstacks = new ArrayList<>(inputs.size());
                for (ItemStack input : inputs) {
                    if (!input.func_190926_b()) {
                        actualstacks.add(input);
                    }
                }
                // An idle machine, with empty input and output, reports the top side as open.
                if(output.func_190926_b() && actualstacks.isEmpty()) {
                    return true;
                }
                // Otherwise the top stays open while any filled slot matches any ingredient of any
                // recipe, by type or dictionary.
                if(!actualstacks.isEmpty()) {
                    for (Map.Entry<ItemStack, ArrayList<ItemStack>> itemStackArrayListEntry : homogenousrecipes.entrySet()) {
                        ArrayList<ItemStack> stacks = itemStackArrayListEntry.getValue();
                        for (ItemStack stack : stacks) {
                            for (ItemStack actualstack : actualstacks) {
                                if (Tools.areItemTypesEqual(stack, actualstack) || Tools.areItemsEqualInDictionary(stack,actualstack)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
                // A waiting result with empty inputs also keeps the top open.
                if(!output.func_190926_b()) {
                    if (this.inputhandler.isEmpty()) {
                        return true;
                    }
                    for (Map.Entry<ItemStack, ArrayList<ItemStack>> itemStackArrayListEntry : homogenousrecipes.entrySet()) {
                        ItemStack result = itemStackArrayListEntry.getKey();
                        if(Tools.areItemTypesEqual(output,result)) {
                            for (ItemStack stack : itemStackArrayListEntry.getValue()) {

                            }
                        }
                    }
                }
                // Any other mix, such as inputs that fit no recipe, closes the top side.
                return false;
            }
            return true;
        }
        return super.hasCapability(capability, facing);
    }

    /**
     * Matches against allRecipes instead, considering only recipes whose result can stack, and
     * accepts one when every filled slot holds the same item as every listed ingredient.
     */
    private void oldAlgorithm() {
        ArrayList<ItemStack> contents = new ArrayList<>(9);
        for(ItemStack itemStack : this.inputhandler.getItems()) {
            if(!itemStack.func_190926_b()) {
                contents.add(itemStack);
            }
        }
        if(contents.isEmpty()) {
            return;
        }
        recipes: for(IRecipe recipe : allRecipes) {
            ItemStack result = recipe.func_77571_b();
            if(result.func_77985_e()) {
                boolean canCraft = true;
                if (recipe instanceof ShapedOreRecipe) {
                    ShapedOreRecipe shapedOreRecipe = (ShapedOreRecipe) recipe;
                    NonNullList<Ingredient> ins = shapedOreRecipe.func_192400_c();
                    ArrayList<ItemStack> ingreds = new ArrayList<>(9);
                    for (Ingredient in : ins) {
                        if (in != null) {
                            if (in instanceof List) {
                                List<Ingredient> list = (List<Ingredient>) in;
                                list.forEach(ingredient1 -> ingreds.addAll(Arrays.asList(ingredient1.func_193365_a())));
                            } else {
                                ingreds.addAll(Arrays.asList(in.func_193365_a()));
                            }
                        }
                    }


                    // Accepts only when the expanded ingredient list is as long as the filled-slot
                    // count and that length is 9 or 4; for example, 4 filled slots against a
                    // 4-stack recipe pass, while 5 are skipped.
                    if (ingreds.size() != contents.size() || (ingreds.size() != 9 && ingreds.size() != 4)) {
                        continue;
                    }
                    // Each ingredient is compared with each input, so any pair of differing types
                    // rejects the recipe; in effect, inputs and ingredients must all be one item.
                    ingredientCheck:
                    for (ItemStack stack : ingreds) {
                        for (ItemStack in : contents) {
                            if (!Tools.areItemTypesEqual(stack, in)) {
                                canCraft = false;
                                break ingredientCheck;
                            }
                        }
                    }
                    if (!canCraft) {
                        continue;
                    }
                    // The simulated insert must return the shared empty-stack constant itself,
                    // compared by reference, before the real insert and clearing happen.
                    if (outputhandler.insertItem(0, result.func_77946_l(), true) != ItemStack.field_190927_a)
                        continue;
                    outputhandler.insertItem(0, result.func_77946_l(), false);
                    inputhandler.getItems().clear();
                    return;
                } else if (recipe instanceof ShapedRecipes) {
                    ShapedRecipes shapedRecipes = (ShapedRecipes) recipe;
                    NonNullList<Ingredient> ins = shapedRecipes.func_192400_c();
                    int inputCount = 0;
                    // Pattern cells with at least one matching stack count as filled, and this
                    // count must equal the number of filled input slots.
                    for (Ingredient in : ins) {
                        ItemStack[] matchingstacks = in.func_193365_a();
                        if (matchingstacks.length > 0) {
                            inputCount++;
                        }
                    }
                    if (inputCount != contents.size()) {
                        continue recipes;
                    }
                    // canCraft is never reset, so the first mismatch anywhere rejects the recipe
                    // even though the loop moves on to the next ingredient.
                    ingredients:
                    for (Ingredient ingredient : ins) {
                        ItemStack[] stacks = ingredient.func_193365_a();
                        for (ItemStack stack : stacks) {
                            for (ItemStack itemStack : contents) {
                                if (!Tools.areItemTypesEqual(stack, itemStack)) {
                                    canCraft = false;
                                    continue ingredients;
                                }
                            }
                        }
                    }
                    if (!canCraft) {
                        continue;
                    }
                    if (outputhandler.insertItem(0, result.func_77946_l(), true) != ItemStack.field_190927_a) {
                        continue;
                    }
                    // This branch does not return after crafting, so the loop goes on to later
                    // recipes.
                    inputhandler.getItems().clear();
                    outputhandler.insertItem(0, result.func_77946_l(), false);
                }
            }
        }
    }

    @Nullable
    @Override
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        // Top gets the input handler and bottom the output, whatever hasCapability says; a null
        // side or any other face falls to the parent.
        if(capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY && facing != null) {
            if(facing == EnumFacing.UP) {
                return (T) inputhandler;
            }
            if(facing == EnumFacing.DOWN) {
                return (T) outputhandler;
            }
        }
        return super.getCapability(capability, facing);
    }

    @Override
    public void func_73660_a() {
        // Crafting runs only on the server and never while the config switch disables combiners.
        if(!this.field_145850_b.field_72995_K && !Conf.disableCombiner) {
            this.algorithmnew();
        }
    }

    /**
     * Walks the input slots in order and re-checks every recipe after each filled slot is added,
     * so a recipe fires as soon as enough matching slots have been seen. Example: four slots of
     * one item against a four-stack recipe fire when the fourth slot is reached, even if more
     * matching slots follow.
     */
    private void algorithmnew() {
        ArrayList<ItemStack> inputs = new ArrayList<>(9);
        ItemStack output = this.outputhandler.getStackInSlot(0);
        // Always false, so the inserts and extractions below are real.
        boolean simulate = false;

        // Inputs collects the filled slots one at a time. The size check below therefore compares
        // the count of the recipe's ingredient seen so far against the recipe length.
        for(ItemStack item : this.inputhandler.getItems()) {
            if(!item.func_190926_b()) {
                inputs.add(item);
                for(Map.Entry<ItemStack, ArrayList<ItemStack>> itemStackArrayListEntry : homogenousrecipes.entrySet()) {
                    ItemStack result = itemStackArrayListEntry.getKey();
                    ArrayList<ItemStack> values = itemStackArrayListEntry.getValue();
                    // Counts the filled slots seen so far whose item matches the recipe's first
                    // stack by type or dictionary; stack sizes play no part.
                    List<ItemStack> counted = inputs.stream().filter(input -> Tools.areItemTypesEqual(input, values.get(0)) || Tools.areItemsEqualInDictionary(input, values.get(0))).collect(Collectors.toList());
                    long ingredients = counted.size();
                    if (output.func_190926_b()) {
                        for (ItemStack value : values) {
                            // The slot just added must itself match one of the recipe's stacks, so
                            // a recipe is checked only on a slot that belongs to it.
                            if (Tools.areItemTypesEqual(item, value) || Tools.areItemsEqualInDictionary(item, value)) {
                                // With an empty output, the result is placed once the number of
                                // ingredients seen equals the ingredient count. Each input counted
                                // is then extracted.
                                if (ingredients == values.size()) {
                                    // The empty output is replaced directly with a copy, so the
                                    // map's key stack is not placed in the slot.
                                    this.outputhandler.setStackInSlot(0, result.func_77946_l());
                                    for (ItemStack itemStack : counted) {
                                        Tools.tryExtractItems(this.inputhandler, itemStack, simulate);
                                    }
                                    return;
                                }
                            }
                        }
                    } else if (output.func_77985_e()) {
                        // A non-empty output is topped up only when its stack can grow; an
                        // unstackable output leaves the inputs untouched.
                        for (ItemStack value : values) {
                            for (ItemStack input : inputs) {
                                // The match here is by type only, without the dictionary check of
                                // the empty-output branch.
                                if (Tools.areItemTypesEqual(input, value) && ingredients == values.size()) {
                                    // The simulated insert must leave nothing over; otherwise
                                    // nothing moves, yet the method still returns and ends this
                                    // tick's search.
                                    if (this.outputhandler.insertItem(0, result.func_77946_l(), true).func_190926_b()) {
                                        this.outputhandler.insertItem(0, result.func_77946_l(), simulate);
                                        for (ItemStack itemStack : counted) {
                                            Tools.tryExtractItems(this.inputhandler, itemStack, simulate);
                                        }
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        // Inputs go under Items, the output under Output and the mode as a short ordinal, before
        // the parent adds its own data.
        NBTTagCompound ins = this.inputhandler.serializeNBT();
        compound.func_74782_a("Items", ins);
        NBTTagCompound out = this.outputhandler.serializeNBT();
        compound.func_74782_a(this.OUT, out);
        compound.func_74777_a(this.MODE, (short) this.mode.ordinal());
        return super.func_189515_b(compound);
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        this.inputhandler.deserializeNBT(compound.func_74775_l("Items"));
        this.outputhandler.deserializeNBT(compound.func_74775_l(this.OUT));
        // The stored short indexes Mode.values(): a missing key reads as 0, which is TWO_TWO, and
        // a value past the last constant would throw.
        this.mode = Mode.values()[compound.func_74765_d(this.MODE)];
    }

    public enum Mode {
        TWO_TWO, THREE_THREE
    }
}
