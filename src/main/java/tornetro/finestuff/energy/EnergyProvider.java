/*
 * Works like EnergyCollector but for receiving: canReceive reports false, yet receiveEnergy still
 * adds energy within capacity and the reception rate. loadEnergy rebuilds an instance from the
 * tags saveData writes.
 */
package tornetro.finestuff.energy;

import net.minecraft.nbt.NBTTagCompound;

public class EnergyProvider extends EnergyBank
{
    public EnergyProvider(int capacity) {
        super(capacity);
    }

    public EnergyProvider(int capacity, int transferRate) {
        super(capacity, transferRate);
    }

    public EnergyProvider(int capacity, int maxRecieve, int maxGive) {
        // Arguments pass to Forge as capacity, reception rate and extraction rate, so maxGive sets
        // the extraction limit.
        super(capacity, maxRecieve, maxGive);
    }

    protected EnergyProvider() {
        super();
    }

    public boolean canReceive() {
        return false;
    }

    /**
     * Forge's receiveEnergy returns 0 when canReceive is false, so this override skips that check.
     * With capacity 1000, energy 900, rate 200 and a request of 150, it adds 100.
     */
    @Override
    public int receiveEnergy(int maxReceive, boolean simulate)
    {
        int energyReceived = Math.min(this.capacity - this.energy, Math.min(this.maxReceive, maxReceive));
        if (!simulate)
            this.energy += energyReceived;
        return energyReceived;
    }

    public static EnergyProvider loadEnergy(NBTTagCompound nbtTagCompound) {
        int storedenergy = nbtTagCompound.func_74762_e(ENERGYTAG);
        int maxenergy = nbtTagCompound.func_74762_e(CAPACITYTAG);

        int maxrec = nbtTagCompound.func_74762_e(MAXRECEPTION);
        int maxextract = nbtTagCompound.func_74762_e(MAXEXTRACTION);

        EnergyProvider energyProvider = new EnergyProvider();
        energyProvider.maxExtract = maxextract;
        energyProvider.maxReceive = maxrec;
        energyProvider.capacity = maxenergy;
        energyProvider.setEnergy(storedenergy);
        return energyProvider;
    }
}
