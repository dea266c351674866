// Stand-in for Minecraft 1.12.2: maths helpers.
package net.minecraft.util.math;

public class MathHelper {
	/**
	 * Exact Math.sin; Minecraft's reads a lookup table.
	 */
	public static float func_76126_a(float value) {
		return (float) Math.sin(value);
	}

	public static float func_76134_b(float value) {
		return (float) Math.cos(value);
	}

	public static float func_76129_c(float value) {
		return (float) Math.sqrt(value);
	}

	public static float func_76133_a(double value) {
		return (float) Math.sqrt(value);
	}

	public static double func_151237_a(double num, double min, double max) {
		return num < min ? min : (num > max ? max : num);
	}
}
