// Stand-in for Minecraft 1.12.2: the NBT end marker.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagEnd extends NBTBase {
	void func_74734_a(DataOutput output) throws IOException {
	}

	void func_152446_a(DataInput input, int depth) throws IOException {
	}

	public byte func_74732_a() {
		return 0;
	}

	public NBTBase func_74737_b() {
		return new NBTTagEnd();
	}

	public String toString() {
		return "END";
	}
}
