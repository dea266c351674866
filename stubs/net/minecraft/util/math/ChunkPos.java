// Stand-in for Minecraft 1.12.2: a chunk column position.
package net.minecraft.util.math;

public class ChunkPos {
	public final int field_77276_a;
	public final int field_77275_b;

	public ChunkPos(int x, int z) {
		this.field_77276_a = x;
		this.field_77275_b = z;
	}

	public ChunkPos(BlockPos pos) {
		this(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ChunkPos)) {
			return false;
		}
		ChunkPos c = (ChunkPos) other;
		return field_77276_a == c.field_77276_a && field_77275_b == c.field_77275_b;
	}

	@Override
	public int hashCode() {
		int i = 1664525 * field_77276_a + 1013904223;
		int j = 1664525 * (field_77275_b ^ -559038737) + 1013904223;
		return i ^ j;
	}

	@Override
	public String toString() {
		return "[" + field_77276_a + ", " + field_77275_b + "]";
	}
}
