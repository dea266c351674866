/*
 * Turns items from a bagasse slot into one-item outputs on the server, paying for the work in
 * energy. While the output slot is empty or below its stack limit, each tick with charge left
 * lowers both fuelCharge and jobtime. When jobtime drops below 1, one input is taken, the output
 * grows by one and jobtime restarts at 160. An empty charge is refilled from the energy store in
 * blocks of 1600, worth 160 ticks.
 */
package tornetro.finestuff.tiles;

import tornetro.finestuff.energy.EnergyCollector;
import tornetro.finestuff.itemhandlers.PaperMillStackHandler;
import tornetro.satako.GeneralTileEntity;
import tornetro.satako.ItemHandler;
import tornetro.satako.Tools;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.items.CapabilityItemHandler;

public class TilePaperMill extends GeneralTileEntity implements ITickable
{
	private final String FuelCharge = "Fuel charge";
	private final String Jobtime = "Time left";
	private final String ITEMS = "Items";
	public int fuelCharge;
	/**
	 * Ticks left on the current item, counted down from 160.
	 */
	public int jobtime = 160;
	
	/**
	 * Wraps the same item list as paperMillStackHandler, so both views share their contents. It is
	 * rebuilt after loading so that it wraps the list present at that point.
	 */
	private ItemHandler wholeHandler;
	
	private final int JOBTIME = 1600;
	
	public EnergyCollector energyCollector;
	
	/**
	 * Only sided subclass. Registered to automation.
	 */
	public PaperMillStackHandler paperMillStackHandler = new PaperMillStackHandler();
				
	public TilePaperMill()
	{
		wholeHandler = new ItemHandler(paperMillStackHandler.getItems());
		energyCollector = new EnergyCollector(12_800, 1600);
	}
	
	@Override
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		jobtime = compound.func_74765_d(Jobtime);
		// A missing key reads as 0, and a zero jobtime would finish an item on the first tick, so
		// it falls back to 160.
		if(jobtime == 0)
			jobtime = 160;
		fuelCharge = compound.func_74765_d(FuelCharge);
		paperMillStackHandler.deserializeNBT(compound.func_74775_l(ITEMS));
		wholeHandler = new ItemHandler(paperMillStackHandler.getItems());
		energyCollector = EnergyCollector.loadEnergy(compound);
	}
	
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		compound.func_74777_a(FuelCharge, (short) fuelCharge);
		compound.func_74777_a(Jobtime, (short) jobtime);
		NBTTagCompound stacks = paperMillStackHandler.serializeNBT();
		compound.func_74782_a(ITEMS, stacks);
		energyCollector.saveData(compound);
		return compound;
	}
	
	@Override
	public void func_73660_a()
	{
		if(!field_145850_b.field_72995_K)
		{
			ItemStack bagasse = paperMillStackHandler.getStackInSlot(PaperMillStackHandler.BAGASSESLOT);
			ItemStack paper = paperMillStackHandler.getStackInSlot(PaperMillStackHandler.PAPERSLOT);
			if(bagasse.func_190926_b())
				return;
			// True when the output slot is empty or not yet at its stack limit.
			if((!paper.func_190926_b() && paper.func_190916_E() < paper.func_77976_d()) || paper.func_190926_b())
			{
				if(fuelCharge > 0)
				{
					jobtime--;
					fuelCharge--;
					if(jobtime < 1)
					{
						paperMillStackHandler.extractItem(PaperMillStackHandler.BAGASSESLOT, 1, false);
						if(paper.func_190926_b())
							paperMillStackHandler.setStackInSlot(PaperMillStackHandler.PAPERSLOT, new ItemStack(Items.field_151121_aF));
						else
							paper.func_190917_f(1);
						jobtime = 160;
					}
				}
				else
				{
					// Only a full 1600 is drawn; with less stored the charge stays 0 and the
					// machine waits. 1600 / 10 gives 160 ticks of charge, exactly one item's
					// jobtime.
					if(energyCollector.extractEnergy(1600, true) == 1600)
						fuelCharge = (short) energyCollector.extractEnergy(1600, false);
					fuelCharge /= 10;
				}
				// Runs on every such tick, including the ticks spent waiting for energy.
				func_70296_d();
				Tools.sendBlockUpdate((WorldServer)field_145850_b, field_174879_c);
			}
		}
	}
	
	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing)
	{
		if(capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY || capability == CapabilityEnergy.ENERGY)
			return true;
		return super.hasCapability(capability, facing);
	}
	
	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing)
	{
		if(capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
		{
			// Any face gets the sided handler; a null face gets the wrapper over the whole
			// inventory.
			if(facing != null)
				return (T) paperMillStackHandler;
			return (T) wholeHandler;
		}
		if(capability == CapabilityEnergy.ENERGY)
		{
			return (T) energyCollector;
		}
		return super.getCapability(capability, facing);
	}

}
