/*
 * Stores items for a chest whose slot count comes from its type, and keeps an owner id and a
 * locked flag. The type chosen at construction, or read on load, sets the size of the ItemHandler.
 * Saving writes the type, and loading rebuilds the handler at that size before reading items into
 * it. The same handler is returned for the item capability on every side, and the display name
 * reports filled slots over total.
 */
package tornetro.finestuff.tiles;

import tornetro.satako.General;
import tornetro.satako.GeneralTileEntity;
import tornetro.satako.ItemHandler;
import tornetro.satako.PrivateProperty;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.CapabilityItemHandler;

public class TileStrongChest extends GeneralTileEntity implements PrivateProperty {
    
    public static final String CHESTTYPE = "Chest type";
    public static final String ITEMSTACKHANDLER = "Item stacks";
    public static final String OWNER = "Owner UUID";
    public static final String LOCKED = "Is locked";
    /**
     * Leaves itemStackHandler null until loading builds one; the write method's null check covers
     * that case.
     */
    public TileStrongChest() {}
    
    public int type;
    
    private UUID owner;
    
    public ItemHandler itemStackHandler;
    
    private boolean isLocked;
    
    public TileStrongChest(final int metadata)
    {
        type = metadata;
        // Type 0 gives 54 slots, 1 gives 81, and any other value, such as 2 or 5, gives 108.
        itemStackHandler = new ItemHandler(metadata == 0 ? 54 : (metadata == 1 ? 81 : 108), this);
    }
    
    @Override
    public boolean hasCapability(final Capability<?> capability, final EnumFacing facing) {
        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
            return true;
        return super.hasCapability(capability, facing);
    }
    
    @Override
    public <T> T getCapability(final Capability<T> capability, final EnumFacing facing)
    {
        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
            return (T) itemStackHandler;
        return super.getCapability(capability, facing);
    }
    
    //Tooltip
    @Nullable
    @Override
    public ITextComponent func_145748_c_()
    {
        // Counts non-empty slots: a 54-slot chest with 10 filled shows 10/54.
        int stacks = 0;
        for (int i = 0; i < itemStackHandler.getSlots(); i++)
            if (!itemStackHandler.getStackInSlot(i).func_190926_b())
                stacks++;
        return new TextComponentString(stacks + "/" +  itemStackHandler.getSlots());
    }
    
    public NBTTagCompound func_189515_b(final NBTTagCompound compound)
    {
        NBTTagCompound nbtTagCompound = super.func_189515_b(compound);
        if (itemStackHandler != null)
        {
            NBTTagCompound handlernbt = itemStackHandler.serializeNBT();
            nbtTagCompound.func_74782_a(ITEMSTACKHANDLER, handlernbt);
        }
        
        nbtTagCompound.func_74777_a(CHESTTYPE, (short) type);
        
        // A null owner is written as General.NULL_UUID, so after reloading getOwnerIdentifier
        // returns that value rather than null.
        if (owner == null) nbtTagCompound.func_186854_a(OWNER, General.NULL_UUID);
        else nbtTagCompound.func_186854_a(OWNER, owner);
        
        nbtTagCompound.func_74757_a(LOCKED, this.isLocked);
        
        return nbtTagCompound;
    }
    
    public void func_145839_a(final NBTTagCompound compound)
    {
        super.func_145839_a(compound);
        
        type = compound.func_74765_d(CHESTTYPE);
        // Rebuilt from the stored type before reading items, so the handler has the size that was
        // saved.
        itemStackHandler = new ItemHandler(type == 0 ? 54 : (type == 1 ? 81 : 108), this);
        itemStackHandler.deserializeNBT(compound.func_74775_l(ITEMSTACKHANDLER));
        this.setOwnerIdentifier(compound.func_186857_a(OWNER));
        
        this.isLocked = compound.func_74767_n(LOCKED);
        
    }

    public UUID getOwnerIdentifier() {
        return owner;
    }

    public void setOwnerIdentifier(UUID identifier) {
        this.owner = identifier;
    }

    @Override
    public boolean isLocked() {
        return this.isLocked;
    }

    public void setLocked(boolean locked) {
        this.isLocked = locked;
    }
    
}
