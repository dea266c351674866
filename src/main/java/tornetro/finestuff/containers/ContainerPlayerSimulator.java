/*
 * Shows the simulator's 36-slot inventory and its right-hand slot above the player inventory.
 * Container indices 0–35 are the simulator grid, 36 is the right hand and 37 onward belong to the
 * player. Shift-clicks from the simulator side go to the player, and anything from the player goes
 * to the right-hand slot.
 */
package tornetro.finestuff.containers;

import tornetro.finestuff.FT;
import tornetro.finestuff.tiles.TilePlayerSimulator;
import tornetro.satako.Container2;
import tornetro.satako.ItemHandlerSlot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerPlayerSimulator extends Container2{
	
	public ContainerPlayerSimulator(EntityPlayer entityPlayer, TilePlayerSimulator tilePlayerSimulator){
		int index = 0;
		
		for(int i = 0; i < 4; ++i){
			for(int j = 0; j < 9; ++j){
				func_75146_a(new ItemHandlerSlot(tilePlayerSimulator.itemHandler,
						index++, 2+18*j, 18*i));
			}
		}
		
		Slot right = func_75146_a(new ItemHandlerSlot(tilePlayerSimulator.rightHand,
				0, 92, 72));
		
		if(tilePlayerSimulator.func_145831_w().field_72995_K){
			right.setBackgroundLocation(FT.BROWN_SLOT);
		}
		
		addPlayerInventory(entityPlayer, 2, 100);
	}
	
	@Override
	public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
		ItemStack itemStack = func_75139_a(index).func_75211_c();
		
		if(index >= 0 && index <= 36){
			if(!this.func_75135_a(itemStack, 37, field_75151_b.size(), false))
				return ItemStack.field_190927_a;
		} else {
			// Player stacks are offered only to the right-hand slot at index 36, never to the
			// grid.
			if(!this.func_75135_a(itemStack, 36, 37, false))
				return ItemStack.field_190927_a;
		}
		
		return super.func_82846_b(playerIn, index);
	}
	
	
	
}
