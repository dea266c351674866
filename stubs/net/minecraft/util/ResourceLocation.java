// Stand-in for Minecraft 1.12.2: a namespaced identifier (domain:path).
package net.minecraft.util;

import java.util.Locale;

public class ResourceLocation implements Comparable<ResourceLocation> {
	protected final String field_110626_a;
	protected final String field_110625_b;

	public ResourceLocation(String resourceName) {
		this(splitObjectName(resourceName));
	}

	public ResourceLocation(String resourceDomainIn, String resourcePathIn) {
		this(new String[] {resourceDomainIn, resourcePathIn});
	}

	protected ResourceLocation(int unused, String... resourceName) {
		this(resourceName);
	}

	private ResourceLocation(String[] parts) {
		this.field_110626_a = parts[0] == null || parts[0].isEmpty() ? "minecraft" : parts[0].toLowerCase(Locale.ROOT);
		this.field_110625_b = parts[1].toLowerCase(Locale.ROOT);
	}

	protected static String[] splitObjectName(String toSplit) {
		String[] parts = new String[] {"minecraft", toSplit};
		int i = toSplit.indexOf(':');
		if (i >= 0) {
			parts[1] = toSplit.substring(i + 1);
			if (i > 1) {
				parts[0] = toSplit.substring(0, i);
			}
		}
		return parts;
	}

	public String func_110623_a() {
		return field_110625_b;
	}

	public String func_110624_b() {
		return field_110626_a;
	}

	@Override
	public String toString() {
		return field_110626_a + ':' + field_110625_b;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ResourceLocation)) {
			return false;
		}
		ResourceLocation r = (ResourceLocation) other;
		return field_110626_a.equals(r.field_110626_a) && field_110625_b.equals(r.field_110625_b);
	}

	@Override
	public int hashCode() {
		return 31 * field_110626_a.hashCode() + field_110625_b.hashCode();
	}

	@Override
	public int compareTo(ResourceLocation other) {
		int i = field_110626_a.compareTo(other.field_110626_a);
		if (i == 0) {
			i = field_110625_b.compareTo(other.field_110625_b);
		}
		return i;
	}
}
