// Stand-in for the satako library: a slot over an item handler that players can always take from.
package tornetro.satako;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class ItemHandlerSlot extends SlotItemHandler {

	public ItemHandlerSlot(IItemHandler handler, int index, int x, int y) {
		super(handler, index, x, y);
	}

	@Override
	public boolean func_82869_a(EntityPlayer player) {
		return true;
	}
}
