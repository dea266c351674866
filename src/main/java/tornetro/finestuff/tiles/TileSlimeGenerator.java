/*
 * Turns bones into FT.gelatine using energy from an EnergyCollector. On each server tick with
 * bones present, one tick of fueltime and of processtime is spent. After 800 ticks, one gelatine
 * is added to the SLIME slot and one bone is used. Fuel is bought as 800 energy, giving 800 ticks,
 * so each gelatine costs 800 energy. Items, both timers and the stored energy are saved; loading
 * builds a new collector.
 */
package tornetro.finestuff.tiles;

import tornetro.finestuff.FT;
import tornetro.finestuff.energy.EnergyCollector;
import tornetro.finestuff.itemhandlers.SlimeExtractorItemHandler;
import tornetro.satako.GeneralTileEntity;
import tornetro.satako.ItemHandler;
import tornetro.satako.Tools;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.items.CapabilityItemHandler;

public class TileSlimeGenerator extends GeneralTileEntity implements ITickable {
	
	/**
	 * Slot indexes; the tick reads BONE and SLIME but never FUEL.
	 */
	public static final int BONE = 0, FUEL = 1, SLIME = 2;
	
	/**Ticks of fuel left*/
	public int fueltime;
	
	public int processtime = PROCESSINGTIME;
	
	static final String PROCESSTIME = "Progress", FUELTIME = "Fuel left", CONTENTS = "Items", ENERGY = "Energy";
	
	static final int PROCESSINGTIME = 800;
	
	public SlimeExtractorItemHandler extractorItemHandler = new SlimeExtractorItemHandler();
	
	ItemHandler allSlotHandler = new ItemHandler(extractorItemHandler.getItems());
	
	public EnergyCollector energy = new EnergyCollector(80 * 640, 800);
	
	
	@Override
	public void func_73660_a() {

		if (!field_145850_b.field_72995_K)
		{
			
			ItemStack
			bones = extractorItemHandler.getStackInSlot(BONE),
			balls = extractorItemHandler.getStackInSlot(SLIME);
			

			// A full SLIME stack halts the machine before any fuel use, save mark or update
			// packet.
			if (!balls.func_190926_b() && (balls.func_190916_E() >= balls.func_77976_d())) return;
			
			if (!bones.func_190926_b())
			{
				if (this.fueltime > 0)
				{
					fueltime--;
					processtime--;
					//Processing finished
					if (processtime < 1)
					{
						// The bone stack is shrunk directly, bypassing the handler's extract
						// rules.
						if (balls.func_190926_b()) extractorItemHandler.setStackInSlot(SLIME, new ItemStack(FT.gelatine)); else balls.func_190917_f(1);
						bones.func_190918_g(1);
						processtime = PROCESSINGTIME;
					}
				}
				
				// Refuelling runs on the tick fuel reaches 0, so a charged collector gives no gap.
				// The simulated draw must return the full 800 first.
				if (fueltime < 1 && energy.extractEnergy(800, true) == 800) fueltime = energy.extractEnergy(800, false) ;
				
				func_70296_d();
				Tools.sendBlockUpdate((WorldServer)field_145850_b, field_174879_c);
			}
		}
		
	}
	
	
	
    public NBTTagCompound func_189515_b(NBTTagCompound compound)
    {
        NBTTagCompound nbtTagCompound = super.func_189515_b(compound);
        NBTTagCompound stacks = extractorItemHandler.serializeNBT();
        nbtTagCompound.func_74782_a(CONTENTS, stacks);
		nbtTagCompound.func_74768_a(PROCESSTIME, this.processtime);
		nbtTagCompound.func_74768_a(FUELTIME, this.fueltime);
		// Only the stored amount is saved; loading rebuilds the collector with the constructor
		// values below.
		nbtTagCompound.func_74768_a(ENERGY, energy.getEnergyStored());
		return nbtTagCompound;
    }

    public void func_145839_a(NBTTagCompound compound)
    {
        super.func_145839_a(compound);

		this.processtime = compound.func_74762_e(PROCESSTIME);
		// A stored or absent 0 restarts a full 800-tick process.
		if (this.processtime == 0) this.processtime = PROCESSINGTIME;
		this.fueltime = compound.func_74762_e(FUELTIME);

		extractorItemHandler.deserializeNBT(compound.func_74775_l(CONTENTS));
		allSlotHandler = new ItemHandler(extractorItemHandler.getItems());
		
		energy = new EnergyCollector(80 * 640, 800);
		energy.setEnergy(compound.func_74762_e(ENERGY));
		
    }
    
    
	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
		if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) return true;						
		if (capability == CapabilityEnergy.ENERGY) return true;
		return super.hasCapability(capability, facing);
	}


	@SuppressWarnings("unchecked")
	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
		if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
		{
			if (facing != null) return (T) extractorItemHandler;
			// A request with a side gets the extractor's own handler; one with no side gets
			// allSlotHandler.
			return (T) allSlotHandler;
		}
		if (capability == CapabilityEnergy.ENERGY) return (T) energy;
		return super.getCapability(capability, facing);
	}

}
