// Stand-in for Minecraft 1.12.2: a container that can be locked with a code.
package net.minecraft.world;

import net.minecraft.inventory.IInventory;

public interface ILockableContainer extends IInventory, IInteractionObject {
}
