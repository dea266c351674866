/*
 * Container for a TileDisenchanter with four handler slots in a row (indices 0 to 3), then the
 * player inventory from index 4. Shift-clicks from slots 1 to 3 go back to the player. From the
 * inventory, enchanted stacks go to slot 0 and items of type Items.field_151122_aG go to slot 1.
 * Anything else, including slot 0 itself, is left to the parent.
 */
package tornetro.finestuff.containers;

import tornetro.finestuff.tiles.TileDisenchanter;
import tornetro.satako.Container2;
import tornetro.satako.ItemHandlerSlot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerDisenchanter extends Container2
{
	TileDisenchanter disenchanter;
	
	public ContainerDisenchanter(TileDisenchanter tileDisenchanter, EntityPlayer entityPlayer)
	{
		disenchanter= tileDisenchanter;
		func_75146_a(new ItemHandlerSlot(tileDisenchanter.handler, 0, 3, 23));
		func_75146_a(new ItemHandlerSlot(tileDisenchanter.handler, 1, 57, 23));
		func_75146_a(new ItemHandlerSlot(tileDisenchanter.handler, 2, 111, 23));
		func_75146_a(new ItemHandlerSlot(tileDisenchanter.handler, 3, 147, 23));
		if(tileDisenchanter.func_145831_w().field_72995_K)
		{
		}
		addPlayerInventory(entityPlayer, 3, 63);
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
		Slot slot = field_75151_b.get(index);
		if(slot.func_75216_d())
		{
			ItemStack stack = slot.func_75211_c();
			// Slot 0 is excluded here, so shift-clicking it relies only on the parent's handling.
			if(index== 1||index==2||index==3)
			{
				if(!func_75135_a(stack, 4, field_75151_b.size(), false))
					return ItemStack.field_190927_a;
			}
			else if(index>3)
			{
				if(stack.func_77948_v())
				{
					if(!func_75135_a(stack, 0, 1, false))
						return ItemStack.field_190927_a;
				}
				else if(stack.func_77973_b() == Items.field_151122_aG)
				{
					// An enchanted stack of this type is caught by the earlier branch and heads
					// for slot 0.
					if(!func_75135_a(stack, 1, 2, false))
						return ItemStack.field_190927_a;
				}
			}
		}
		return super.func_82846_b(playerIn, index);
	}
}
