// Stand-in for Minecraft 1.12.2: the NBT read size limit (not enforced).
package net.minecraft.nbt;

public class NBTSizeTracker {
	public static final NBTSizeTracker field_152451_a = new NBTSizeTracker(0L);

	public NBTSizeTracker(long max) {
	}
}
