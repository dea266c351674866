// Stand-in for Forge 1.12.2: the fluid handler capability and its NBT storage.
package net.minecraftforge.fluids.capability;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.IFluidTank;

public class CapabilityFluidHandler
{
	/**
	 * The capability is built directly when the class loads. In Forge this field stays null until
	 * the capability is registered and injected.
	 */
	public static Capability<IFluidHandler> FLUID_HANDLER_CAPABILITY = new Capability<IFluidHandler>(IFluidHandler.class.getName(), new Capability.IStorage<IFluidHandler>()
	{
		@Override
		public NBTBase writeNBT(Capability<IFluidHandler> capability, IFluidHandler instance, EnumFacing side)
		{
			if (!(instance instanceof IFluidTank))
				throw new RuntimeException("IFluidHandler instance does not implement IFluidTank");
			NBTTagCompound nbt = new NBTTagCompound();
			IFluidTank tank = (IFluidTank) instance;
			FluidStack fluid = tank.getFluid();
			if (fluid != null)
				fluid.writeToNBT(nbt);
			else
				nbt.func_74778_a("Empty", "");
			nbt.func_74768_a("Capacity", tank.getCapacity());
			return nbt;
		}

		@Override
		public void readNBT(Capability<IFluidHandler> capability, IFluidHandler instance, EnumFacing side, NBTBase nbt)
		{
			if (!(instance instanceof FluidTank))
				throw new RuntimeException("IFluidHandler instance is not instance of FluidTank");
			NBTTagCompound tags = (NBTTagCompound) nbt;
			FluidTank tank = (FluidTank) instance;
			tank.setCapacity(tags.func_74762_e("Capacity"));
			tank.readFromNBT(tags);
		}
	}, new java.util.concurrent.Callable<IFluidHandler>()
	{
		@Override
		public IFluidHandler call()
		{
			return new FluidTank(1000);
		}
	});
}
