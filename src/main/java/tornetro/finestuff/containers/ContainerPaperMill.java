/*
 * Shows the paper mill's bagasse slot and paper slot above the player inventory and routes
 * shift-clicks. Anything in the two machine slots goes to the player, and bagasse from the player
 * goes back into the bagasse slot.
 */
package tornetro.finestuff.containers;

import tornetro.finestuff.FT;
import tornetro.finestuff.itemhandlers.PaperMillStackHandler;
import tornetro.finestuff.slots.ReservedItemHandlerSlot;
import tornetro.finestuff.slots.ShredderOutputSlot1;
import tornetro.finestuff.tiles.TilePaperMill;
import tornetro.satako.Container2;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ContainerPaperMill extends Container2{

	public ContainerPaperMill(TilePaperMill paperMill, EntityPlayer player) {
		func_75146_a(new ShredderOutputSlot1(paperMill.paperMillStackHandler, PaperMillStackHandler.BAGASSESLOT,	20, 30));
		func_75146_a(new 			ReservedItemHandlerSlot(paperMill.paperMillStackHandler, PaperMillStackHandler.PAPERSLOT, 130, 30));
		addPlayerInventory(player, 3, 90);
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer playerIn, int index){
		Slot clickedSlot = field_75151_b.get(index);
		if(clickedSlot.func_75216_d()){
			ItemStack clickedStack = clickedSlot.func_75211_c();
			Item clickedItem = clickedStack.func_77973_b();
			if(index < 2){
				// The machine slots are container indices 0 and 1. The player's 36 slots are 2–37
				// and are filled from the end.
				if(!this.func_75135_a(clickedStack, 2, 38, true))
					return ItemStack.field_190927_a;
			} else {
				// Only bagasse is routed here; other player stacks fall through to super.
				if(clickedItem == FT.bagasse && !this.func_75135_a(clickedStack, PaperMillStackHandler.BAGASSESLOT, 1, false)){
					return ItemStack.field_190927_a;
				}
			}
			
		}
		return super.func_82846_b(playerIn, index);
	}
}
