/*
 * Crafts automatically from a stored pattern: on each server tick it looks up the recipe matching
 * the nine pattern slots, puts its output in the tenth, and if the component buffer holds every
 * ingredient and has room for the result, takes the ingredients out and puts the result in. Other
 * blocks reach the buffer through a filtering item handler that accepts only pattern ingredients
 * and gives out only the pattern's result. The buffer and pattern are saved to and loaded from
 * NBT.
 */
package tornetro.finestuff.semiautocrafting;

import tornetro.satako.GeneralTileEntity;
import tornetro.satako.ItemHandler;
import tornetro.satako.Tools;

import java.util.HashSet;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.CapabilityItemHandler;

public class TileCrafter extends GeneralTileEntity implements ITickable {
  ItemHandler componentBuffer = new ItemHandler(27, this);
  /**
   * Slots 0-8 are the 3x3 pattern grid in row order; slot 9 holds the result computed each tick.
   */
  public ItemHandler pattern = new ItemHandler(10, this);

	/**
	 * Scratch grid used only for the recipe lookup; its placeholder container reports every player
	 * as allowed.
	 */
	private InventoryCrafting inventoryCrafting = new InventoryCrafting(new Container() {
    @Override
    public boolean func_75145_c(EntityPlayer playerIn) {
      return true;
    }
  }, 3, 3);

  // Accepts only pattern ingredients and gives out only the pattern's result
  private ItemHandler universalHandler = new ItemHandler(27, this) {
    
    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
      boolean isInputItem = false;
      for (int i = 0; i < 9; i++) {
        ItemStack ingr = pattern.getStackInSlot(i);
        if (Tools.areItemTypesEqual(ingr, stack)) {
          isInputItem = true;
          break;
        }
      }
      if (isInputItem) {
        // Matching items go into the same slot index of the real buffer; anything else comes back
        // unchanged, meaning nothing was inserted.
        return componentBuffer.insertItem(slot, stack, simulate);
      } else {
        return stack;
      }
    }
    
    @Override
    @Nonnull
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
      // A buffer slot can be emptied only if its item type equals the result in pattern slot 9, so
      // ingredients stay in the buffer.
      ItemStack resulting = pattern.getStackInSlot(9);
      if (Tools.areItemTypesEqual(resulting, componentBuffer.getStackInSlot(slot))) {
        return componentBuffer.extractItem(slot, amount, simulate);
      } else {
        return ItemStack.field_190927_a;
      }
    }
  };
  
  
  @Override
  public NBTTagCompound func_189515_b(NBTTagCompound compound) {
    // The Buffer and Pattern keys written here must match the ones read back in func_145839_a.
    NBTTagCompound itembuffer = componentBuffer.serializeNBT();

    compound.func_74782_a("Buffer", itembuffer);
    
  
    NBTTagCompound patternTag = pattern.serializeNBT();
    compound.func_74782_a("Pattern", patternTag);
    
    return super.func_189515_b(compound);
  }
  
  @Override
  public void func_145839_a(NBTTagCompound compound) {
    super.func_145839_a(compound);
  
    componentBuffer.deserializeNBT(compound.func_74775_l("Buffer"));
    pattern.deserializeNBT(compound.func_74775_l("Pattern"));
  }
  
  @Override
  public void func_73660_a() {
    // Skipped on the client world; all crafting happens on the server.
    if (!field_145850_b.field_72995_K) {
      
      
      
      for (int i = 0; i < 9; i++) {
        ItemStack next = pattern.getStackInSlot(i);
        // Each pattern stack is set to a count of one before its copy goes into the grid, so the
        // recipe lookup sees single items.
        next.func_190920_e(1);
        inventoryCrafting.func_70299_a(i, next.func_77946_l());
      }
      IRecipe recipe  = CraftingManager.func_192413_b(inventoryCrafting, func_145831_w());
      // With no matching recipe the result slot is cleared, and the empty result then stops
      // crafting on this tick.
      if (recipe != null) {
        ItemStack output = recipe.func_77571_b();
        pattern.setStackInSlot(9, output);
      } else {
        pattern.setStackInSlot(9, ItemStack.field_190927_a);
      }
  
      ItemStack result = pattern.getStackInSlot(9).func_77946_l();
      if (!result.func_190926_b()) {
        // The set gathers the nine pattern stacks to take from the buffer; empty ones are skipped
        // below.
        HashSet<ItemStack> ins = new HashSet<>(9);
        ins.addAll(pattern.getItems().subList(0, 9));
  
        // Dry run on a copy of the buffer before touching the real one
        ItemHandler tester = new ItemHandler(componentBuffer.getSlots());
        for(int i = 0; i < tester.getSlots(); i++) {
          tester.setStackInSlot(i, componentBuffer.getStackInSlot(i).func_77946_l());
        }
        
        
        // Every ingredient must come out of the copy, and the first failure ends the check.
        boolean canCraft = true;
        for (ItemStack in : ins) {
          if (in.func_190926_b()) continue;
          ItemStack stack = Tools.tryExtractItems(tester, in,false);
          if (stack.func_190926_b()) {
            canCraft = false;
            break;
          }
        }
  
        // The result is inserted only after the ingredients have left the copy, so slots they free
        // count as room: a full buffer can still craft if an ingredient stack runs out.
        if (!Tools.tryInsertItem(tester, result)) {
          canCraft = false;
        }
  
        // The same steps run on the real buffer only after the copy passed, so at most one craft
        // happens per tick and a failed check leaves the buffer as it was.
        if (canCraft) {
          for (ItemStack in : ins) {
            Tools.tryExtractItems(componentBuffer, in, false);
          }
          Tools.tryInsertItem(componentBuffer, result);
        }
      }
    }
  }
  
  @Override
  public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
    // The item handler is reported only for an actual side, though getCapability below returns the
    // filtering handler for a null side as well.
    if ((capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) && (facing != null)) {
      return true;
    }
    return super.hasCapability(capability, facing);
  }
  
  @Nullable
  @Override
  public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
    if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
      // Every side gets the same filtering handler, never the raw buffer or pattern.
      return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(universalHandler);
    }
    return super.getCapability(capability, facing);
  }
}
