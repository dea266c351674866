// Stand-in for Minecraft 1.12.2: the known dimension types.
package net.minecraft.world;

public enum DimensionType {
	OVERWORLD(0, "overworld", "", WorldProviderSurface.class),
	NETHER(-1, "the_nether", "_nether", WorldProviderHell.class),
	THE_END(1, "the_end", "_end", WorldProviderEnd.class);

	private final int id;
	private final String name;
	private final Class<? extends WorldProvider> clazz;

	/**
	 * suffixIn is dropped; Minecraft keeps it and returns it from getSuffix.
	 */
	DimensionType(int idIn, String nameIn, String suffixIn, Class<? extends WorldProvider> clazzIn) {
		this.id = idIn;
		this.name = nameIn;
		this.clazz = clazzIn;
	}

	public int func_186068_a() {
		return id;
	}

	public String func_186065_b() {
		return name;
	}

	public WorldProvider func_186070_d() {
		try {
			return clazz.newInstance();
		} catch (Exception e) {
			throw new Error("Could not create new dimension", e);
		}
	}
}
