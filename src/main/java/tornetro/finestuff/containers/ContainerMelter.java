/*
 * Pairs one slot from the magma melter's block handler with the player inventory and routes
 * shift-clicks between the two.
 */
package tornetro.finestuff.containers;

import tornetro.finestuff.tiles.TileMagmaMelter;
import tornetro.satako.Container2;
import tornetro.satako.ItemHandlerSlot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ContainerMelter extends Container2{
	
	public ContainerMelter(TileMagmaMelter melter, EntityPlayer player) {
		func_75146_a(new ItemHandlerSlot(melter.blockHandler, 0, 6, 20));
		addPlayerInventory(player, 3, 60);
	}
	
	@Override
	public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
		ItemStack stack = func_75139_a(index).func_75211_c();
		if(!stack.func_190926_b()){
			if(index == 0){
				// Container slot 0 is the melter and slots 1 through 36 belong to the player, so
				// the exclusive end is 37.
				if(!this.func_75135_a(stack, 1, 36+1, false))
					return ItemStack.field_190927_a;
			} else {
				// From the player side, only the item form of one specific block is merged into
				// slot 0.
				if(stack.func_77973_b() == Item.func_150898_a(Blocks.field_189877_df) && !this.func_75135_a(stack, 0, 1, false))
					return ItemStack.field_190927_a;
			}
			
		}
		return super.func_82846_b(playerIn, index);
	}
	
	
}
