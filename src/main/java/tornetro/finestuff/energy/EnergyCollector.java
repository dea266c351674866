/*
 * Holds energy that canExtract reports as not drawable, while extractEnergy still removes energy
 * up to the extraction rate. loadEnergy rebuilds an instance from the tags saveData writes.
 */
package tornetro.finestuff.energy;

import net.minecraft.nbt.NBTTagCompound;

public class EnergyCollector extends EnergyBank
{

    public EnergyCollector(int capacity, int maxTransfer) {
        super(capacity, maxTransfer);
    }

    protected EnergyCollector() {
        super();
    }

    public boolean canExtract() {
        return false;
    }

    /**
     * Forge's extractEnergy returns 0 whenever canExtract is false, so this override drops that
     * check. With energy 500, rate 100 and a request of 250, it removes 100.
     */
    @Override
    public int extractEnergy(int maxExtract, boolean simulate)
    {
        int energyExtracted = Math.min(this.energy, Math.min(this.maxExtract, maxExtract));
        // With simulate true, the amount is reported but energy stays unchanged.
        if (!simulate)
            this.energy -= energyExtracted;
        return energyExtracted;
    }

    public static EnergyCollector loadEnergy(NBTTagCompound nbtTagCompound) {
        int storedenergy = nbtTagCompound.func_74762_e(ENERGYTAG);
        int maxenergy = nbtTagCompound.func_74762_e(CAPACITYTAG);

        int maxrec = nbtTagCompound.func_74762_e(MAXRECEPTION);
        int maxextract = nbtTagCompound.func_74762_e(MAXEXTRACTION);

        EnergyCollector energyCollector = new EnergyCollector();
        energyCollector.maxExtract = maxextract;
        energyCollector.maxReceive = maxrec;
        energyCollector.capacity = maxenergy;
        energyCollector.setEnergy(storedenergy);
        return energyCollector;
    }
}
