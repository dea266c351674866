// Stand-in for Minecraft 1.12.2: an NBT tag holding a string.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase {
	private String data;

	public NBTTagString() {
		this("");
	}

	public NBTTagString(String data) {
		if (data == null) throw new NullPointerException("Null string not allowed");
		this.data = data;
	}

	void func_74734_a(DataOutput output) throws IOException {
		output.writeUTF(data);
	}

	void func_152446_a(DataInput input, int depth) throws IOException {
		data = input.readUTF();
	}

	public byte func_74732_a() {
		return 8;
	}

	public NBTBase func_74737_b() {
		return new NBTTagString(data);
	}

	public boolean func_82582_d() {
		return data.isEmpty();
	}

	public String func_150285_a_() {
		return data;
	}

	public boolean equals(Object o) {
		return o instanceof NBTTagString && ((NBTTagString) o).data.equals(data);
	}

	public int hashCode() {
		return data.hashCode();
	}

	public String toString() {
		// Only double quotes are escaped here; Minecraft's version also escapes backslashes.
		return "\"" + data.replace("\"", "\\\"") + "\"";
	}
}
