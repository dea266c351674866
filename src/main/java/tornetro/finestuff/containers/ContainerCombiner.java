/*
 * Container for a TileCombiner. It has nine ReservedItemHandlerSlots in a 3x3 grid (indices 0 to
 * 8) over inputhandler, an output slot at index 9 over outputhandler, then the player inventory
 * from index 10.
 */
package tornetro.finestuff.containers;

import tornetro.finestuff.slots.ReservedItemHandlerSlot;
import tornetro.finestuff.tiles.TileCombiner;
import tornetro.satako.Container2;
import tornetro.satako.ItemHandlerSlot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ContainerCombiner extends Container2
{
	
	public ContainerCombiner(TileCombiner combiner, EntityPlayer entityPlayer)
	{
		int index= 0;
		for (int i = 0; i < 3; i++)
		{
			for (int j = 0; j < 3; j++)
			{
				// Index runs row by row: for example, i=1 and j=2 give index 5 at x 43, y 40.
				func_75146_a(new ReservedItemHandlerSlot(combiner.inputhandler, index++, 3 + 20 * j, 20 + i * 20));
			}
		}
		func_75146_a(new ItemHandlerSlot(combiner.outputhandler, 0, 103, 40));
		addPlayerInventory(entityPlayer, 3, 90);
	}
	@Override
	public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
		ItemStack stack = func_75139_a(index).func_75211_c();
		if(!stack.func_190926_b())
		if(index<10)
		{
			// Non-empty stacks from container slots are merged into slots 11 through 45 before the
			// parent runs.
			if(!func_75135_a(stack, 11, 46, false))
				return ItemStack.field_190927_a;
		}

		return super.func_82846_b(playerIn, index);
	}
}
