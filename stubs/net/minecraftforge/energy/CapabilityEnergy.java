// Stand-in for Forge 1.12.2: the energy capability and its NBT storage.
package net.minecraftforge.energy;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

public class CapabilityEnergy
{
	/**
	 * Made in place here, never null; Forge injects this field when the energy capability is
	 * registered.
	 */
	public static Capability<IEnergyStorage> ENERGY = new Capability<IEnergyStorage>(IEnergyStorage.class.getName(), new Capability.IStorage<IEnergyStorage>()
	{
		@Override
		public NBTBase writeNBT(Capability<IEnergyStorage> capability, IEnergyStorage instance, EnumFacing side)
		{
			return new NBTTagInt(instance.getEnergyStored());
		}

		@Override
		public void readNBT(Capability<IEnergyStorage> capability, IEnergyStorage instance, EnumFacing side, NBTBase nbt)
		{
			if (!(instance instanceof EnergyStorage))
				throw new IllegalArgumentException("Can not deserialize to an instance that isn't the default implementation");
			((EnergyStorage) instance).energy = ((NBTTagInt) nbt).func_150287_d();
		}
	}, new java.util.concurrent.Callable<IEnergyStorage>()
	{
		@Override
		public IEnergyStorage call()
		{
			return new EnergyStorage(1000);
		}
	});
}
