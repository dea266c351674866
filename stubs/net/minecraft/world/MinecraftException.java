// Stand-in for Minecraft 1.12.2: a save failure.
package net.minecraft.world;

public class MinecraftException extends Exception {
	public MinecraftException(String msg) {
		super(msg);
	}
}
