/*
 * On the server only, watches the inventory behind this block, one step opposite its facing, and
 * schedules a block update whenever the watched quantity changes. With an item in the single-slot
 * target, the quantity is the total count of items of that type. With target empty, it is the
 * number of free slots. The previous values are saved, so a change is still measured against them
 * after a reload. comparison and sideMode are saved too, though comparison is only stored in this
 * class.
 */
package tornetro.finestuff.tiles;

import tornetro.finestuff.FT;
import tornetro.finestuff.FTTools;
import tornetro.finestuff.blocks.BlockItemCounter;
import tornetro.satako.GeneralTileEntity;
import tornetro.satako.ItemHandler;
import tornetro.satako.Tools;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

public class TileItemCounter extends GeneralTileEntity implements ITickable {

    public enum Mode {
        /**
         * Saved by ordinal, so reordering these constants changes what saved data means.
         */
        EQUAL, LESS, MORE;
    }
    public ItemHandler target = new ItemHandler(1);
    private static final String TARGET_STACK = "Target";
    private static final String COMPARISON_RULE = "Comparison";
    private static final String SIDE_MODE = "Side mode";
    private static final String PREVEMPTYSLOTAMOUNT = "Empty slots";
    private static final String PREVIOUSTARGETITEMCOUNT = "Previous item count";

    /**
     * True asks for the inventory on the facing side first; false, or a side without the
     * capability, falls back to the side-less handler.
     */
    public boolean sideMode = true;

    public Mode comparison = Mode.EQUAL;
    /**
     * Last observed values. Only the one that matches the current mode (target set or empty) is
     * compared and updated each tick.
     */
    private int emptyslotsprevious;
    private int targetItemCountPrevious;

    @Override
    public void func_73660_a() {
        if (!field_145850_b.field_72995_K) {
            ItemStack targetStack = target.getStackInSlot(0);
            IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            EnumFacing facing = state.func_177229_b(BlockItemCounter.DIRECTION);
            TileEntity tileEntity = field_145850_b.func_175625_s(field_174879_c.func_177972_a(facing.func_176734_d()));
            if (tileEntity != null) {
                IItemHandler itemHandler = null;
                // `facing` is the neighbour's face that touches this block, because the neighbour
                // lies in the opposite direction.
                if (sideMode && tileEntity.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, facing)) {
                    itemHandler = tileEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, facing);
                }
                else if (tileEntity.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)) {
                    itemHandler = tileEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
                }
                if (itemHandler != null) {
                    if (!targetStack.func_190926_b()) {
                        int itemsPresent = 0;
                        for (int i = 0; i < itemHandler.getSlots(); i++) {
                            ItemStack stack = itemHandler.getStackInSlot(i);
                            // Counts are summed over every matching slot; for example, slots
                            // holding 40 and 24 of the target item give 64.
                            if (Tools.areItemTypesEqual(stack, targetStack)) {
                                itemsPresent += stack.func_190916_E();
                            }
                        }
                        // An update is scheduled only on a change: if the previous count was 64
                        // and it is now 63, 63 is stored and one update with delay 1 is queued.
                        if (itemsPresent != targetItemCountPrevious) {
                            targetItemCountPrevious = itemsPresent;
                            field_145850_b.func_175684_a(field_174879_c, FT.itemCounter, 1);
                        }

                    }
                    else {
                        // This path is used when no target item is set; it tracks free slots in
                        // place of an item count.
                        int freeslots = FTTools.countFreeSlots(itemHandler);
                        if (freeslots != emptyslotsprevious) {
                            emptyslotsprevious = freeslots;
                            field_145850_b.func_175684_a(field_174879_c, FT.itemCounter, 1);
                        }
                    }
                }
            }
        }
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        compound.func_74782_a(TARGET_STACK, target.serializeNBT());
        compound.func_74777_a(COMPARISON_RULE, (short) comparison.ordinal());
        compound.func_74757_a(SIDE_MODE, this.sideMode);
        compound.func_74768_a(PREVIOUSTARGETITEMCOUNT, this.targetItemCountPrevious);
        compound.func_74768_a(PREVEMPTYSLOTAMOUNT, this.emptyslotsprevious);
        return super.func_189515_b(compound);
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        // A fresh one-slot handler replaces the old one before the saved stack is loaded into it.
        this.target = new ItemHandler(1);
        this.target.deserializeNBT(compound.func_74775_l(TARGET_STACK));
        this.targetItemCountPrevious = compound.func_74762_e(PREVIOUSTARGETITEMCOUNT);
        // The stored short indexes Mode.values(); a missing tag reads as 0, which gives EQUAL.
        this.comparison = Mode.values()[compound.func_74765_d(COMPARISON_RULE)];
        this.emptyslotsprevious = compound.func_74762_e(PREVEMPTYSLOTAMOUNT);
        this.sideMode = compound.func_74767_n(SIDE_MODE);
        super.func_145839_a(compound);
    }
}
