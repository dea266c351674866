// Stand-in for Minecraft 1.12.2: a structure generator (structures are not generated here).
package net.minecraft.world.gen.structure;

import net.minecraft.world.gen.MapGenBase;

public abstract class MapGenStructure extends MapGenBase {
	public abstract String func_143025_a();
}
