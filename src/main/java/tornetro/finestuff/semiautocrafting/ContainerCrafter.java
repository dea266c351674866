/*
 * Lays out the crafter's slots and handles clicks on them: nine pattern slots and a result slot
 * that only display items, twenty-seven slots backed by the crafter's component buffer, then the
 * player inventory. Clicking a pattern slot records a one-item copy of the cursor stack, and
 * shift-clicking moves stacks between the buffer and the player inventory.
 */
package tornetro.finestuff.semiautocrafting;

import tornetro.finestuff.FT;
import tornetro.satako.Container2;
import tornetro.satako.ItemHandlerSlot;
import tornetro.satako.gui.ItemHandlerDisplaySlot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.ItemStack;

public class ContainerCrafter extends Container2 {
  private TileCrafter crafter;
  
  public ContainerCrafter(TileCrafter crafter, EntityPlayer player) {
    this.crafter = crafter;
    
    // Slot indices follow the order slots are added: 0-8 pattern grid, 9 result, 10-36 buffer, 37
    // onward player inventory; the index checks in both click methods rely on this order.
    int index = 0;
    for (int i = 0; i < 3; i++) {
      for (int j = 0; j < 3; j++) {
        ItemHandlerDisplaySlot displaySlot = new ItemHandlerDisplaySlot(crafter.pattern, index, 57 + j * 18, 3 + i * 18);
        func_75146_a(displaySlot);
        index++;
      }
    }
    
    ItemHandlerDisplaySlot output = new ItemHandlerDisplaySlot(crafter.pattern, index, 117, 3);
    func_75146_a(output);
    
    index = 0;
    for (int i = 0; i < 3; i++) {
      for (int j = 0; j < 9; j++) {
        ItemHandlerSlot bufferSlot = new ItemHandlerSlot(crafter.componentBuffer, index, 3 + j * 18, 63 + i * 18);
        // The brown slot background is set only on the client side, where slots are drawn.
        if (player.field_70170_p.field_72995_K) {
	        bufferSlot.setBackgroundLocation(FT.BROWN_SLOT);
        }
        func_75146_a(bufferSlot);
        index++;
      }
    }
    
    addPlayerInventory(player, 3, 123);
  }

  // Pattern slots take a single-item copy of the held stack instead of the stack itself
  @Override
  public ItemStack func_184996_a(final int slotId, final int dragType, final ClickType clickTypeIn, final EntityPlayer player)
  {
    // An empty cursor clears the slot. Only a copy is stored, so the cursor stack itself stays in
    // the player's hand, and the normal click handling still runs afterwards.
    if (slotId >= 0 && slotId < 9) {
      ItemStack heldOne = player.field_71071_by.func_70445_o();
      if (heldOne.func_190926_b()) {
        func_75141_a(slotId, ItemStack.field_190927_a);
      } else {
        ItemStack copy = heldOne.func_77946_l();
        copy.func_190920_e(1);
        func_75141_a(slotId, copy);
      }
    }
  
    return super.func_184996_a(slotId, dragType, clickTypeIn, player);
  }

  @Override
  public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
    // Buffer slots 10-36 merge into the player inventory from 37 to the end; player slots merge
    // into the buffer range 10 up to 37, end exclusive. Slot 36 is caught by the first branch, so
    // the second only sees 37 and up, while 0-9 go straight to the parent handling.
    if (index > 9 && index < 37) {
      if (!func_75135_a(field_75151_b.get(index).func_75211_c(), 37, field_75151_b.size(), false)) {
        return ItemStack.field_190927_a;
      }
    } else if (index >= 36) {
      if (!func_75135_a(field_75151_b.get(index).func_75211_c(), 10, 37, false)) {
        return ItemStack.field_190927_a;
      }
    }
    return super.func_82846_b(playerIn, index);
  }
}
