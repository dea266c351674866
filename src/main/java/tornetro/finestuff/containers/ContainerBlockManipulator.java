/*
 * Container for two upgrade slots stored on the player's func_184614_ca stack. The constructor
 * loads a two-slot BreakerHandler from that stack's Upgrades tag, or gives the stack an empty tag
 * when it has none. It then adds slots 0 and 1, followed by the player inventory. Edits live only
 * in the handler until func_75134_a writes them back under Upgrades when the container closes.
 */
package tornetro.finestuff.containers;

import tornetro.finestuff.itemhandlers.BreakerHandler;
import tornetro.satako.Container2;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.items.SlotItemHandler;

public class ContainerBlockManipulator extends Container2
{
	public ItemStack manipulator;
    EntityPlayer entityPlayer;
    BreakerHandler manipulatorHandler;
    
    public static final String UPGRADES= "Upgrades";
	
	public ContainerBlockManipulator(EntityPlayer player)
	{
		manipulator = player.func_184614_ca();
		manipulatorHandler = new BreakerHandler(2, null);
		if (manipulator.func_77978_p() != null) {
			if (manipulator.func_77978_p().func_74764_b(UPGRADES)) {
				manipulatorHandler.deserializeNBT(manipulator.func_77978_p().func_74775_l(UPGRADES));
			}
		} else {
			// Creating the compound here means the write on close finds a tag to store into.
			manipulator.func_77982_d(new NBTTagCompound());
		}
		entityPlayer = player;
		manipulator = player.func_184614_ca();
		SlotItemHandler recordslot = new SlotItemHandler(manipulatorHandler, 0, 3, 3);
		func_75146_a(recordslot);
		// The second slot sits 20 pixels right of the first, at x 23.
		SlotItemHandler rangeslot = new SlotItemHandler(manipulatorHandler, 1, 3+20, 3);
		func_75146_a(rangeslot);
		addPlayerInventory(player, 3, 43);
	}
	@Override
	public void func_75134_a(EntityPlayer playerIn) {
		NBTTagCompound upgrades = manipulatorHandler.serializeNBT();
		// If the stack has lost its tag by close time, the edits are discarded.
		if (manipulator.func_77978_p() != null)
		manipulator.func_77978_p().func_74782_a(UPGRADES, upgrades);
		super.func_75134_a(playerIn);
	}
}
