/*
 * A recipe item that stores up to nine input stacks and nine output stacks in its NBT, under the
 * keys INPUT + i and OUTPUT + i for i from 0 to 8, plus a flag for ore-dictionary substitutes. The
 * tooltip lists those stacks with their counts and names. getInputs and getOutputs read the same
 * keys and return the stacks as lists.
 */
package tornetro.finestuff.items;

import tornetro.satako.TextColorCode;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

@Deprecated
public class ItemRecipe extends Item
{

    public static final String OUTPUT = "Output_";
    public static final String INPUT = "Input_";
    /**
     * NBT flag that is shown in the tooltip as a note about using ore-dictionary substitutes.
     */
    public static final String USE_EQUAL_SUBSTITUTES = "Use equal ore dictionary items";

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag tooltipFlag)
    {
        NBTTagCompound nbtTagCompound = stack.func_77978_p();
        if (nbtTagCompound != null)
        {
            boolean usesubstitutes = nbtTagCompound.func_74767_n(USE_EQUAL_SUBSTITUTES);
            // The section sign followed by a color code colors the rest of the line.
            tooltip.add("§" + TextColorCode.YELLOW.STRINGCODE + "Inputs:");
            if (usesubstitutes)
            {
                tooltip.add("§" + TextColorCode.AQUA.STRINGCODE + "Will use equal ore dictionary items");
            }
            for (int i = 0; i < 9; i++)
            {
                // A missing or empty slot key reads back as an empty stack and is skipped, so only
                // filled slots appear in the tooltip.
                ItemStack input = new ItemStack(nbtTagCompound.func_74775_l(INPUT + i));
                if (!input.func_190926_b())
                {
                    tooltip.add(input.func_190916_E() + " " + input.func_82833_r());
                }
            }

            tooltip.add("§" + TextColorCode.YELLOW.STRINGCODE + "Outputs:");
            for (int i = 0; i < 9; i++)
            {
                ItemStack output = new ItemStack(nbtTagCompound.func_74775_l(OUTPUT + i));
                if (!output.func_190926_b())
                {
                    tooltip.add(output.func_190916_E() + " " + output.func_82833_r());
                }
            }
        }
    }

    /**
     * Returns the non-empty input stacks in slot order, so gaps collapse; for example, inputs in
     * slots 0 and 3 give a list of two. An empty recipe stack or a missing tag gives an empty
     * list, never null.
     */
    public static ArrayList<ItemStack> getInputs(ItemStack recipe)
    {
        ArrayList<ItemStack> list = new ArrayList<>(9);

        if (!recipe.func_190926_b())
        {
            NBTTagCompound tagCompound = recipe.func_77978_p();
            if (tagCompound != null)
            {
                for (int i = 0; i < 9; i++)
                {
                    ItemStack in = new ItemStack(tagCompound.func_74775_l(INPUT + i));
                    if (!in.func_190926_b())
                    {
                        list.add(in);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Same as getInputs, but reads the OUTPUT keys.
     */
    public static ArrayList<ItemStack> getOutputs(ItemStack recipe)
    {
        ArrayList<ItemStack> list = new ArrayList<>(9);

        if (!recipe.func_190926_b())
        {
            NBTTagCompound tagCompound = recipe.func_77978_p();
            if (tagCompound != null)
            {
                for (int i = 0; i < 9; i++)
                {
                    ItemStack out = new ItemStack(tagCompound.func_74775_l(OUTPUT + i));
                    if (!out.func_190926_b())
                    {
                        list.add(out);
                    }
                }
            }
        }
        return list;
    }
}
