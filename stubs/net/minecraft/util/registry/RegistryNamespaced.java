// Stand-in for Minecraft 1.12.2: a registry with names and numeric ids.
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class RegistryNamespaced<K, V> extends RegistrySimple<K, V> {
	protected final Map<V, K> field_148758_b = new IdentityHashMap<V, K>();
	private final Map<V, Integer> idsByValue = new IdentityHashMap<V, Integer>();
	private final Map<Integer, V> valuesById = new HashMap<Integer, V>();

	public void func_177775_a(int id, K key, V value) {
		V old = valuesById.get(id);
		if (old != null) {
			idsByValue.remove(old);
		}
		valuesById.put(id, value);
		idsByValue.put(value, id);
		this.func_82595_a(key, value);
	}

	@Override
	public void func_82595_a(K key, V value) {
		super.func_82595_a(key, value);
		field_148758_b.put(value, key);
		// Gives a value without an id the lowest unused id, counting from 0; Minecraft's putObject
		// assigns none, so its id lookup answers -1.
		if (!idsByValue.containsKey(value)) {
			int id = 0;
			while (valuesById.containsKey(id)) {
				id++;
			}
			valuesById.put(id, value);
			idsByValue.put(value, id);
		}
	}

	@Nullable
	public K func_177774_c(V value) {
		return field_148758_b.get(value);
	}

	public int func_148757_b(@Nullable V value) {
		Integer id = idsByValue.get(value);
		return id == null ? -1 : id;
	}

	@Nullable
	public V func_148754_a(int id) {
		return valuesById.get(id);
	}
}
