package tornetro.finestuff.containers;

import tornetro.finestuff.basics.ItemHandlerContainer;
import tornetro.finestuff.tiles.TileStrongChest;
import tornetro.satako.ItemHandlerSlot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * The box's slots, 9 to a row (12 for the largest box), followed by the player inventory.
 */
public class ContainerStrongChest extends ItemHandlerContainer {
	private int boxSlots;

	/**
	 * Box slots start at (4,4) on an 18-pixel grid, with 12 columns for type 2 and 9 otherwise.
	 */
	public ContainerStrongChest(TileStrongChest chest, EntityPlayer player) {
		super(chest);
		boxSlots = chest.itemStackHandler.getSlots();
		int columns = chest.type == 2 ? 12 : 9;
		for (int i = 0; i < boxSlots; i++) {
			func_75146_a(new ItemHandlerSlot(chest.itemStackHandler, i, 4 + (i % columns) * 18, 4 + (i / columns) * 18));
		}
		// The player inventory is centred under the box slots.
		addPlayerInventory(player, 4 + (columns - 9) * 9, 14 + (boxSlots / columns) * 18);
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
		// Player slots are added after all box slots, so boxSlots is the first player index. If a
		// merge fails, the empty stack is returned and nothing moves; otherwise the parent
		// finishes the transfer.
		ItemStack stack = func_75139_a(index).func_75211_c();
		// Box slots shift into the player slots, player slots shift into the box.
		if (index < boxSlots) {
			if (!func_75135_a(stack, boxSlots, field_75151_b.size(), false))
				return ItemStack.field_190927_a;
		} else if (!func_75135_a(stack, 0, boxSlots, false))
			return ItemStack.field_190927_a;
		return super.func_82846_b(playerIn, index);
	}
}
