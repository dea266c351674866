// Stand-in for Forge 1.12.2: an item handler whose slots can be set directly.
package net.minecraftforge.items;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler
{
	void setStackInSlot(int slot, @Nonnull ItemStack stack);
}
