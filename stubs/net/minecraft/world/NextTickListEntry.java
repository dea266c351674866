// Stand-in for Minecraft 1.12.2: a scheduled block tick.
package net.minecraft.world;

import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;

public class NextTickListEntry implements Comparable<NextTickListEntry> {
	private static long nextTickEntryID;

	private final Block block;
	public final BlockPos field_180282_a;
	public long field_77180_e;
	public int field_82754_f;
	private final long tickEntryID;

	public NextTickListEntry(BlockPos positionIn, Block blockIn) {
		this.tickEntryID = nextTickEntryID++;
		this.field_180282_a = positionIn.func_185334_h();
		this.block = blockIn;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof NextTickListEntry)) {
			return false;
		}
		NextTickListEntry e = (NextTickListEntry) other;
		// Compares blocks by identity; Minecraft's Block.isEqualTo also accepts associated blocks.
		return field_180282_a.equals(e.field_180282_a) && block == e.block;
	}

	@Override
	public int hashCode() {
		return field_180282_a.hashCode();
	}

	public NextTickListEntry func_77176_a(long scheduledTimeIn) {
		this.field_77180_e = scheduledTimeIn;
		return this;
	}

	public void func_82753_a(int priorityIn) {
		this.field_82754_f = priorityIn;
	}

	@Override
	public int compareTo(NextTickListEntry other) {
		if (field_77180_e < other.field_77180_e) {
			return -1;
		}
		if (field_77180_e > other.field_77180_e) {
			return 1;
		}
		if (field_82754_f != other.field_82754_f) {
			return field_82754_f - other.field_82754_f;
		}
		return Long.compare(tickEntryID, other.tickEntryID);
	}

	@Override
	public String toString() {
		return block + ": " + field_180282_a + ", " + field_77180_e + ", " + field_82754_f + ", " + tickEntryID;
	}

	public Block func_151351_a() {
		return block;
	}
}
