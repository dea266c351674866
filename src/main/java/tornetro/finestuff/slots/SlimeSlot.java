/*
 * A slot over the slime generator's extractorItemHandler at the given index that accepts a stack
 * only when its item is Items.field_151123_aH and refuses every other item.
 */
package tornetro.finestuff.slots;

import tornetro.finestuff.tiles.TileSlimeGenerator;
import tornetro.satako.ItemHandlerSlot;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class SlimeSlot extends ItemHandlerSlot {

	public SlimeSlot(TileSlimeGenerator inventoryIn, int index, int xPosition, int yPosition) {
		super(inventoryIn.extractorItemHandler, index, xPosition, yPosition);
	}
	
	@Override
    public boolean func_75214_a(ItemStack stack)
    {
        return stack.func_77973_b() == Items.field_151123_aH;
    }

}
