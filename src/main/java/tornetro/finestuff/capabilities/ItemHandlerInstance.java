/*
 * Capability provider that puts two item handlers on one stack and persists them together. The bag
 * handler is exposed on WEST and the LauncherHandler on EAST, and other facings get nothing.
 * serializeNBT writes a two-entry list in fixed order, bag first and launcher second.
 * deserializeNBT reads those same indices back, so the order in the two methods must stay matched.
 */
package tornetro.finestuff.capabilities;

import tornetro.finestuff.itemhandlers.LauncherHandler;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

public class ItemHandlerInstance implements ICapabilitySerializable<NBTTagList>
{
	private IItemHandler bag = new BagItemHandler();
	private IItemHandler launcher = new LauncherHandler();

	public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing)
	{
		// A null facing or any facing other than EAST or WEST reports false.
		return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY && (facing == EnumFacing.EAST || facing == EnumFacing.WEST);
	}

	@Nullable
	@Override
	public <T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing facing)
	{
		if(capability==CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
		{
			// Any other facing, including null, yields null, as hasCapability reports.
			if(facing == EnumFacing.EAST)
				return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(launcher);
			else if(facing == EnumFacing.WEST)
				return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(bag);
		}
		return null;
	}

	@Override
	public NBTTagList serializeNBT()
	{
		NBTTagList tagList = new NBTTagList();
		tagList.func_74742_a(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.writeNBT(bag, EnumFacing.WEST));
		tagList.func_74742_a(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.writeNBT(launcher, EnumFacing.EAST));
		return tagList;
	}

	@Override
	public void deserializeNBT(NBTTagList nbt)
	{
		// Index 0 holds the bag and index 1 the launcher, mirroring serializeNBT. An entry that
		// isn't a list is skipped, leaving that handler's current contents in place.
		NBTBase bagTag = nbt.func_179238_g(0);
		if(bagTag instanceof NBTTagList)
			CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.readNBT(bag, EnumFacing.WEST, bagTag);
		
		NBTBase launcherTag = nbt.func_179238_g(1);
		if(launcherTag instanceof NBTTagList)
			CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.readNBT(launcher, EnumFacing.EAST, launcherTag);
	}
}
