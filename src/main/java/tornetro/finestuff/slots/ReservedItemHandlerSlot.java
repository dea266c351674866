package tornetro.finestuff.slots;

import tornetro.satako.ItemHandlerSlot;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

/**
 * Slot filled by the machine only: outputs and the combiner's inputs. Players may take from it
 * but not put into it.
 */
public class ReservedItemHandlerSlot extends ItemHandlerSlot {

	public ReservedItemHandlerSlot(IItemHandler handler, int index, int xPosition, int yPosition) {
		super(handler, index, xPosition, yPosition);
	}

	/**
	 * This is always false, so players cannot place items here by clicking. Taking items still
	 * works.
	 */
	@Override
	public boolean func_75214_a(ItemStack stack)
	{
		return false;
	}

}
