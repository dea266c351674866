/*
 * Pairs one input stack with up to two output stacks, and checks whether a stack is the input of
 * any recipe in FT.shredderRecipes.
 */
package tornetro.finestuff;

import tornetro.satako.Tools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;

public class ShredderRecipe
{
	private ItemStack input;
	private List<ItemStack> outputs;

	public ShredderRecipe(ItemStack inputStack, ItemStack... outputStacks)
	{
		// Zero, one or two outputs are accepted; three or more throw.
		if(outputStacks.length > 2)
			throw new RuntimeException("Shredder recipe only allows 2 outputs");
		this.input = inputStack;
		this.outputs = Arrays.asList(outputStacks);
	}

	public ItemStack getInput()
	{
		return input.func_77946_l();
	}

	public List<ItemStack> getOutputs()
	{
		// A new list is built on each call from func_77946_l of every stored output.
		ArrayList<ItemStack> copies = new ArrayList<>(2);
		for(ItemStack output : this.outputs)
		{
			copies.add(output.func_77946_l());
		}
		return copies;
	}

	public static boolean isItemInput(ItemStack candidate)
	{
		// Linear scan comparing with Tools.areItemTypesEqual; an empty recipe list gives false.
		for(ShredderRecipe shredderRecipe : FT.shredderRecipes)
			if(Tools.areItemTypesEqual(shredderRecipe.getInput(), candidate))
				return true;
		return false;
	}
}
