// Stand-in for Forge 1.12.2: something that exposes capabilities per side.
package net.minecraftforge.common.capabilities;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.util.EnumFacing;

public interface ICapabilityProvider
{
	boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing);

	@Nullable
	<T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing facing);
}
