// Stand-in for Minecraft 1.12.2: the NBT read size limit (not enforced).
package net.minecraft.nbt;

public class NBTSizeTracker {

	public NBTSizeTracker(long max) {
	}
}
