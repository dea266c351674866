// Stand-in for Minecraft 1.12.2: an NBT tag holding a byte array.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagByteArray extends NBTBase {
	private byte[] data;

	public NBTTagByteArray(byte[] data) {
		this.data = data;
	}

	void func_74734_a(DataOutput output) throws IOException {
		output.writeInt(data.length);
		for (byte v : data) output.writeByte(v);
	}

	void func_152446_a(DataInput input, int depth) throws IOException {
		data = new byte[input.readInt()];
		for (int i = 0; i < data.length; i++) data[i] = input.readByte();
	}

	public byte func_74732_a() {
		return 7;
	}

	public NBTBase func_74737_b() {
		return new NBTTagByteArray(data.clone());
	}

	public boolean func_82582_d() {
		return data.length == 0;
	}

	public boolean equals(Object o) {
		return o instanceof NBTTagByteArray && Arrays.equals(((NBTTagByteArray) o).data, data);
	}

	public int hashCode() {
		return Arrays.hashCode(data);
	}

	public String toString() {
		// Prints as [1, 2] here, whereas the game prints [B;1B,2B].
		return Arrays.toString(data);
	}
}
