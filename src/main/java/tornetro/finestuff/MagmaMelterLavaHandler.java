package tornetro.finestuff;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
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
	 * A tank drained to nothing holds no stack, so a new lava stack is made for the level.
	 */
	public void setAmount(int amount)
	{
		if(this.fluid != null)
			this.fluid.amount = amount;
		else
			this.fluid = new FluidStack(FluidRegistry.LAVA, amount);
	}

}
