/*
 * Container for a TileAccumulator with one fuel slot at index 0 over the tile's allHandler,
 * followed by the player inventory.
 */
package tornetro.finestuff.containers;

import tornetro.finestuff.slots.HandlerFuelSlot;
import tornetro.finestuff.tiles.TileAccumulator;
import tornetro.satako.Container2;
import tornetro.satako.Tools;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ContainerAccumulator extends Container2
{
	public ContainerAccumulator(TileAccumulator generator, EntityPlayer player)
	{
		func_75146_a(new HandlerFuelSlot(generator.allHandler, 0, 75, 3));

		addPlayerInventory(player, 3, 39);
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer playerIn, int index)
	{
		// Shift-clicks from player slots first try to move stacks with a positive fuel value into
		// slot 0. A failed merge returns empty, while a successful merge or a non-fuel stack falls
		// through to the parent.
		if(index > 0)
		{
			ItemStack stack = func_75139_a(index).func_75211_c();
			if (Tools.getFuelValue(stack)>0)
			{
				if (!this.func_75135_a(stack, 0, 1, false))
				{
					return ItemStack.field_190927_a;
				}
			}
		}
		return super.func_82846_b(playerIn, index);
	}
}
