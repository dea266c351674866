/*
 * Lets the player edit the filter item held in the main hand through 18 ghost slots. The
 * constructor loads an 18-slot handler from the held stack's "Stacks" sub-compound. Clicks on
 * those slots place a single-count ghost copy of the cursor item without taking it. Closing the
 * container writes the handler back into the same stack's tag. Container slots 0–17 are the ghost
 * grid and the player inventory follows them, so the click range check depends on the grid being
 * added first.
 */
package tornetro.finestuff.containers;

import tornetro.finestuff.FT;
import tornetro.satako.Container2;
import tornetro.satako.ItemHandler;
import tornetro.satako.gui.ItemHandlerDisplaySlot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class ContainerItemFilter extends Container2{
	
	private ItemHandler itemHandler;
	/**
	 * Captured once at construction, and the close handler writes into this same stack object.
	 */
	private ItemStack filter;
	public ContainerItemFilter(EntityPlayer entityPlayer){
		filter = entityPlayer.func_184614_ca();
		itemHandler = new ItemHandler(18);
		itemHandler.deserializeNBT(filter.func_190925_c("Stacks"));
		int id = 0;
		for(int i = 0; i < 2; ++i){
			for(int j = 0; j < 9; ++j){
				// The grid is two rows of nine, 18 pixels apart. For example, id 10 is row 1,
				// column 1, which gives x 21 and y 21.
				ItemHandlerDisplaySlot itemHandlerDisplaySlot = new ItemHandlerDisplaySlot(itemHandler, id++, j*18+3, i*18+3);
				Slot slot = func_75146_a(itemHandlerDisplaySlot);
				if(entityPlayer.field_70170_p.field_72995_K) slot.setBackgroundLocation(FT.BROWN_SLOT);
			}
		}
		addPlayerInventory(entityPlayer, 3, 60);
	}
	
	@Override
	public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, EntityPlayer player){
		if(slotId > -1 && slotId < 18){
			return doPhantomItemBehavior(slotId, dragType, clickTypeIn, player, itemHandler);
		}
		return super.func_184996_a(slotId, dragType, clickTypeIn, player);
	}
	
	
	@Override
	protected ItemStack doPhantomItemBehavior(int slotId, int buttonType, ClickType clickTypeIn,
			EntityPlayer player, IItemHandlerModifiable itemHandler) {
		// The cursor stack is only read. Returning it unchanged means a ghost click never consumes
		// or moves real items.
		ItemStack current = player.field_71071_by.func_70445_o();
		if(current.func_190926_b()){
			itemHandler.setStackInSlot(slotId, ItemStack.field_190927_a);
		} else {
			ItemStack copy = current.func_77946_l();
			copy.func_190920_e(1);
			itemHandler.setStackInSlot(slotId, copy);
		}
		return current;
	}

	@Override
	public void func_75134_a(EntityPlayer playerIn) {
		// Runs before super so the grid's contents are saved into the filter stack's tag when the
		// container closes.
		filter.func_77978_p().func_74782_a("Stacks", itemHandler.serializeNBT());
		super.func_75134_a(playerIn);
	}
}
