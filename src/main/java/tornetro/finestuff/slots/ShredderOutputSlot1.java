package tornetro.finestuff.slots;

import tornetro.finestuff.FT;
import tornetro.finestuff.itemhandlers.PaperMillStackHandler;
import tornetro.satako.ItemHandlerSlot;

import net.minecraft.item.ItemStack;

/**
 * Holds the shredder's first by-product, bagasse; the paper mill takes it as its input.
 */
public class ShredderOutputSlot1 extends ItemHandlerSlot {

	public ShredderOutputSlot1(PaperMillStackHandler handler, int index, int xPosition, int yPosition) {
		super(handler, index, xPosition, yPosition);
	}

	@Override
	public boolean func_75214_a(ItemStack stack)
	{
		// Only bagasse is accepted. The match is on the item alone, so count and damage do not
		// matter.
		return stack.func_77973_b() == FT.bagasse;
	}

}
