// Stand-in for Forge 1.12.2: the concrete registry: names and numeric ids in registration order, removable entries.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V>
{
	private final Class<V> superType;
	private final ResourceLocation defaultKey;
	private final Map<ResourceLocation, V> names = new LinkedHashMap<ResourceLocation, V>();
	private final Map<V, ResourceLocation> keys = new IdentityHashMap<V, ResourceLocation>();
	private final Map<Integer, V> byId = new HashMap<Integer, V>();
	private final Map<ResourceLocation, Integer> ids = new HashMap<ResourceLocation, Integer>();
	private int nextId = 0;

	/** Stand-in constructor: the registry's entry type and the key of its default value (or null). */
	public ForgeRegistry(Class<V> superType, @Nullable ResourceLocation defaultKey)
	{
		this.superType = superType;
		this.defaultKey = defaultKey;
	}

	@Override
	public Class<V> getRegistrySuperType()
	{
		return superType;
	}

	@Override
	public void register(V value)
	{
		if (value == null)
			throw new NullPointerException("Can't add null-object to the registry.");
		ResourceLocation key = value.getRegistryName();
		if (key == null)
			throw new NullPointerException("Can't use a null-name for the registry, object " + value + ".");
		// Registering the same object twice under the same name throws here, while Forge only logs
		// a warning and keeps the entry.
		ResourceLocation oldKey = keys.get(value);
		if (oldKey != null)
			throw new IllegalArgumentException("The object " + value + " has been registered twice, using the names " + oldKey + " and " + key + ".");
		V old = names.get(key);
		Integer id;
		if (old != null)
		{
			keys.remove(old);
			id = ids.get(key);
		}
		else
		{
			id = nextId++;
			ids.put(key, id);
		}
		names.put(key, value);
		keys.put(value, key);
		byId.put(id, value);
	}

	@Override
	@SafeVarargs
	public final void registerAll(V... values)
	{
		for (V value : values)
			register(value);
	}

	@Override
	public boolean containsKey(ResourceLocation key)
	{
		return names.containsKey(key);
	}

	@Override
	public boolean containsValue(V value)
	{
		return keys.containsKey(value);
	}

	@Override
	@Nullable
	public V getValue(ResourceLocation key)
	{
		V value = names.get(key);
		return value == null && defaultKey != null ? names.get(defaultKey) : value;
	}

	@Override
	@Nullable
	public ResourceLocation getKey(V value)
	{
		ResourceLocation key = keys.get(value);
		return key == null && defaultKey != null ? defaultKey : key;
	}

	@Override
	public Set<ResourceLocation> getKeys()
	{
		return Collections.unmodifiableSet(names.keySet());
	}

	@Override
	@Deprecated
	public List<V> getValues()
	{
		return Collections.unmodifiableList(new ArrayList<V>(names.values()));
	}

	@Override
	public Collection<V> getValuesCollection()
	{
		return Collections.unmodifiableCollection(names.values());
	}

	@Override
	public Iterator<V> iterator()
	{
		return getValues().iterator();
	}

	public int getID(V value)
	{
		ResourceLocation key = keys.get(value);
		if (key == null && defaultKey != null)
			key = defaultKey;
		Integer id = key == null ? null : ids.get(key);
		return id == null ? -1 : id;
	}

	public int getID(ResourceLocation name)
	{
		Integer id = ids.get(name);
		return id == null ? -1 : id;
	}

	@Nullable
	public V getValue(int id)
	{
		V value = byId.get(id);
		return value == null && defaultKey != null ? names.get(defaultKey) : value;
	}

	/**
	 * Removal is always allowed here, while Forge throws UnsupportedOperationException for a
	 * registry not built as modifiable.
	 */
	@Nullable
	public V remove(ResourceLocation key)
	{
		V value = names.remove(key);
		if (value != null)
		{
			keys.remove(value);
			Integer id = ids.remove(key);
			if (id != null)
				byId.remove(id);
		}
		return value;
	}
}
