/*
 * Finds a place for items among this holder's neighbours. act first empties the `from` handler
 * into an adjacent inventory and then hands over dropStack. If no adjacent inventory takes them,
 * it passes the same request on to an adjacent TileHybridHolder. The `checked` flag marks holders
 * already visited in the current walk so that the chain does not loop back, and each tick update
 * clears it. isPowered is saved and loaded with the block's data.
 */
package tornetro.finestuff.tiles;

import tornetro.satako.Tools;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.apache.commons.lang3.ArrayUtils;

public class TileHybridHolder extends TileHolder {
    /**
     * Only saved and loaded here; nothing in this class changes it otherwise.
     */
    public boolean isPowered = false;
    private final String POWER = "Providing power";
    /**
     * Set on entry to act and cleared in the tick update, so any one holder is entered at most
     * once per walk.
     */
    private boolean checked;

    public boolean act(EnumFacing dontCheck, @Nullable IItemHandler from, ItemStack dropStack) {
        // Marked before any neighbour is called, so a neighbour that forwards back finds this
        // holder already visited and skips it.
        checked = true;
        // removeElement returns the six facings without dontCheck; a null dontCheck leaves all
        // six.
        for (EnumFacing direction : ArrayUtils.removeElement(EnumFacing.field_82609_l, dontCheck)) {
            BlockPos sidepos = this.func_174877_v().func_177972_a(direction);
            TileEntity sidentity = field_145850_b.func_175625_s(sidepos);
            if (sidentity != null) {
                // The opposite face is the neighbour's face that touches this holder.
                if (sidentity.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, direction.func_176734_d())) {
                    IItemHandler into = sidentity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, direction.func_176734_d());
                    if (from != null) {
                        // Each slot is moved only if the target reports that it can take it; a
                        // partial move is not checked here.
                        for (int i = 0; i < from.getSlots(); i++) {
                            ItemStack incoming = from.getStackInSlot(i);
                            if (Tools.canInsertItem(into, incoming)) {
                                ItemStack inc = Tools.tryExtractItems(from, incoming, false);
                                Tools.tryInsertItem(into, inc);
                            }
                        }
                        // If any slot still holds items, act returns false at once: no other side,
                        // no chained holder, and dropStack is not inserted.
                        for (int i = 0; i < from.getSlots(); i++) {
                            if (!from.getStackInSlot(i).func_190926_b()) {
                                return false;
                            }
                        }
                        // dropStack goes in only after `from` is empty; if the target cannot take
                        // it, the loop moves on to the next side.
                        if (Tools.canInsertItem(into, dropStack)) {
                            Tools.tryInsertItem(into, dropStack);
                            return true;
                        }
                    }
                    else if (Tools.canInsertItem(into, dropStack)) {
                        Tools.tryInsertItem(into, dropStack);
                        return true;
                    }
                }
            }
        }
        // Reached only when no directly adjacent inventory accepted the items.
        for (EnumFacing direction : ArrayUtils.removeElement(EnumFacing.field_82609_l, dontCheck)) {
            // Looks on the side of direction and passes the opposite side as the new dontCheck,
            // so the neighbour skips the face touching this holder.
            BlockPos sidepos = this.func_174877_v().func_177972_a(direction);
            TileEntity sidentity = field_145850_b.func_175625_s(sidepos);
            if (sidentity instanceof TileHybridHolder) {
                TileHybridHolder hybridHolder = (TileHybridHolder) sidentity;
                // The first unvisited hybrid neighbour's result is returned even when it is false,
                // so later hybrid neighbours are not tried.
                if (!hybridHolder.checked) {
                    return hybridHolder.act(direction.func_176734_d(), from, dropStack);
                }
            }
        }
        return false;
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        NBTTagCompound supernbt = super.func_189515_b(compound);
        supernbt.func_74757_a(POWER, this.isPowered);
        return supernbt;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        this.isPowered = compound.func_74767_n(POWER);
    }

    @Override
    public void func_73660_a() {
        super.func_73660_a();
        // Runs after the parent's tick; once checked is cleared, a later walk can visit this
        // holder again.
        checked = false;
    }
}
