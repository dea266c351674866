/*
 * Upgrade slot of the breaker that leaves the accept decision to the BreakerHandler it was built
 * with.
 */
package tornetro.finestuff.slots;

import tornetro.finestuff.itemhandlers.BreakerHandler;
import tornetro.satako.ItemHandlerSlot;

import net.minecraft.item.ItemStack;

public class RecordSlot extends ItemHandlerSlot {

	private final BreakerHandler handler;

	public RecordSlot(BreakerHandler handler, int index, int xPosition, int yPosition) {
		super(handler, index, xPosition, yPosition);
		this.handler = handler;
	}

	/**
	 * Accepts what the breaker's upgrade handler takes: records only.
	 */
	@Override
	public boolean func_75214_a(ItemStack stack)
	{
		// The insert is only simulated. The stack is accepted when the handler would keep at least
		// one item: offering 1 record and getting back 0 accepts it, while getting back 1 refuses
		// it.
		return !stack.func_190926_b() && handler.insertItem(getSlotIndex(), stack, true).func_190916_E() < stack.func_190916_E();
	}

}
