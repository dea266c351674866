// Stand-in for Minecraft 1.12.2: an NBT tag holding one short.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagShort extends NBTPrimitive {
	private short data;

	public NBTTagShort(short data) {
		this.data = data;
	}

	void func_74734_a(DataOutput output) throws IOException {
		output.writeShort(data);
	}

	/**
	 * The depth argument is unused; Minecraft's reader also charges each read to a size tracker,
	 * which this stub lacks.
	 */
	void func_152446_a(DataInput input, int depth) throws IOException {
		data = input.readShort();
	}

	public byte func_74732_a() {
		return 2;
	}

	public NBTBase func_74737_b() {
		return new NBTTagShort(data);
	}

	public boolean equals(Object o) {
		return o instanceof NBTTagShort && ((NBTTagShort) o).data == data;
	}

	public int hashCode() {
		return Short.valueOf(data).hashCode();
	}

	public String toString() {
		return String.valueOf(data) + "s";
	}

	public long func_150291_c() {
		return (long) data;
	}

	public int func_150287_d() {
		return (int) data;
	}

	public short func_150289_e() {
		return (short) data;
	}

	public byte func_150290_f() {
		return (byte) data;
	}

	public double func_150286_g() {
		return (double) data;
	}

	public float func_150288_h() {
		return (float) data;
	}
}
