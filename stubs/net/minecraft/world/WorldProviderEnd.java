// Stand-in for Minecraft 1.12.2: the end dimension.
package net.minecraft.world;

/**
 * Unlike the game's end provider, this keeps no dragon fight manager or end chunk generator.
 */
public class WorldProviderEnd extends WorldProvider {
	@Override
	public DimensionType func_186058_p() {
		return DimensionType.THE_END;
	}

	@Override
	public boolean func_76569_d() {
		return false;
	}

	@Override
	public int func_76557_i() {
		return 50;
	}
}
