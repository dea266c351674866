// Stand-in for Minecraft 1.12.2: what kind of dimension a world is.
package net.minecraft.world;

public abstract class WorldProvider {
	protected World field_76579_a;
	private int dimensionId;

	public final void func_76558_a(World worldIn) {
		this.field_76579_a = worldIn;
	}

	public abstract DimensionType func_186058_p();

	public boolean func_76569_d() {
		return true;
	}

	public int func_76557_i() {
		// Fixed 64 here; the real provider gives 4 on flat worlds.
		return 64;
	}

	public int getDimension() {
		return dimensionId;
	}

	public void setDimension(int dim) {
		this.dimensionId = dim;
	}

	/** Stand-in: the provider of a dimension id (unknown ids get an overworld-like provider). */
	static WorldProvider standinCreate(int dimension) {
		WorldProvider provider;
		DimensionType type = null;
		for (DimensionType t : DimensionType.values()) {
			if (t.func_186068_a() == dimension) {
				type = t;
			}
		}
		provider = type == null ? new WorldProviderSurface() : type.func_186070_d();
		provider.setDimension(dimension);
		return provider;
	}
}
