/*
 * A cable block that holds up to 1600 energy and spreads it on the server tick. Each tick it
 * checks whether any non-cable neighbour can take energy. It skips the work if none can and its
 * own level has not changed since the last push. transferEnergy first pushes energy into non-cable
 * neighbours, records the remaining level, then evens out energy with each neighbouring cable and
 * recurses into it. The energyTransferred flag stops a cable already inside that recursion from
 * running again.
 */
package tornetro.finestuff.tiles;

import tornetro.satako.GeneralTileEntity;

import java.util.HashSet;

import javax.annotation.Nonnull;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.energy.IEnergyStorage;

import org.apache.commons.lang3.ArrayUtils;

public class TileEnergyCable extends GeneralTileEntity implements ITickable
{
	
	/**
	 * Used both as the storage capacity and as the amount offered to each neighbour in a simulated
	 * receive.
	 */
	private static final int MAXIMUMCAPACITY = 1600;
	private final String ENERGY = "Stored energy";
	private final String PREVIOUESENERGY = "Previous energy value";
	/**
	 * Set for the length of transferEnergy; without it, two adjacent cables would keep calling
	 * each other.
	 */
	@SuppressWarnings("FieldCanBeLocal")
	private boolean energyTransferred = false;
	
	private EnergyStorage energyStorage = new EnergyStorage(MAXIMUMCAPACITY);
	/**
	 * The stored amount right after the last push to machines; the tick compares against it to
	 * decide whether anything changed.
	 */
	private int previousEnergy = 0;
	
	@Override public boolean hasCapability(Capability<?> capability, EnumFacing facing)
	{
		if (capability == CapabilityEnergy.ENERGY) return true;
		else return super.hasCapability(capability, facing);
	}
	
	@SuppressWarnings("unchecked")
	@Override public <T> T getCapability(Capability<T> capability, EnumFacing facing)
	{
		// The raw storage is returned for every side, so neighbours and other cables insert into
		// and extract from the same buffer.
		if (capability == CapabilityEnergy.ENERGY) return (T) energyStorage;
		else return super.getCapability(capability, facing);
	}
	
	@Override public void func_73660_a()
	{
		if (!field_145850_b.field_72995_K)
		{
			boolean shouldTransferEnergy = false;
			// This loop only finds out whether some non-cable neighbour can receive and is not
			// full; it stops at the first match.
			for (EnumFacing facing : EnumFacing.field_82609_l)
			{
				TileEntity tileEntity = field_145850_b.func_175625_s(field_174879_c.func_177972_a(facing));
				if (!(tileEntity instanceof TileEnergyCable) && tileEntity != null
						&& tileEntity.hasCapability(CapabilityEnergy.ENERGY, facing.func_176734_d()))
				{
					IEnergyStorage energyStorage = tileEntity.getCapability(CapabilityEnergy.ENERGY, facing.func_176734_d());
					if (energyStorage.canReceive() && energyStorage.getEnergyStored() < energyStorage.getMaxEnergyStored())
					{
						shouldTransferEnergy = true;
						break;
					}
				}
			}
			// Energy arriving from outside changes the stored amount, so a cable that was just
			// filled still spreads it even when no machine is asking.
			if (this.energyStorage.getEnergyStored() == previousEnergy && !shouldTransferEnergy) return;
			transferEnergy(EnumFacing.field_82609_l);
		}
	}
	
	/**
	 * toSides lists the sides to push to machines. Every side not added to excluded is later
	 * checked for a neighbouring cable to balance with.
	 */
	public void transferEnergy(EnumFacing... toSides)
	{
		if (energyTransferred) return;
		else
		{
			energyTransferred = true;
			HashSet<EnumFacing> excluded = new HashSet<>(toSides.length);
			for (EnumFacing facing : toSides)
			{
				TileEntity tileEntity = field_145850_b.func_175625_s(field_174879_c.func_177972_a(facing));
				if (!(tileEntity instanceof TileEnergyCable))
				{
					if (tileEntity != null && tileEntity.hasCapability(CapabilityEnergy.ENERGY, facing.func_176734_d()))
					{
						IEnergyStorage entityStorage = tileEntity.getCapability(CapabilityEnergy.ENERGY, facing.func_176734_d());
						if (entityStorage.canReceive())
						{
							// The amount is limited by both sides: if the receiver would take 500
							// but only 300 can be extracted, 300 moves.
							int testGive = entityStorage.receiveEnergy(MAXIMUMCAPACITY, true);
							if (testGive > 0)
							{
								int testExtract = energyStorage.extractEnergy(testGive, true);
								if (testExtract > 0)
								{
									int togive = energyStorage.extractEnergy(testExtract, false);
									entityStorage.receiveEnergy(togive, false);
								}
							}
						}
					}
					// Every non-cable side reached is excluded, even one with no tile or no energy
					// capability, so the cable pass skips it.
					excluded.add(facing);
				}
				//When storage energy reaches 0, what's the point of having energy to other directions?
				if (energyStorage.getEnergyStored() == 0) break;
			}
			// Recorded before balancing with other cables, so a level changed by that balancing
			// differs from this value and triggers work on the next tick.
			previousEnergy = energyStorage.getEnergyStored();
			for (EnumFacing side : ArrayUtils.removeElements(EnumFacing.field_82609_l,
					excluded.toArray(new EnumFacing[excluded.size()])))
			{
				TileEntity tileEntity = field_145850_b.func_175625_s(field_174879_c.func_177972_a(side));
				TileEnergyCable energyCable = null;
				if (tileEntity instanceof TileEnergyCable) energyCable = (TileEnergyCable) tileEntity;
				if (energyCable != null)
				{
					//Try to equalize the energy with other cables
					int diff = Math.abs(energyCable.energyStorage.getEnergyStored() - energyStorage.getEnergyStored());
					//To reduce stupidity of numeric operations
					if (diff > 0 && energyCable.energyStorage.getEnergyStored() != energyStorage.getEnergyStored())
					{
						//If there's a leftover, lower entity gets the extra energy
						int splitEnergy;
						// Rounding up gives the odd unit to the lower cable: with 7 and 0 stored,
						// 4 moves and the levels become 3 and 4.
						if (diff % 2 == 0) splitEnergy = diff / 2;
						else splitEnergy = diff / 2 + 1;
						if (energyCable.energyStorage.getEnergyStored() < energyStorage.getEnergyStored())
							energyCable.energyStorage.receiveEnergy(energyStorage.extractEnergy(splitEnergy, false), false);
						else energyStorage.receiveEnergy(energyCable.energyStorage.extractEnergy(splitEnergy, false), false);
					}
					// The neighbour pushes to every side except the one facing back here; if its
					// recursion reaches this cable again, this cable's set flag makes that call
					// return at once.
					energyCable.transferEnergy(ArrayUtils.removeElement(EnumFacing.field_82609_l, side.func_176734_d()));
				}
			}
			energyTransferred = false;
		}
	}
	
	@Override public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		// A fresh storage filled through receiveEnergy, so a saved amount above 1600 is cut to the
		// capacity.
		energyStorage = new EnergyStorage(MAXIMUMCAPACITY);
		energyStorage.receiveEnergy(compound.func_74762_e(ENERGY), false);
		previousEnergy = compound.func_74762_e(PREVIOUESENERGY);
	}
	
	@Nonnull
	@Override public NBTTagCompound func_189515_b(@Nonnull NBTTagCompound compound)
	{
		compound.func_74768_a(ENERGY, energyStorage.getEnergyStored());
		compound.func_74768_a(PREVIOUESENERGY, previousEnergy);
		return super.func_189515_b(compound);
	}
	
}
