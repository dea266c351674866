// Stand-in for the satako library: a fluent writer into a given NBT compound.
package tornetro.satako;

import net.minecraft.nbt.NBTTagCompound;

public class NBTWriter {

	private final NBTTagCompound compound;

	public NBTWriter(NBTTagCompound compound) {
		this.compound = compound;
	}

	public NBTWriter setInt(String key, int value) {
		compound.func_74768_a(key, value);
		return this;
	}

	public NBTWriter setBoolean(String key, boolean value) {
		compound.func_74757_a(key, value);
		return this;
	}

	public NBTWriter setByte(String key, byte value) {
		compound.func_74774_a(key, value);
		return this;
	}

	public NBTWriter setDouble(String key, double value) {
		compound.func_74780_a(key, value);
		return this;
	}

	public NBTWriter setLong(String key, long value) {
		compound.func_74772_a(key, value);
		return this;
	}

	public NBTTagCompound getResult() {
		return compound;
	}
}
