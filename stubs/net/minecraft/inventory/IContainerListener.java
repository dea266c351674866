// Stand-in for Minecraft 1.12.2: who is told of a container's changed slots (the server player, to send them to its client).
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IContainerListener {
	/** sendSlotContents */
	void func_71111_a(Container containerToSend, int slotInd, ItemStack stack);
}
