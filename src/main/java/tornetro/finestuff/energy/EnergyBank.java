/*
 * Wraps Forge's EnergyStorage with a direct energy setter and with saveData. saveData writes
 * stored energy, capacity and both transfer rates under the four tag constants, which the
 * subclasses' loadEnergy read back.
 */
package tornetro.finestuff.energy;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.energy.EnergyStorage;

public class EnergyBank extends EnergyStorage
{
    public static final String ENERGYTAG = "Energy";
    public static final String CAPACITYTAG = "Capacity";
    public static final String MAXEXTRACTION = "Extraction rate";
    public static final String MAXRECEPTION = "Reception rate";

    public EnergyBank(int capacity) {
        super(capacity);
    }

    public EnergyBank(int capacity, int transferRate) {
        super(capacity, transferRate);
    }

    public EnergyBank(int capacity, int reception, int extraction) {
        super(capacity, reception, extraction);
    }

    /**
     * Starts at capacity 0, for loaders that set capacity and rates on the fields afterwards.
     */
    protected EnergyBank() {
        super(0);
    }

    public void setEnergy(int value) {
        // Assigns the value as given, without the capacity or rate limits that receiveEnergy
        // applies.
        this.energy = value;
    }

    public void saveData(NBTTagCompound nbtTagCompound) {
        nbtTagCompound.func_74768_a(ENERGYTAG, getEnergyStored());
        nbtTagCompound.func_74768_a(CAPACITYTAG, getMaxEnergyStored());
        nbtTagCompound.func_74768_a(MAXEXTRACTION, this.maxExtract);
        nbtTagCompound.func_74768_a(MAXRECEPTION, this.maxReceive);
    }
}
