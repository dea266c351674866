// Stand-in for Minecraft 1.12.2: a chunk column (a view on the world's storage, which is not kept per chunk here).
package net.minecraft.world.chunk;

import net.minecraft.world.World;

public class Chunk {
	private final World world;
	public final int field_76635_g;
	public final int field_76647_h;

	public Chunk(World worldIn, int x, int z) {
		this.world = worldIn;
		this.field_76635_g = x;
		this.field_76647_h = z;
	}
}
