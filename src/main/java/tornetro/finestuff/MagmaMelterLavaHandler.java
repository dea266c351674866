package tornetro.finestuff;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidTank;

/**
 * Tank that starts empty and refuses outside fills; its level is driven only through setAmount.
 */
public class MagmaMelterLavaHandler extends FluidTank
{

	public MagmaMelterLavaHandler(Fluid fluidType, int capacity)
	{
		super(fluidType, 0, capacity);
		this.canFill = false;
	}

	/**
	 * Does nothing while the tank holds no fluid, because there is no stack to change.
	 */
	public void setAmount(int amount)
	{
		if(this.fluid != null)
			this.fluid.amount = amount;
	}

}
