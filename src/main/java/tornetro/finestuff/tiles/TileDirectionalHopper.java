/*
 * Each server tick, moves items from the inventory behind the block to the inventory in front,
 * along the direction stored in the block state. If the filter slots allow an item, each source
 * slot is offered first to matching target stacks and then to the first empty target slot. With no
 * inventory behind but one in front, item entities lying in the space behind are pulled in
 * instead. Capability queries on a side are forwarded to the block in front, with a guard flag
 * stopping loops of hoppers.
 */
package tornetro.finestuff.tiles;

import tornetro.finestuff.blocks.BlockDirectionalHopper;
import tornetro.satako.GeneralTileEntity;
import tornetro.satako.ItemHandler;
import tornetro.satako.Tools;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

public class TileDirectionalHopper extends GeneralTileEntity implements ITickable {
    /**
     * Filter items whose Stacks tag lists up to 18 allowed items; when all slots are empty, every
     * item passes.
     */
    public ItemHandler filters = new ItemHandler(9, this);
    /**
     * Set only while getCapability is forwarding, so a forward that comes back to this hopper
     * stops here.
     */
    private boolean passing;

    @Override
    public void func_73660_a() {
        if(!this.field_145850_b.field_72995_K) {
            EnumFacing direction = this.field_145850_b.func_180495_p(this.func_174877_v()).func_177229_b(BlockDirectionalHopper.DIRECTION);
            // from sits behind, opposite the facing, and into sits in front; each is asked for its
            // handler on the face that touches this hopper.
            TileEntity from = this.field_145850_b.func_175625_s(this.field_174879_c.func_177972_a(direction.func_176734_d()));
            TileEntity into = this.field_145850_b.func_175625_s(this.field_174879_c.func_177972_a(direction));

            if(from != null && from.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY,direction)) {
                if(into != null && into.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, direction.func_176734_d())) {
                    IItemHandler handlerTo = into.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, direction.func_176734_d());
                    IItemHandler handlerFrom = from.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, direction);
                    if(handlerFrom != null && handlerTo != null) {
                        for(int i = 0; i < handlerFrom.getSlots(); i++) {
                            // Simulated pull of up to 64 from slot i, used to decide what may move
                            // before anything is taken.
                            ItemStack itemStack = handlerFrom.extractItem(i, 64, true);
                            if (!itemStack.func_190926_b()) {
                                boolean whiteListed = false;
                                filterSearch:
                                for(ItemStack filter : this.filters.getItems()) {
                                    // Filter items without any tag are skipped, yet they still
                                    // make the filter slots non-empty, so if only such items are
                                    // present nothing passes.
                                    if(filter.func_77978_p() == null) continue;
                                    // A fresh 18-slot handler is filled from each checked filter's
                                    // Stacks tag, and any type match allows the item.
                                    ItemHandler itemHandler = new ItemHandler(18);
                                    itemHandler.deserializeNBT(filter.func_179543_a("Stacks"));
                                    for (ItemStack item : itemHandler.getItems()) {
                                        if (Tools.areItemTypesEqual(itemStack, item)) {
                                            whiteListed = true;
                                            break filterSearch;
                                        }
                                    }
                                }

                                if(whiteListed || this.filters.isEmpty()) {

                                    boolean inserted = false;
                                    // The first pass fills target stacks of the same type, moving
                                    // as much as each accepts.
                                    topUp:
                                    for(int targetSlot = 0; targetSlot < handlerTo.getSlots(); targetSlot++) {
                                        ItemStack targetStack = handlerTo.getStackInSlot(targetSlot);
                                        if(!targetStack.func_190926_b() && Tools.areItemTypesEqual(itemStack, targetStack)) {
                                            ItemStack leftover = handlerTo.insertItem(targetSlot, itemStack, true);
                                            // If the slot takes everything, the real extract and
                                            // insert happen and the search ends.
                                            if(leftover.func_190926_b()) {
                                                inserted = true;
                                                handlerFrom.extractItem(i, itemStack.func_190916_E(), false);
                                                handlerTo.insertItem(targetSlot, itemStack, false);
                                                break topUp;
                                            } else {
                                                // On a partial fit, the amount moved is the
                                                // simulated stack minus the leftover: 40 offered
                                                // with 10 left over moves 30, and itemStack shrinks
                                                // by 30, so the next matching slot is offered only
                                                // 10.
                                                ItemStack toins = itemStack.func_77946_l();
                                                toins.func_190920_e(toins.func_190916_E() - leftover.func_190916_E());
                                                handlerFrom.extractItem(i, toins.func_190916_E(), false);
                                                handlerTo.insertItem(targetSlot, toins, false);
                                                itemStack.func_190918_g(toins.func_190916_E());
                                            }
                                        }
                                    }
                                    // If no slot took the whole stack, the item goes into the
                                    // first empty target slot. All up to 64 moves if it fits,
                                    // otherwise only one item, and none when the slot takes none.
                                    if(!inserted) {
                                        emptySlotSearch:
                                        for(int j = 0; j < handlerTo.getSlots(); j++) {
                                            if(handlerTo.getStackInSlot(j).func_190926_b()) {
                                                // The stack is pulled again in simulation because
                                                // the top-up pass may already have moved part of it.
                                                itemStack = handlerFrom.extractItem(i, 64, true);
                                                ItemStack leftover = handlerTo.insertItem(j,itemStack, true);
                                                if(leftover.func_190926_b()) {
                                                    handlerTo.insertItem(j,handlerFrom.extractItem(i,64, false),false);
                                                } else if(leftover.func_190916_E() < itemStack.func_190916_E()) {
                                                    handlerTo.insertItem(j,handlerFrom.extractItem(i,1, false),false);
                                                }
                                                break emptySlotSearch;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if(into != null && into.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, direction.func_176734_d())) {
                // The box is the full block space behind the hopper; each item entity there is
                // offered to the front handler and removed when the insert reports success.
                List<EntityItem> entityItems = this.field_145850_b.func_72872_a(EntityItem.class, new AxisAlignedBB(this.field_174879_c.func_177972_a(direction.func_176734_d())));
                for(EntityItem entityItem : entityItems) {
                    if(Tools.tryInsertItem(into.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, direction.func_176734_d()), entityItem.func_92059_d())) {
                        entityItem.func_70106_y();
                    }
                }
            }
        }
    }

    @Override
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
        if(capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            // With the block already gone from the world, no direction can be read, so the parent
            // decides.
            if(this.field_145850_b.func_180495_p(this.field_174879_c) == Blocks.field_150350_a.func_176223_P()) {
                return super.hasCapability(capability, facing);
            }
            EnumFacing direction = this.field_145850_b.func_180495_p(this.field_174879_c).func_177229_b(BlockDirectionalHopper.DIRECTION);
            // A null side falls to the parent; a given side reports whether the block in front can
            // take items.
            if (facing != null) {
                TileEntity tileEntity = this.field_145850_b.func_175625_s(this.field_174879_c.func_177972_a(direction));
                if (tileEntity instanceof TileDirectionalHopper) {
                    EnumFacing frontDirection = this.field_145850_b.func_180495_p(this.field_174879_c.func_177972_a(direction)).func_177229_b(BlockDirectionalHopper.DIRECTION);
                    // Two hoppers facing each other refuse each other: this one facing east with a
                    // front hopper facing west gives false, while a front hopper facing east,
                    // north or south gives true.
                    return frontDirection.func_176734_d() != direction;
                }
                // Any other tile in front answers for its face toward this hopper; empty space
                // gives false.
                return tileEntity != null && tileEntity.hasCapability(capability, direction.func_176734_d());
            }
        }
        return super.hasCapability(capability, facing);
    }

    @Nullable
    @Override
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        // Any side given gets the handler of the block in front. This hopper exposes no inventory
        // of its own for items; a chain of hoppers that leads back here gets none.
        if(capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY && facing != null && !this.passing) {
            EnumFacing direction = this.field_145850_b.func_180495_p(this.field_174879_c).func_177229_b(BlockDirectionalHopper.DIRECTION);
            TileEntity tileEntity = this.field_145850_b.func_175625_s(this.field_174879_c.func_177972_a(direction));
            if(tileEntity != null) {
                // The flag is cleared in finally, so it is reset even if the forwarded call
                // throws.
                this.passing = true;
                try {
                    return tileEntity.getCapability(capability,direction.func_176734_d());
                } finally {
                    this.passing = false;
                }
            }
        }
        return super.getCapability(capability, facing);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        compound.func_74782_a("Filters", this.filters.serializeNBT());
        return super.func_189515_b(compound);
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        // Filters are read back from the Filters tag before the parent reads its own data.
        this.filters.deserializeNBT(compound.func_74775_l("Filters"));
        super.func_145839_a(compound);
    }
}
