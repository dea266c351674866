/*
 * Container over the WEST item handler of a bag stack. It has 36 slots in 9 columns by 4 rows,
 * then the player inventory, added with FT.fineBag locked. The ChestContainer annotation registers
 * it with Inventory Tweaks with its buttons hidden.
 */
package tornetro.finestuff.containers;

import tornetro.finestuff.FT;
import tornetro.satako.Container2;
import tornetro.satako.ItemHandlerSlot;

import invtweaks.api.container.ChestContainer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

@ChestContainer(showButtons=false)
public class ContainerFineBag extends Container2 {
    public ContainerFineBag(ItemStack bag, EntityPlayer player) {

        int index=0;
        IItemHandler itemHandler = bag.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.WEST);
        for (int i = 0; i < 9; i++) {
            for (int j=0; j<4; j++) {
                // The index advances down each column first, giving index = i*4 + j. For example,
                // i=2 and j=1 give index 9 at x 40, y 22.
                ItemHandlerSlot itemHandlerSlot = new ItemHandlerSlot(itemHandler, index++, 4 + i * 18, 4 + 18*j);
                func_75146_a(itemHandlerSlot);
            }
        }
        addPlayerInventoryWithLockedItem(1, 100, player, FT.fineBag);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
    	ItemStack stack = func_75139_a(index).func_75211_c();
		if(index>=0 && index<36)
		{
			// Bag slots 0 to 35 merge into the player range 36 to 71, and player slots merge back
			// into 0 to 35. A failed merge returns empty.
			if(!func_75135_a(stack, 36, 72, false))
				return ItemStack.field_190927_a;
		}
		else if(index>35 && index<this.field_75151_b.size())
		{
			if(!func_75135_a(stack, 0, 36, false))
				return ItemStack.field_190927_a;
		}
		return super.func_82846_b(playerIn, index);
    }

}
