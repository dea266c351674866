// Stand-in for Minecraft 1.12.2: a block state property over (some of) the constants of an enum.
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;

import net.minecraft.util.IStringSerializable;

public class PropertyEnum<T extends Enum<T> & IStringSerializable> extends PropertyHelper<T> {

	private final ImmutableSet<T> allowedValues;
	private final Map<String, T> nameToValue = new HashMap<String, T>();

	protected PropertyEnum(String name, Class<T> valueClass, Collection<T> allowedValues) {
		super(name, valueClass);
		this.allowedValues = ImmutableSet.copyOf(allowedValues);
		for (T t : allowedValues) {
			// A repeated value name is not refused in this stub, and the later value overwrites
			// the earlier one in the lookup; Minecraft throws IllegalArgumentException instead.
			nameToValue.put(t.func_176610_l(), t);
		}
	}

	@Override
	public Collection<T> func_177700_c() {
		return allowedValues;
	}

	@Override
	public Optional<T> func_185929_b(String value) {
		return Optional.fromNullable(nameToValue.get(value));
	}

	@Override
	public String func_177702_a(T value) {
		return value.func_176610_l();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof PropertyEnum && super.equals(o);
	}

	@Override
	public int hashCode() {
		return 31 * super.hashCode() + allowedValues.hashCode();
	}

	public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177709_a(String name, Class<T> clazz) {
		return func_177707_a(name, clazz, Arrays.asList(clazz.getEnumConstants()));
	}

	public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177707_a(String name, Class<T> clazz, Collection<T> values) {
		return new PropertyEnum<T>(name, clazz, values);
	}
}
