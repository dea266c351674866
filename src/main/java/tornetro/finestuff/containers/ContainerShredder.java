/*
 * Shows the shredder's input slot and two reserved slots above the player inventory and routes
 * shift-clicks. Container slot 0 is handler index 0, slot 1 is handler index 3 and slot 2 is
 * handler index 2. Merge ranges therefore use container indices, not handler indices.
 */
package tornetro.finestuff.containers;

import tornetro.finestuff.FT;
import tornetro.finestuff.slots.ReservedItemHandlerSlot;
import tornetro.finestuff.slots.ShredderInputSlot;
import tornetro.finestuff.tiles.TileShredder;
import tornetro.satako.Container2;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ContainerShredder extends Container2{

	public ContainerShredder(TileShredder shredder, EntityPlayer player) {
		func_75146_a(new 		ShredderInputSlot(	shredder.shredderItemHandler, 0,	20, 	20));
		func_75146_a(new			ReservedItemHandlerSlot(shredder.shredderItemHandler, 3,		126, 	20));
		func_75146_a(new			ReservedItemHandlerSlot(shredder.shredderItemHandler, 2,		126, 	40));
		addPlayerInventory(player, 3, 90);
	}
	
	@Override
	public ItemStack func_82846_b(EntityPlayer playerIn, int index){
		Slot clickedSlot = field_75151_b.get(index);
		if(clickedSlot.func_75216_d()){
			ItemStack clickedStack = clickedSlot.func_75211_c();
			Item clickedItem = clickedStack.func_77973_b();
			if(index < 3 && index >= 0){
				// Machine stacks go to the player's slots 3–38, filled from the end.
				if(!this.func_75135_a(clickedStack, 3, 39, true)){
					return ItemStack.field_190927_a;
				}
			}
			else if(clickedItem == Items.field_151120_aE  || (FT.RFTools && clickedItem == Item.func_150898_a(FT.dimensionShardOre))){
				if(!this.func_75135_a(clickedStack, 0, 1, false))
					return ItemStack.field_190927_a;
			}
			else if(clickedItem == FT.bagasse){
				// Bagasse goes to container slot 2, the reserved slot backed by handler index 2.
				if(!this.func_75135_a(clickedStack, 2, 3, false))
					return ItemStack.field_190927_a;
			}
			else if(clickedItem == Items.field_151102_aT){
				if(!this.func_75135_a(clickedStack, 3, 4, false))
					return ItemStack.field_190927_a;
			}
			
		}
		return super.func_82846_b(playerIn, index);
	}
	
}
