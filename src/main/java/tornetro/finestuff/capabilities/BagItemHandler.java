/*
 * An ItemHandler fixed at 36 slots, the size passed to its parent.
 */
package tornetro.finestuff.capabilities;

import tornetro.satako.ItemHandler;

public class BagItemHandler extends ItemHandler
{
	public BagItemHandler()
	{
		super(36);
	}
}
