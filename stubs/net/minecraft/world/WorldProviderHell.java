// Stand-in for Minecraft 1.12.2: the nether dimension.
package net.minecraft.world;

public class WorldProviderHell extends WorldProvider {
	@Override
	public DimensionType func_186058_p() {
		return DimensionType.NETHER;
	}

	@Override
	public boolean func_76569_d() {
		return false;
	}
}
