// Stand-in for Forge 1.12.2: a store of energy units that can be received and extracted.
package net.minecraftforge.energy;

public interface IEnergyStorage
{
	int receiveEnergy(int maxReceive, boolean simulate);

	int extractEnergy(int maxExtract, boolean simulate);

	int getEnergyStored();

	int getMaxEnergyStored();

	boolean canExtract();

	boolean canReceive();
}
