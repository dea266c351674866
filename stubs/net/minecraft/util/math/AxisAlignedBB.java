// Stand-in for Minecraft 1.12.2: an axis aligned box.
package net.minecraft.util.math;

import javax.annotation.Nullable;

import net.minecraft.util.EnumFacing;

public class AxisAlignedBB {
	public final double field_72340_a;
	public final double field_72338_b;
	public final double field_72339_c;
	public final double field_72336_d;
	public final double field_72337_e;
	public final double field_72334_f;

	public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
		this.field_72340_a = Math.min(x1, x2);
		this.field_72338_b = Math.min(y1, y2);
		this.field_72339_c = Math.min(z1, z2);
		this.field_72336_d = Math.max(x1, x2);
		this.field_72337_e = Math.max(y1, y2);
		this.field_72334_f = Math.max(z1, z2);
	}

	public AxisAlignedBB(BlockPos pos) {
		this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1);
	}

	public AxisAlignedBB(BlockPos pos1, BlockPos pos2) {
		this(pos1.func_177958_n(), pos1.func_177956_o(), pos1.func_177952_p(), pos2.func_177958_n(), pos2.func_177956_o(), pos2.func_177952_p());
	}

	public AxisAlignedBB(Vec3d min, Vec3d max) {
		this(min.field_72450_a, min.field_72448_b, min.field_72449_c, max.field_72450_a, max.field_72448_b, max.field_72449_c);
	}

	public AxisAlignedBB func_191195_a(double x, double y, double z) {
		double d0 = field_72340_a;
		double d1 = field_72338_b;
		double d2 = field_72339_c;
		double d3 = field_72336_d;
		double d4 = field_72337_e;
		double d5 = field_72334_f;
		if (x < 0.0D) {
			d0 -= x;
		} else if (x > 0.0D) {
			d3 -= x;
		}
		if (y < 0.0D) {
			d1 -= y;
		} else if (y > 0.0D) {
			d4 -= y;
		}
		if (z < 0.0D) {
			d2 -= z;
		} else if (z > 0.0D) {
			d5 -= z;
		}
		return new AxisAlignedBB(d0, d1, d2, d3, d4, d5);
	}

	public AxisAlignedBB func_72314_b(double x, double y, double z) {
		return new AxisAlignedBB(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
	}

	public AxisAlignedBB func_186662_g(double value) {
		return this.func_72314_b(value, value, value);
	}

	public AxisAlignedBB func_111270_a(AxisAlignedBB other) {
		return new AxisAlignedBB(Math.min(field_72340_a, other.field_72340_a), Math.min(field_72338_b, other.field_72338_b), Math.min(field_72339_c, other.field_72339_c), Math.max(field_72336_d, other.field_72336_d), Math.max(field_72337_e, other.field_72337_e), Math.max(field_72334_f, other.field_72334_f));
	}

	public AxisAlignedBB func_72317_d(double x, double y, double z) {
		return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
	}

	public boolean func_72326_a(AxisAlignedBB other) {
		return this.func_186668_a(other.field_72340_a, other.field_72338_b, other.field_72339_c, other.field_72336_d, other.field_72337_e, other.field_72334_f);
	}

	public boolean func_186668_a(double x1, double y1, double z1, double x2, double y2, double z2) {
		return field_72340_a < x2 && field_72336_d > x1 && field_72338_b < y2 && field_72337_e > y1 && field_72339_c < z2 && field_72334_f > z1;
	}

	@Nullable
	public RayTraceResult func_72327_a(Vec3d start, Vec3d end) {
		double tMin = 0.0D;
		double tMax = 1.0D;
		EnumFacing side = null;
		double[] s = {start.field_72450_a, start.field_72448_b, start.field_72449_c};
		double[] d = {end.field_72450_a - start.field_72450_a, end.field_72448_b - start.field_72448_b, end.field_72449_c - start.field_72449_c};
		double[] mins = {field_72340_a, field_72338_b, field_72339_c};
		double[] maxs = {field_72336_d, field_72337_e, field_72334_f};
		EnumFacing[] negFaces = {EnumFacing.WEST, EnumFacing.DOWN, EnumFacing.NORTH};
		EnumFacing[] posFaces = {EnumFacing.EAST, EnumFacing.UP, EnumFacing.SOUTH};
		for (int i = 0; i < 3; i++) {
			if (Math.abs(d[i]) < 1.0E-7D) {
				if (s[i] < mins[i] || s[i] > maxs[i]) {
					return null;
				}
				continue;
			}
			double t1 = (mins[i] - s[i]) / d[i];
			double t2 = (maxs[i] - s[i]) / d[i];
			EnumFacing f1 = negFaces[i];
			if (t1 > t2) {
				double tmp = t1;
				t1 = t2;
				t2 = tmp;
				f1 = posFaces[i];
			}
			if (t1 > tMin) {
				tMin = t1;
				side = f1;
			}
			tMax = Math.min(tMax, t2);
			if (tMin > tMax) {
				return null;
			}
		}
		// A segment that starts inside the box or on its surface never raises tMin above zero, so
		// it gives null here, whereas the game reports the nearest face the segment crosses, such
		// as where it leaves the box.
		if (side == null) {
			return null;
		}
		Vec3d hit = new Vec3d(s[0] + d[0] * tMin, s[1] + d[1] * tMin, s[2] + d[2] * tMin);
		return new RayTraceResult(hit, side);
	}

	@Override
	public String toString() {
		return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> " + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
	}
}
