/*
 * A slot over the remote activator's upgradeHandler that accepts only FT.linkProvider items and
 * reports FT.maximumLinks as its limit, whatever the stack.
 */
package tornetro.finestuff.slots;

import tornetro.finestuff.FT;
import tornetro.finestuff.tiles.TileRemoteActivator;
import tornetro.satako.ItemHandlerSlot;

import net.minecraft.item.ItemStack;

public class SlotRemoterProvider extends ItemHandlerSlot {

	public SlotRemoterProvider(TileRemoteActivator inventory, int index, int xPosition, int yPosition) {
		super(inventory.upgradeHandler, index, xPosition, yPosition);
	}
	
	/**
	 * Both limit overrides read the static FT.maximumLinks on each call, so a changed setting
	 * takes effect without recreating the slot.
	 */
	@Override
	public int func_178170_b(ItemStack stack)
    {
        return FT.maximumLinks;
    }

	@Override
	public int func_75219_a()
    {
        return FT.maximumLinks;
    }
	
	@Override
    public boolean func_75214_a(ItemStack stack)
    {
        return stack.func_77973_b() == FT.linkProvider;
    }
	
}
