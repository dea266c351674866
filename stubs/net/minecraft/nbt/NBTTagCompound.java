// Stand-in for Minecraft 1.12.2: an NBT compound, a map from names to tags.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class NBTTagCompound extends NBTBase {
	/**
	 * Keys keep insertion order, so writing and toString follow that order, whereas the game keeps
	 * tags in a HashMap with no fixed order.
	 */
	private final Map<String, NBTBase> tagMap = new LinkedHashMap<String, NBTBase>();

	void func_74734_a(DataOutput output) throws IOException {
		for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) {
			output.writeByte(e.getValue().func_74732_a());
			output.writeUTF(e.getKey());
			e.getValue().func_74734_a(output);
		}
		output.writeByte(0);
	}

	/**
	 * The depth is passed on but never checked, whereas the game throws once nesting goes past
	 * 512.
	 */
	void func_152446_a(DataInput input, int depth) throws IOException {
		tagMap.clear();
		byte id;
		while ((id = input.readByte()) != 0) {
			String key = input.readUTF();
			NBTBase tag = NBTBase.func_150284_a(id);
			tag.func_152446_a(input, depth + 1);
			tagMap.put(key, tag);
		}
	}

	public byte func_74732_a() {
		return 10;
	}

	public int func_186856_d() {
		return tagMap.size();
	}

	/**
	 * A null value is stored as it is, whereas the game rejects it with an
	 * IllegalArgumentException.
	 */
	public void func_74782_a(String key, NBTBase value) {
		tagMap.put(key, value);
	}

	public void func_74774_a(String key, byte value) {
		tagMap.put(key, new NBTTagByte(value));
	}

	public void func_74777_a(String key, short value) {
		tagMap.put(key, new NBTTagShort(value));
	}

	public void func_74768_a(String key, int value) {
		tagMap.put(key, new NBTTagInt(value));
	}

	public void func_74772_a(String key, long value) {
		tagMap.put(key, new NBTTagLong(value));
	}

	public void func_186854_a(String key, UUID value) {
		func_74772_a(key + "Most", value.getMostSignificantBits());
		func_74772_a(key + "Least", value.getLeastSignificantBits());
	}

	public UUID func_186857_a(String key) {
		return new UUID(func_74763_f(key + "Most"), func_74763_f(key + "Least"));
	}

	public boolean func_186855_b(String key) {
		return func_150297_b(key + "Most", 99) && func_150297_b(key + "Least", 99);
	}

	public void func_74776_a(String key, float value) {
		tagMap.put(key, new NBTTagFloat(value));
	}

	public void func_74780_a(String key, double value) {
		tagMap.put(key, new NBTTagDouble(value));
	}

	public void func_74778_a(String key, String value) {
		tagMap.put(key, new NBTTagString(value));
	}

	public void func_74757_a(String key, boolean value) {
		func_74774_a(key, (byte) (value ? 1 : 0));
	}

	public NBTBase func_74781_a(String key) {
		return tagMap.get(key);
	}

	public byte func_150299_b(String key) {
		NBTBase b = tagMap.get(key);
		return b == null ? 0 : b.func_74732_a();
	}

	public boolean func_74764_b(String key) {
		return tagMap.containsKey(key);
	}

	public boolean func_150297_b(String key, int type) {
		int id = func_150299_b(key);
		if (id == type) return true;
		if (type != 99) return false;
		return id >= 1 && id <= 6;
	}

	private NBTPrimitive prim(String key) {
		NBTBase b = tagMap.get(key);
		return b instanceof NBTPrimitive ? (NBTPrimitive) b : null;
	}

	public byte func_74771_c(String key) {
		NBTPrimitive p = prim(key);
		return p == null ? 0 : p.func_150290_f();
	}

	public short func_74765_d(String key) {
		NBTPrimitive p = prim(key);
		return p == null ? 0 : p.func_150289_e();
	}

	public int func_74762_e(String key) {
		NBTPrimitive p = prim(key);
		return p == null ? 0 : p.func_150287_d();
	}

	public long func_74763_f(String key) {
		NBTPrimitive p = prim(key);
		return p == null ? 0L : p.func_150291_c();
	}

	public float func_74760_g(String key) {
		NBTPrimitive p = prim(key);
		return p == null ? 0F : p.func_150288_h();
	}

	public double func_74769_h(String key) {
		NBTPrimitive p = prim(key);
		return p == null ? 0D : p.func_150286_g();
	}

	public String func_74779_i(String key) {
		NBTBase b = tagMap.get(key);
		return b instanceof NBTTagString ? ((NBTTagString) b).func_150285_a_() : "";
	}

	public NBTTagCompound func_74775_l(String key) {
		NBTBase b = tagMap.get(key);
		return b instanceof NBTTagCompound ? (NBTTagCompound) b : new NBTTagCompound();
	}

	public NBTTagList func_150295_c(String key, int type) {
		NBTBase b = tagMap.get(key);
		if (b instanceof NBTTagList) {
			NBTTagList list = (NBTTagList) b;
			if (list.func_74745_c() == 0 || list.func_150303_d() == type) return list;
		}
		return new NBTTagList();
	}

	public boolean func_74767_n(String key) {
		return func_74771_c(key) != 0;
	}

	public void func_82580_o(String key) {
		tagMap.remove(key);
	}

	public boolean func_82582_d() {
		return tagMap.isEmpty();
	}

	public NBTTagCompound func_74737_b() {
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) copy.tagMap.put(e.getKey(), e.getValue().func_74737_b());
		return copy;
	}

	public void func_179237_a(NBTTagCompound other) {
		for (Map.Entry<String, NBTBase> e : other.tagMap.entrySet()) {
			NBTBase b = e.getValue();
			if (b.func_74732_a() == 10 && tagMap.get(e.getKey()) instanceof NBTTagCompound) {
				((NBTTagCompound) tagMap.get(e.getKey())).func_179237_a((NBTTagCompound) b);
			} else {
				tagMap.put(e.getKey(), b.func_74737_b());
			}
		}
	}

	public boolean equals(Object o) {
		return o instanceof NBTTagCompound && ((NBTTagCompound) o).tagMap.equals(tagMap);
	}

	public int hashCode() {
		return tagMap.hashCode();
	}

	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) {
			if (sb.length() > 1) sb.append(',');
			// Keys are printed bare here, whereas the game quotes and escapes keys holding
			// characters other than letters, digits and ._+-.
			sb.append(e.getKey()).append(':').append(e.getValue());
		}
		return sb.append('}').toString();
	}
}
