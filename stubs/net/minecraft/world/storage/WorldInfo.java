// Stand-in for Minecraft 1.12.2: the saved facts of a world (seed, times, and the tag it was read from).
package net.minecraft.world.storage;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;

public class WorldInfo {
	private long randomSeed;
	private long totalTime;
	private long worldTime;
	private NBTTagCompound tag;

	/** Stand-in constructor: the facts of a fresh world. */
	public WorldInfo() {
		this.tag = new NBTTagCompound();
	}

	public WorldInfo(NBTTagCompound nbt) {
		this.tag = nbt.func_74737_b();
		this.randomSeed = nbt.func_74763_f("RandomSeed");
		this.totalTime = nbt.func_74763_f("Time");
		this.worldTime = nbt.func_74764_b("DayTime") ? nbt.func_74763_f("DayTime") : this.totalTime;
	}

	public NBTTagCompound func_76082_a(@Nullable NBTTagCompound playerNbt) {
		NBTTagCompound c = tag.func_74737_b();
		c.func_74772_a("RandomSeed", randomSeed);
		c.func_74772_a("Time", totalTime);
		c.func_74772_a("DayTime", worldTime);
		if (playerNbt != null) {
			c.func_74782_a("Player", playerNbt);
		}
		return c;
	}

	public long func_82573_f() {
		return totalTime;
	}

	public long func_76073_f() {
		return worldTime;
	}

	public void func_82572_b(long time) {
		this.totalTime = time;
	}

	public void func_76068_b(long time) {
		this.worldTime = time;
	}
}
