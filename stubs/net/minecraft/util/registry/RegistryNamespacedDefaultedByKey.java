// Stand-in for Minecraft 1.12.2: a named registry that answers a default value for unknown keys.
package net.minecraft.util.registry;

import javax.annotation.Nullable;

/**
 * The name lookup is not overridden, so an unknown value gives null; Minecraft's defaulted
 * registry answers the default key.
 */
public class RegistryNamespacedDefaultedByKey<K, V> extends RegistryNamespaced<K, V> {
	private final K defaultValueKey;
	private V defaultValue;

	public RegistryNamespacedDefaultedByKey(K defaultValueKeyIn) {
		this.defaultValueKey = defaultValueKeyIn;
	}

	@Override
	public void func_177775_a(int id, K key, V value) {
		if (defaultValueKey.equals(key)) {
			this.defaultValue = value;
		}
		super.func_177775_a(id, key, value);
	}

	@Override
	public void func_82595_a(K key, V value) {
		if (defaultValueKey.equals(key)) {
			this.defaultValue = value;
		}
		super.func_82595_a(key, value);
	}

	@Override
	public V func_82594_a(@Nullable K name) {
		V v = super.func_82594_a(name);
		return v == null ? defaultValue : v;
	}

	@Override
	public V func_148754_a(int id) {
		V v = super.func_148754_a(id);
		return v == null ? defaultValue : v;
	}
}
