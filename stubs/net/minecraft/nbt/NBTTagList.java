// Stand-in for Minecraft 1.12.2: an NBT list of tags of one type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NBTTagList extends NBTBase implements Iterable<NBTBase> {
	private List<NBTBase> tagList = new ArrayList<NBTBase>();
	private byte tagType = 0;

	void func_74734_a(DataOutput output) throws IOException {
		tagType = tagList.isEmpty() ? 0 : tagList.get(0).func_74732_a();
		output.writeByte(tagType);
		output.writeInt(tagList.size());
		for (NBTBase tag : tagList) tag.func_74734_a(output);
	}

	/**
	 * Unlike Minecraft, which throws past depth 512 and on a list of end tags with a nonzero
	 * count, this reader applies no depth or size limit.
	 */
	void func_152446_a(DataInput input, int depth) throws IOException {
		tagType = input.readByte();
		int n = input.readInt();
		tagList = new ArrayList<NBTBase>();
		for (int i = 0; i < n; i++) {
			NBTBase tag = NBTBase.func_150284_a(tagType);
			tag.func_152446_a(input, depth + 1);
			tagList.add(tag);
		}
	}

	public byte func_74732_a() {
		return 9;
	}

	/**
	 * End tags and tags of another type are dropped silently here; Minecraft drops them too but
	 * logs a warning.
	 */
	public void func_74742_a(NBTBase nbt) {
		if (nbt.func_74732_a() == 0) return;
		if (tagType == 0) tagType = nbt.func_74732_a();
		else if (tagType != nbt.func_74732_a()) return;
		tagList.add(nbt);
	}

	public NBTBase func_74744_a(int i) {
		return tagList.remove(i);
	}

	public boolean func_82582_d() {
		return tagList.isEmpty();
	}

	public NBTTagCompound func_150305_b(int i) {
		if (i >= 0 && i < tagList.size()) {
			NBTBase b = tagList.get(i);
			if (b.func_74732_a() == 10) return (NBTTagCompound) b;
		}
		return new NBTTagCompound();
	}

	public double func_150309_d(int i) {
		if (i >= 0 && i < tagList.size()) {
			NBTBase b = tagList.get(i);
			if (b.func_74732_a() == 6) return ((NBTTagDouble) b).func_150286_g();
		}
		return 0D;
	}

	public float func_150308_e(int i) {
		if (i >= 0 && i < tagList.size()) {
			NBTBase b = tagList.get(i);
			if (b.func_74732_a() == 5) return ((NBTTagFloat) b).func_150288_h();
		}
		return 0F;
	}

	public NBTBase func_179238_g(int i) {
		return i >= 0 && i < tagList.size() ? tagList.get(i) : new NBTTagEnd();
	}

	public int func_74745_c() {
		return tagList.size();
	}

	public int func_150303_d() {
		return tagType;
	}

	public NBTTagList func_74737_b() {
		NBTTagList copy = new NBTTagList();
		copy.tagType = tagType;
		for (NBTBase b : tagList) copy.tagList.add(b.func_74737_b());
		return copy;
	}

	public Iterator<NBTBase> iterator() {
		return tagList.iterator();
	}

	public boolean equals(Object o) {
		return o instanceof NBTTagList && ((NBTTagList) o).tagList.equals(tagList);
	}

	public int hashCode() {
		return tagList.hashCode();
	}

	public String toString() {
		return tagList.toString();
	}
}
