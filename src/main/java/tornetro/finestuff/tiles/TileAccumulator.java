/*
 * Stores energy in an EnergyProvider, filling it by burning the item in a one-slot
 * AccumulatorHandler and pushing it into neighbouring energy receivers. On each server tick it
 * first pays out energyRemainder, the part of the last item's value the bank could not take. It
 * burns a new item only once that is spent, then offers energy to all six sides. On the client the
 * tick only recomputes recievingEnergy. The bank and handler are exposed as capabilities on every
 * facing, and NBT carries the slot, the bank and the remainder.
 */
package tornetro.finestuff.tiles;

import tornetro.finestuff.energy.EnergyProvider;
import tornetro.finestuff.itemhandlers.AccumulatorHandler;
import tornetro.satako.GeneralTileEntity;
import tornetro.satako.Tools;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.CapabilityItemHandler;

public class TileAccumulator extends GeneralTileEntity implements ITickable {

	/**
	 * Serves as both the bank's capacity and the full check in the tick; the two 1_600 values go
	 * to EnergyProvider as given.
	 */
	private final int MAXIMUMENERGY = 1024_000;
	public EnergyProvider energyBank = new EnergyProvider(MAXIMUMENERGY, 1_600, 1_600);
	public AccumulatorHandler allHandler = new AccumulatorHandler(1);
    /**
     * NBT keys; the bank's own data is written by EnergyProvider.saveData into the same compound.
     */
    private final static String ITEM = "Fuel item", ENERGY_LEFTOVER = "Energy leftover";
    public boolean recievingEnergy;
    /**
     * Energy owed from the last burned item that the bank has not accepted yet; while it is
     * positive, no new item is burned.
     */
    private int energyRemainder;

    @Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
		return (capability == CapabilityEnergy.ENERGY) || (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) ? true : super.hasCapability(capability, facing);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public<T> T getCapability(Capability<T> capability, EnumFacing facing) {
		if (capability == CapabilityEnergy.ENERGY) return (T)energyBank;
		if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) return (T)allHandler;
		return super.getCapability(capability, facing);
	}
	
	@Override
	public void func_73660_a() {
		if (!field_145850_b.field_72995_K) {
			ItemStack fuel = allHandler.getStackInSlot(0);
			// Work happens only if there is an item or owed energy, and the bank is below
			// MAXIMUMENERGY.
			if ((!fuel.func_190926_b() || energyRemainder > 0) && energyBank.getEnergyStored() < MAXIMUMENERGY) {
				if (energyRemainder > 0) {
					// Simulate first, so only what the bank accepts is added and taken off the
					// debt. If 3,000 is owed and the simulation accepts 1,600, then 1,600 is
					// stored and 1,400 stays owed for later ticks.
					int sim = energyBank.receiveEnergy(energyRemainder, true);
					if (sim > 0) {
						energyBank.receiveEnergy(sim, false);
						energyRemainder -= sim;
						func_70296_d();
						Tools.sendBlockUpdate((WorldServer)field_145850_b, field_174879_c);
					}
				}
				else {
					// The item's fuel value is multiplied by 5, so a fuel value of 1,600 yields
					// 8,000 energy.
					int value = Tools.getFuelValue(fuel) * 5;
					int sim = energyBank.receiveEnergy(value, true);
					if (sim > 0) {
						energyBank.receiveEnergy(sim, false);
						// If func_77668_q() is non-null, the slot is replaced by one stack of that
						// item. Otherwise one item is removed, unless it is Items.field_151133_ar,
						// which is never consumed.
						if (fuel.func_77973_b().func_77668_q() != null) allHandler.setStackInSlot(0, new ItemStack(fuel.func_77973_b().func_77668_q()));
						else if (fuel.func_77973_b() != Items.field_151133_ar) fuel.func_190918_g(1);
						func_70296_d();
						// Whatever the bank did not take is kept as debt. With 8,000 offered and
						// 1,600 accepted, 6,400 is paid out on later ticks before the next item
						// burns.
						energyRemainder = value - sim;
						Tools.sendBlockUpdate((WorldServer)field_145850_b, field_174879_c);
					}
				}
			}
			// Each neighbour is queried from its own side (the opposite facing). The first
			// simulation asks how much of the full store it would take, and the second checks how
			// much the bank can give of that. The commit then extracts exactly what the neighbour
			// really received, so no energy is created or lost.
			for (EnumFacing side :  EnumFacing.field_82609_l) {
				TileEntity tileEntity = field_145850_b.func_175625_s(field_174879_c.func_177972_a(side));
	            if (tileEntity != null && tileEntity.hasCapability(CapabilityEnergy.ENERGY, side.func_176734_d())) {
	                IEnergyStorage energyStorage = tileEntity.getCapability(CapabilityEnergy.ENERGY, side.func_176734_d());
	                if (energyStorage.canReceive()) {
	                    int recieved = energyStorage.receiveEnergy(energyBank.getEnergyStored(), true);
	                    int extracted = energyBank.extractEnergy(recieved, true);
	                    if (extracted > 0) {
	                    	energyBank.extractEnergy(energyStorage.receiveEnergy(extracted, false), false);
	                    	func_70296_d();
	                    	Tools.sendBlockUpdate((WorldServer)field_145850_b, field_174879_c);
	                    }
	                }
	            }
	        }
		}
		else {
			// Client-side flag: true while an item sits in the slot and the bank is below its
			// maximum.
			if (!allHandler.getStackInSlot(0).func_190926_b() && energyBank.getEnergyStored() < energyBank.getMaxEnergyStored()) recievingEnergy = true;
			else recievingEnergy = false;
		}
	}
	
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		// The returned compound from super is the one everything else is written into.
		NBTTagCompound s = super.func_189515_b(compound);
		NBTTagCompound item = allHandler.serializeNBT();
        s.func_74782_a(ITEM, item);
        energyBank.saveData(s);
        s.func_74768_a(ENERGY_LEFTOVER, energyRemainder);
		return s;
	}
	
	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		allHandler.deserializeNBT(compound.func_74775_l(ITEM));
		// energyBank is reassigned to the provider that EnergyProvider.loadEnergy builds from the
		// same compound saveData wrote to.
		energyBank = EnergyProvider.loadEnergy(compound);
		energyRemainder = compound.func_74762_e(ENERGY_LEFTOVER);
	}
}
