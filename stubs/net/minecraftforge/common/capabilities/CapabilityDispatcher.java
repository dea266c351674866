// Stand-in for Forge 1.12.2: the providers attached to one object, asked in turn and saved by key.
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.INBTSerializable;

public final class CapabilityDispatcher implements ICapabilitySerializable<NBTTagCompound>
{
	private final List<ICapabilityProvider> caps = new ArrayList<ICapabilityProvider>();
	private final List<String> names = new ArrayList<String>();

	public CapabilityDispatcher(Map<ResourceLocation, ICapabilityProvider> list, @Nullable ICapabilityProvider parent)
	{
		if (parent != null)
		{
			caps.add(parent);
			// The parent gets a null name, so serializeNBT never saves it and deserializeNBT never
			// loads it. Forge saves a serializable parent under the key "Parent".
			names.add(null);
		}
		for (Map.Entry<ResourceLocation, ICapabilityProvider> e : list.entrySet())
		{
			caps.add(e.getValue());
			names.add(e.getKey().toString());
		}
	}

	@Override
	public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing)
	{
		for (ICapabilityProvider p : caps)
			if (p.hasCapability(capability, facing))
				return true;
		return false;
	}

	@Override
	@Nullable
	public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
	{
		for (ICapabilityProvider p : caps)
		{
			T ret = p.getCapability(capability, facing);
			if (ret != null)
				return ret;
		}
		return null;
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public NBTTagCompound serializeNBT()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		for (int i = 0; i < caps.size(); i++)
		{
			ICapabilityProvider p = caps.get(i);
			if (names.get(i) != null && p instanceof INBTSerializable)
			{
				NBTBase tag = ((INBTSerializable) p).serializeNBT();
				if (tag != null)
					nbt.func_74782_a(names.get(i), tag);
			}
		}
		return nbt;
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void deserializeNBT(NBTTagCompound nbt)
	{
		for (int i = 0; i < caps.size(); i++)
		{
			ICapabilityProvider p = caps.get(i);
			String name = names.get(i);
			if (name != null && p instanceof INBTSerializable && nbt.func_74764_b(name))
				((INBTSerializable) p).deserializeNBT(nbt.func_74781_a(name));
		}
	}

	public boolean areCompatible(@Nullable CapabilityDispatcher other)
	{
		if (other == null)
			return names.isEmpty() || serializeNBT().func_82582_d();
		return serializeNBT().equals(other.serializeNBT());
	}
}
