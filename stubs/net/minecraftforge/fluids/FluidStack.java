// Stand-in for Forge 1.12.2: an amount (in mB) of one fluid, with optional NBT.
package net.minecraftforge.fluids;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;

public class FluidStack
{
	public int amount;
	public NBTTagCompound tag;
	private final Fluid fluid;

	public FluidStack(Fluid fluid, int amount)
	{
		// Only null is refused here; Forge also throws IllegalArgumentException when the fluid is
		// not registered in FluidRegistry.
		if (fluid == null)
			throw new IllegalArgumentException("Cannot create a fluidstack from a null fluid");
		this.fluid = fluid;
		this.amount = amount;
	}

	public FluidStack(Fluid fluid, int amount, NBTTagCompound nbt)
	{
		this(fluid, amount);
		if (nbt != null)
			tag = (NBTTagCompound) nbt.func_74737_b();
	}

	public FluidStack(FluidStack stack, int amount)
	{
		this(stack.getFluid(), amount, stack.tag);
	}

	@Nullable
	public static FluidStack loadFluidStackFromNBT(NBTTagCompound nbt)
	{
		if (nbt == null)
			return null;
		if (!nbt.func_150297_b("FluidName", 8))
			return null;
		String fluidName = nbt.func_74779_i("FluidName");
		Fluid fluid = FluidRegistry.getFluid(fluidName);
		if (fluid == null)
			return null;
		FluidStack stack = new FluidStack(fluid, nbt.func_74762_e("Amount"));
		if (nbt.func_74764_b("Tag"))
			stack.tag = nbt.func_74775_l("Tag");
		return stack;
	}

	public NBTTagCompound writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74778_a("FluidName", FluidRegistry.getFluidName(getFluid()));
		nbt.func_74768_a("Amount", amount);
		if (tag != null)
			nbt.func_74782_a("Tag", tag);
		return nbt;
	}

	public final Fluid getFluid()
	{
		return fluid;
	}

	public String getLocalizedName()
	{
		// Gives the lower-case fluid name here; Forge returns the fluid's translated display name
		// instead.
		return this.getFluid().getName();
	}

	public String getUnlocalizedName()
	{
		return this.getFluid().getUnlocalizedName(this);
	}

	public FluidStack copy()
	{
		return new FluidStack(getFluid(), amount, tag);
	}

	public boolean isFluidEqual(@Nullable FluidStack other)
	{
		return other != null && getFluid() == other.getFluid() && isFluidStackTagEqual(other);
	}

	private boolean isFluidStackTagEqual(FluidStack other)
	{
		return tag == null ? other.tag == null : other.tag != null && tag.equals(other.tag);
	}

	public boolean containsFluid(@Nullable FluidStack other)
	{
		return isFluidEqual(other) && amount >= other.amount;
	}

	public boolean isFluidStackIdentical(FluidStack other)
	{
		return isFluidEqual(other) && amount == other.amount;
	}

	@Override
	public final int hashCode()
	{
		int code = 1;
		code = 31 * code + getFluid().hashCode();
		code = 31 * code + amount;
		if (tag != null)
			code = 31 * code + tag.hashCode();
		return code;
	}

	@Override
	public final boolean equals(Object o)
	{
		return o instanceof FluidStack && isFluidEqual((FluidStack) o);
	}
}
