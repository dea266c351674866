// Stand-in for Minecraft 1.12.2: rotations about the vertical axis.
package net.minecraft.util;

public enum Rotation {
	NONE,
	CLOCKWISE_90,
	CLOCKWISE_180,
	COUNTERCLOCKWISE_90;
}
