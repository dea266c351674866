// Stand-in for Minecraft 1.12.2: an integer block state property over a closed range.
package net.minecraft.block.properties;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;

public class PropertyInteger extends PropertyHelper<Integer> {

	private final ImmutableSet<Integer> allowedValues;

	protected PropertyInteger(String name, int min, int max) {
		super(name, Integer.class);
		if (min < 0) throw new IllegalArgumentException("Min value of " + name + " must be 0 or greater");
		if (max <= min) throw new IllegalArgumentException("Max value of " + name + " must be greater than min (" + min + ")");
		Set<Integer> set = new LinkedHashSet<Integer>();
		for (int i = min; i <= max; i++) set.add(Integer.valueOf(i));
		allowedValues = ImmutableSet.copyOf(set);
	}

	public static PropertyInteger func_177719_a(String name, int min, int max) {
		return new PropertyInteger(name, min, max);
	}

	@Override
	public Collection<Integer> func_177700_c() {
		return allowedValues;
	}

	@Override
	public Optional<Integer> func_185929_b(String value) {
		try {
			Integer i = Integer.valueOf(value);
			return allowedValues.contains(i) ? Optional.of(i) : Optional.<Integer>absent();
		} catch (NumberFormatException e) {
			return Optional.<Integer>absent();
		}
	}

	@Override
	public String func_177702_a(Integer value) {
		return value.toString();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof PropertyInteger && super.equals(o);
	}

	@Override
	public int hashCode() {
		return 31 * super.hashCode() + allowedValues.hashCode();
	}
}
