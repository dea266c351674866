package tornetro.finestuff.slots;

import tornetro.finestuff.itemhandlers.AccumulatorHandler;
import tornetro.satako.ItemHandlerSlot;

/**
 * Fuel slot of the accumulator. The fuel check is AccumulatorHandler.insertItem, which the slot
 * asks through a simulated insert.
 */
public class HandlerFuelSlot extends ItemHandlerSlot {

	/**
	 * This adds no checks of its own; the constructor only narrows the handler to
	 * AccumulatorHandler.
	 */
	public HandlerFuelSlot(AccumulatorHandler handler, int index, int xPosition, int yPosition) {
		super(handler, index, xPosition, yPosition);
	}

}
