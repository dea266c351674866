// Stand-in for Forge 1.12.2: an object that can live in a Forge registry under a registry name.
package net.minecraftforge.registries;

import javax.annotation.Nullable;

import com.google.common.reflect.TypeToken;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

public interface IForgeRegistryEntry<V>
{
	V setRegistryName(ResourceLocation name);

	@Nullable
	ResourceLocation getRegistryName();

	Class<V> getRegistryType();

	@SuppressWarnings({"serial", "unchecked"})
	public static abstract class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T>
	{
		private final TypeToken<T> token = new TypeToken<T>(getClass())
		{
		};
		private ResourceLocation registryName = null;

		public final T setRegistryName(String name)
		{
			if (getRegistryName() != null)
				throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + getRegistryName());
			int index = name.lastIndexOf(':');
			// Unlike Forge, nothing warns when a given prefix differs from the active mod's id.
			String prefix = index == -1 ? Loader.instance().standinActiveModId() : name.substring(0, index);
			this.registryName = new ResourceLocation(prefix, index == -1 ? name : name.substring(index + 1));
			return (T) this;
		}

		public final T setRegistryName(ResourceLocation name)
		{
			return setRegistryName(name.toString());
		}

		public final T setRegistryName(String modID, String name)
		{
			return setRegistryName(modID + ":" + name);
		}

		@Nullable
		public final ResourceLocation getRegistryName()
		{
			return registryName;
		}

		public final Class<T> getRegistryType()
		{
			return (Class<T>) token.getRawType();
		}
	}
}
