// Stand-in for Minecraft 1.12.2: the village generator.
package net.minecraft.world.gen.structure;

public class MapGenVillage extends MapGenStructure {
	@Override
	public String func_143025_a() {
		return "Village";
	}
}
