/*
 * Shredder input slot that accepts exactly the items ShredderRecipe lists as recipe inputs.
 */
package tornetro.finestuff.slots;

import tornetro.finestuff.ShredderRecipe;
import tornetro.finestuff.itemhandlers.ShredderItemHandler;
import tornetro.satako.ItemHandlerSlot;

import net.minecraft.item.ItemStack;

public class ShredderInputSlot extends ItemHandlerSlot {

	public ShredderInputSlot(ShredderItemHandler handler, int index, int xPosition, int yPosition) {
		super(handler, index, xPosition, yPosition);
	}

	/**
	 * Accepts the input of any shredder recipe.
	 */
	@Override
	public boolean func_75214_a(ItemStack stack)
	{
		// Only the item is checked, not how many of it the slot can take.
		return ShredderRecipe.isItemInput(stack);
	}

}
