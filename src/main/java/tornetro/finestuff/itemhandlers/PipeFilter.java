/*
 * Filter inventory for a pipe that stores a whitelist flag beside its items and saves the flag
 * under the "Mode" key on top of the base NBT.
 */
package tornetro.finestuff.itemhandlers;

import tornetro.satako.ItemHandler;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class PipeFilter extends ItemHandler {

    /**
     * The field is public, so callers set the mode directly; it persists only through serializeNBT
     * and deserializeNBT.
     */
    public boolean whitelist;
    private static final String FILTER_MODE = "Mode";

    public PipeFilter(int size, @Nullable TileEntity owner) {
        super(size, owner);
    }

    @Override
    public NBTTagCompound serializeNBT() {
        NBTTagCompound nbt = super.serializeNBT();
        nbt.func_74757_a(FILTER_MODE, this.whitelist);
        return nbt;
    }

    @Override
    public void deserializeNBT(NBTTagCompound nbt) {
        super.deserializeNBT(nbt);
        this.whitelist = nbt.func_74767_n(FILTER_MODE);
    }
}
