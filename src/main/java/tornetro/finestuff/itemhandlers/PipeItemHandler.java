/*
 * Inventory for a TileItemPipe that holds items of one type and records the pair of EnumFacing
 * directions they travel between. Both directions are written to NBT as short ordinals next to the
 * base data and read back from them.
 */
package tornetro.finestuff.itemhandlers;

import tornetro.finestuff.tiles.TileItemPipe;
import tornetro.satako.ItemHandler;
import tornetro.satako.Tools;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;

public class PipeItemHandler extends ItemHandler {
    private EnumFacing from;
    public EnumFacing to;

    private static final String FROM = "From";
    private static final String TO = "To";
    /**
     * The constructor is private, so every outside construction must supply from and to;
     * serializeNBT calls ordinal() on both and would throw on null.
     */
    private PipeItemHandler(int size, @Nullable TileItemPipe owner) {
        super(size, owner);
    }

    public PipeItemHandler(int size, @Nullable TileItemPipe owner, EnumFacing from, EnumFacing to) {
        this(size, owner);
        this.from = from;
        this.to = to;
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        // Only slot 0 is compared, whatever slot is requested: a different item type there refuses
        // the stack, while an empty slot 0 lets anything through to the base insert.
        ItemStack contents = this.getStackInSlot(0);
        if(!contents.func_190926_b() && !Tools.areItemTypesEqual(contents, stack))
                return stack;
        return super.insertItem(slot, stack, simulate);
    }

    @Override
    public NBTTagCompound serializeNBT() {
        NBTTagCompound tag = super.serializeNBT();
        tag.func_74777_a(FROM, (short) this.from.ordinal());
        tag.func_74777_a(TO, (short) this.to.ordinal());
        return tag;
    }

    @Override
    public void deserializeNBT(NBTTagCompound nbt) {
        super.deserializeNBT(nbt);
        // Each stored short indexes EnumFacing.values(), so the order written by ordinal() must
        // match the order read here.
        this.from = EnumFacing.values()[nbt.func_74765_d(FROM)];
        this.to = EnumFacing.values()[nbt.func_74765_d(TO)];
    }

    public EnumFacing getFrom() {
        return from;
    }
}
