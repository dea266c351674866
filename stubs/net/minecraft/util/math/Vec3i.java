// Stand-in for Minecraft 1.12.2: an immutable integer vector.
package net.minecraft.util.math;

public class Vec3i implements Comparable<Vec3i> {

	private final int x;
	private final int y;
	private final int z;

	public Vec3i(int xIn, int yIn, int zIn) {
		this.x = xIn;
		this.y = yIn;
		this.z = zIn;
	}

	public Vec3i(double xIn, double yIn, double zIn) {
		this((int) Math.floor(xIn), (int) Math.floor(yIn), (int) Math.floor(zIn));
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Vec3i)) {
			return false;
		}
		Vec3i v = (Vec3i) other;
		// Reads this object's own fields, which a MutableBlockPos leaves at zero; Minecraft
		// compares through the getters on both sides.
		return x == v.func_177958_n() && y == v.func_177956_o() && z == v.func_177952_p();
	}

	@Override
	public int hashCode() {
		return (this.func_177956_o() + this.func_177952_p() * 31) * 31 + this.func_177958_n();
	}

	@Override
	public int compareTo(Vec3i other) {
		if (this.func_177956_o() == other.func_177956_o()) {
			return this.func_177952_p() == other.func_177952_p() ? this.func_177958_n() - other.func_177958_n() : this.func_177952_p() - other.func_177952_p();
		}
		return this.func_177956_o() - other.func_177956_o();
	}

	public int func_177958_n() {
		return x;
	}

	public int func_177956_o() {
		return y;
	}

	public int func_177952_p() {
		return z;
	}

	public double func_177954_c(double toX, double toY, double toZ) {
		double dx = this.func_177958_n() - toX;
		double dy = this.func_177956_o() - toY;
		double dz = this.func_177952_p() - toZ;
		return dx * dx + dy * dy + dz * dz;
	}

	public double func_177951_i(Vec3i to) {
		return func_177954_c(to.func_177958_n(), to.func_177956_o(), to.func_177952_p());
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{x=" + func_177958_n() + ", y=" + func_177956_o() + ", z=" + func_177952_p() + "}";
	}
}
