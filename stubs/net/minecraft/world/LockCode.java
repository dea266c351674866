// Stand-in for Minecraft 1.12.2: the lock code of a lockable container.
package net.minecraft.world;

public class LockCode {

	/**
	 * The code is dropped; Minecraft keeps it.
	 */
	public LockCode(String code) {
	}
}
