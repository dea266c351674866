// Stand-in for Minecraft 1.12.2: the stronghold generator.
package net.minecraft.world.gen.structure;

public class MapGenStronghold extends MapGenStructure {
	@Override
	public String func_143025_a() {
		return "Stronghold";
	}
}
