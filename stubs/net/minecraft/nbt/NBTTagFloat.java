// Stand-in for Minecraft 1.12.2: an NBT tag holding one float.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagFloat extends NBTPrimitive {
	private float data;

	public NBTTagFloat(float data) {
		this.data = data;
	}

	void func_74734_a(DataOutput output) throws IOException {
		output.writeFloat(data);
	}

	void func_152446_a(DataInput input, int depth) throws IOException {
		data = input.readFloat();
	}

	public byte func_74732_a() {
		return 5;
	}

	public NBTBase func_74737_b() {
		return new NBTTagFloat(data);
	}

	public boolean equals(Object o) {
		return o instanceof NBTTagFloat && ((NBTTagFloat) o).data == data;
	}

	public int hashCode() {
		return Float.valueOf(data).hashCode();
	}

	public String toString() {
		return String.valueOf(data) + "f";
	}

	public long func_150291_c() {
		return (long) data;
	}

	/**
	 * The cast rounds toward zero here and in the short and byte getters below, so -1.5f gives -1,
	 * whereas the game floors and gives -2.
	 */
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
