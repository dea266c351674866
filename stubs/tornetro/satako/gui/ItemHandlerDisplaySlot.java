// Stand-in for the satako library: a display-only slot over an item handler.
package tornetro.satako.gui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class ItemHandlerDisplaySlot extends SlotItemHandler {

	public ItemHandlerDisplaySlot(IItemHandler handler, int index, int x, int y) {
		super(handler, index, x, y);
	}

	@Override
	public boolean func_82869_a(EntityPlayer player) {
		return false;
	}

	@Override
	public boolean func_75214_a(ItemStack stack) {
		return false;
	}
}
