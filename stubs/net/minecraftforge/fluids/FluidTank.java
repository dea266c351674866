// Stand-in for Forge 1.12.2: one tank with capacity, fill/drain arithmetic and NBT.
package net.minecraftforge.fluids;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fluids.capability.FluidTankProperties;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidTankProperties;

public class FluidTank implements IFluidTank, IFluidHandler
{
	@Nullable
	protected FluidStack fluid;
	protected int capacity;
	/**
	 * The tile is only stored; Forge 1.12.2 uses it to post a FluidFillingEvent or
	 * FluidDrainingEvent after a real fill or drain, and this stub never posts either.
	 */
	protected TileEntity tile;
	protected boolean canFill = true;
	protected boolean canDrain = true;

	public FluidTank(int capacity)
	{
		this(null, capacity);
	}

	public FluidTank(@Nullable FluidStack fluidStack, int capacity)
	{
		this.fluid = fluidStack;
		this.capacity = capacity;
	}

	public FluidTank(Fluid fluid, int amount, int capacity)
	{
		this(new FluidStack(fluid, amount), capacity);
	}

	public FluidTank readFromNBT(NBTTagCompound nbt)
	{
		if (!nbt.func_74764_b("Empty"))
			setFluid(FluidStack.loadFluidStackFromNBT(nbt));
		else
			setFluid(null);
		return this;
	}

	public NBTTagCompound writeToNBT(NBTTagCompound nbt)
	{
		if (fluid != null)
			fluid.writeToNBT(nbt);
		else
			nbt.func_74778_a("Empty", "");
		return nbt;
	}

	@Override
	@Nullable
	public FluidStack getFluid()
	{
		return fluid;
	}

	public void setFluid(@Nullable FluidStack fluid)
	{
		this.fluid = fluid;
	}

	@Override
	public int getFluidAmount()
	{
		if (fluid == null)
			return 0;
		return fluid.amount;
	}

	@Override
	public int getCapacity()
	{
		return capacity;
	}

	public void setCapacity(int capacity)
	{
		this.capacity = capacity;
	}

	public void setTileEntity(TileEntity tile)
	{
		this.tile = tile;
	}

	@Override
	public IFluidTankProperties[] getTankProperties()
	{
		// Each call builds a new snapshot holding a copy of the contents. Forge instead caches one
		// wrapper that reads the tank live, so properties a caller keeps here go stale after a
		// fill or drain.
		return new IFluidTankProperties[] { new FluidTankProperties(fluid == null ? null : fluid.copy(), capacity, canFill(), canDrain()) };
	}

	@Override
	public int fill(FluidStack resource, boolean doFill)
	{
		if (!canFillFluidType(resource))
			return 0;
		return fillInternal(resource, doFill);
	}

	public int fillInternal(FluidStack resource, boolean doFill)
	{
		if (resource == null || resource.amount <= 0)
			return 0;
		if (!doFill)
		{
			if (fluid == null)
				return Math.min(capacity, resource.amount);
			if (!fluid.isFluidEqual(resource))
				return 0;
			return Math.min(capacity - fluid.amount, resource.amount);
		}
		if (fluid == null)
		{
			fluid = new FluidStack(resource, Math.min(capacity, resource.amount));
			onContentsChanged();
			return fluid.amount;
		}
		if (!fluid.isFluidEqual(resource))
			return 0;
		int filled = capacity - fluid.amount;
		if (resource.amount < filled)
		{
			fluid.amount += resource.amount;
			filled = resource.amount;
		}
		else
		{
			fluid.amount = capacity;
		}
		onContentsChanged();
		return filled;
	}

	@Override
	@Nullable
	public FluidStack drain(FluidStack resource, boolean doDrain)
	{
		if (!canDrainFluidType(getFluid()))
			return null;
		return drainInternal(resource, doDrain);
	}

	@Override
	@Nullable
	public FluidStack drain(int maxDrain, boolean doDrain)
	{
		if (!canDrainFluidType(fluid))
			return null;
		return drainInternal(maxDrain, doDrain);
	}

	@Nullable
	public FluidStack drainInternal(FluidStack resource, boolean doDrain)
	{
		if (resource == null || !resource.isFluidEqual(getFluid()))
			return null;
		return drainInternal(resource.amount, doDrain);
	}

	@Nullable
	public FluidStack drainInternal(int maxDrain, boolean doDrain)
	{
		if (fluid == null || maxDrain <= 0)
			return null;
		int drained = maxDrain;
		if (fluid.amount < drained)
			drained = fluid.amount;
		FluidStack stack = new FluidStack(fluid, drained);
		if (doDrain)
		{
			fluid.amount -= drained;
			if (fluid.amount <= 0)
				fluid = null;
			onContentsChanged();
		}
		return stack;
	}

	public boolean canFill()
	{
		return canFill;
	}

	public boolean canDrain()
	{
		return canDrain;
	}

	public void setCanFill(boolean canFill)
	{
		this.canFill = canFill;
	}

	public void setCanDrain(boolean canDrain)
	{
		this.canDrain = canDrain;
	}

	public boolean canFillFluidType(FluidStack fluid)
	{
		return canFill();
	}

	public boolean canDrainFluidType(@Nullable FluidStack fluid)
	{
		return fluid != null && canDrain();
	}

	protected void onContentsChanged()
	{
	}
}
