/*
 * Shows the inventory of a launcher item stack as a 4×9 grid, then adds the player inventory with
 * the launcher item locked. The grid reads the stack's item-handler capability from its east face
 * and assumes at least 36 slots. Shift-clicks move launcher contents to the player, and only
 * accepted ammunition moves from the player into the launcher.
 */
package tornetro.finestuff.containers;

import tornetro.finestuff.FT;
import tornetro.satako.Container2;
import tornetro.satako.ItemHandlerSlot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArrow;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemSplashPotion;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

public class ContainerLauncher extends Container2{
	
	IItemHandler launcherHandler;
	
	public ContainerLauncher(EntityPlayer player, ItemStack launcher) {
		launcherHandler = launcher.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.EAST);
		
		int next = 0;
		
		int rows = 4;
		int columns = 9;
		
		for(int row = 0; row < rows; ++row){
			for(int column = 0; column < columns; ++column){
				// Slot n maps to handler index n in row-major order. For example, row 2, column 4
				// is index 22, at x 75 and y 39.
				ItemHandlerSlot handlerSlot = new ItemHandlerSlot(launcherHandler, next++, 3+column*18, 3+row*18);
				func_75146_a(handlerSlot);
				if(player.field_70170_p.field_72995_K) handlerSlot.setBackgroundLocation(FT.BROWN_SLOT);
			}
		}
		
		addPlayerInventoryWithLockedItem(0, 90, player, FT.launcher);
	}
	
	@Override
	public ItemStack func_82846_b(EntityPlayer playerIn, int index){
		Slot slot = field_75151_b.get(index);
		if(slot.func_75216_d()){
			ItemStack clickedstack = slot.func_75211_c();
			// Indices below the handler's slot count are launcher slots. Their stacks merge into
			// every later index, filling from the end.
			if(index < launcherHandler.getSlots()){
        		if(!this.func_75135_a(clickedstack, launcherHandler.getSlots(),
        				this.field_75151_b.size(), true))
        				return ItemStack.field_190927_a;
        	} else {
        		Item item = clickedstack.func_77973_b();
        		// This condition has no braces and guards the merge below it. Only arrows, splash
        		// potions, two specific items and the item form of one block are pushed into the
        		// launcher; anything else falls through to super.
        		if(item instanceof ItemArrow || item == Items.field_151126_ay || item == Items.field_151086_cn || item instanceof ItemSplashPotion
        				|| item instanceof ItemBlock && ((ItemBlock) item).func_179223_d() == Blocks.field_150335_W
        				)
        		if(!this.func_75135_a(clickedstack, 0, launcherHandler.getSlots(), false))
        			return ItemStack.field_190927_a;
        	}
		}
		return super.func_82846_b(playerIn, index);
	}

}
