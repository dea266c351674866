// Stand-in for Forge 1.12.2: a single tank of fluid with a capacity.
package net.minecraftforge.fluids;

import javax.annotation.Nullable;

/**
 * Unlike Forge, this stub has no getInfo method.
 */
public interface IFluidTank
{
	@Nullable
	FluidStack getFluid();

	int getFluidAmount();

	int getCapacity();

	int fill(FluidStack resource, boolean doFill);

	@Nullable
	FluidStack drain(int maxDrain, boolean doDrain);
}
