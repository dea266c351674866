// Stand-in for Forge 1.12.2: the item handler capability and its NBT storage.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

public class CapabilityItemHandler
{
	public static Capability<IItemHandler> ITEM_HANDLER_CAPABILITY = new Capability<IItemHandler>(IItemHandler.class.getName(), new Capability.IStorage<IItemHandler>()
	{
		@Override
		public NBTBase writeNBT(Capability<IItemHandler> capability, IItemHandler instance, EnumFacing side)
		{
			NBTTagList nbtTagList = new NBTTagList();
			int size = instance.getSlots();
			for (int i = 0; i < size; i++)
			{
				ItemStack stack = instance.getStackInSlot(i);
				if (!stack.func_190926_b())
				{
					NBTTagCompound itemTag = new NBTTagCompound();
					itemTag.func_74768_a("Slot", i);
					stack.func_77955_b(itemTag);
					nbtTagList.func_74742_a(itemTag);
				}
			}
			return nbtTagList;
		}

		@Override
		public void readNBT(Capability<IItemHandler> capability, IItemHandler instance, EnumFacing side, NBTBase base)
		{
			if (!(instance instanceof IItemHandlerModifiable))
				throw new RuntimeException("IItemHandler instance does not implement IItemHandlerModifiable");
			IItemHandlerModifiable itemHandlerModifiable = (IItemHandlerModifiable) instance;
			NBTTagList tagList = (NBTTagList) base;
			for (int i = 0; i < tagList.func_74745_c(); i++)
			{
				NBTTagCompound itemTags = tagList.func_150305_b(i);
				int j = itemTags.func_74762_e("Slot");
				if (j >= 0 && j < instance.getSlots())
					itemHandlerModifiable.setStackInSlot(j, new ItemStack(itemTags));
			}
		}
	}, ItemStackHandler::new);

}
