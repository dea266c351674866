// Stand-in for Minecraft 1.12.2: the six block faces, axes and planes.
package net.minecraft.util;

import java.util.Iterator;
import java.util.Random;

import javax.annotation.Nullable;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3i;

public enum EnumFacing implements IStringSerializable {
	DOWN(0, 1, -1, "down", AxisDirection.NEGATIVE, Axis.Y, new Vec3i(0, -1, 0)),
	UP(1, 0, -1, "up", AxisDirection.POSITIVE, Axis.Y, new Vec3i(0, 1, 0)),
	NORTH(2, 3, 2, "north", AxisDirection.NEGATIVE, Axis.Z, new Vec3i(0, 0, -1)),
	SOUTH(3, 2, 0, "south", AxisDirection.POSITIVE, Axis.Z, new Vec3i(0, 0, 1)),
	WEST(4, 5, 1, "west", AxisDirection.NEGATIVE, Axis.X, new Vec3i(-1, 0, 0)),
	EAST(5, 4, 3, "east", AxisDirection.POSITIVE, Axis.X, new Vec3i(1, 0, 0));

	public static final EnumFacing[] field_82609_l = new EnumFacing[6];
	public static final EnumFacing[] field_176754_o = new EnumFacing[4];

	private final int index;
	private final int opposite;
	private final int horizontalIndex;
	private final String name;
	private final Axis axis;
	private final AxisDirection axisDirection;
	private final Vec3i directionVec;

	EnumFacing(int index, int opposite, int horizontalIndex, String name, AxisDirection axisDirection, Axis axis, Vec3i directionVec) {
		this.index = index;
		this.opposite = opposite;
		this.horizontalIndex = horizontalIndex;
		this.name = name;
		this.axis = axis;
		this.axisDirection = axisDirection;
		this.directionVec = directionVec;
	}

	static {
		for (EnumFacing f : values()) {
			field_82609_l[f.index] = f;
			if (f.horizontalIndex >= 0) {
				field_176754_o[f.horizontalIndex] = f;
			}
		}
	}

	public int func_176745_a() {
		return index;
	}

	public int func_176736_b() {
		return horizontalIndex;
	}

	public EnumFacing func_176734_d() {
		return field_82609_l[opposite];
	}

	public EnumFacing func_176732_a(Axis axis) {
		switch (axis) {
		case X:
			if (this != WEST && this != EAST) {
				return rotateX();
			}
			return this;
		case Y:
			if (this != UP && this != DOWN) {
				return func_176746_e();
			}
			return this;
		default:
			if (this != NORTH && this != SOUTH) {
				return rotateZ();
			}
			return this;
		}
	}

	private EnumFacing rotateX() {
		switch (this) {
		case NORTH:
			return DOWN;
		case DOWN:
			return SOUTH;
		case SOUTH:
			return UP;
		case UP:
			return NORTH;
		default:
			throw new IllegalStateException("Unable to get X-rotated facing of " + this);
		}
	}

	private EnumFacing rotateZ() {
		switch (this) {
		case EAST:
			return DOWN;
		case DOWN:
			return WEST;
		case WEST:
			return UP;
		case UP:
			return EAST;
		default:
			throw new IllegalStateException("Unable to get Z-rotated facing of " + this);
		}
	}

	public EnumFacing func_176746_e() {
		switch (this) {
		case NORTH:
			return EAST;
		case EAST:
			return SOUTH;
		case SOUTH:
			return WEST;
		case WEST:
			return NORTH;
		default:
			throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
		}
	}

	public int func_82601_c() {
		return directionVec.func_177958_n();
	}

	public int func_96559_d() {
		return directionVec.func_177956_o();
	}

	public int func_82599_e() {
		return directionVec.func_177952_p();
	}

	public String func_176742_j() {
		return name;
	}

	public Axis func_176740_k() {
		return axis;
	}

	@Nullable
	public static EnumFacing func_176739_a(@Nullable String name) {
		if (name == null) {
			return null;
		}
		for (EnumFacing f : values()) {
			if (f.name.equals(name.toLowerCase(java.util.Locale.ROOT))) {
				return f;
			}
		}
		return null;
	}

	public static EnumFacing func_82600_a(int index) {
		return field_82609_l[Math.abs(index % field_82609_l.length)];
	}

	public static EnumFacing func_176731_b(int horizontalIndex) {
		return field_176754_o[Math.abs(horizontalIndex % field_176754_o.length)];
	}

	public float func_185119_l() {
		return (float) ((horizontalIndex & 3) * 90);
	}

	public static EnumFacing func_176741_a(Random rand) {
		return values()[rand.nextInt(values().length)];
	}

	public static EnumFacing func_176737_a(float x, float y, float z) {
		EnumFacing best = NORTH;
		float max = Float.MIN_VALUE;
		for (EnumFacing f : values()) {
			float dot = x * f.directionVec.func_177958_n() + y * f.directionVec.func_177956_o() + z * f.directionVec.func_177952_p();
			if (dot > max) {
				max = dot;
				best = f;
			}
		}
		return best;
	}

	public static EnumFacing func_190914_a(BlockPos pos, EntityLivingBase placer) {
		if (Math.abs(placer.field_70165_t - (pos.func_177958_n() + 0.5F)) < 2.0D && Math.abs(placer.field_70161_v - (pos.func_177952_p() + 0.5F)) < 2.0D) {
			double eyeY = placer.field_70163_u + placer.func_70047_e();
			if (eyeY - pos.func_177956_o() > 2.0D) {
				return UP;
			}
			if (pos.func_177956_o() - eyeY > 0.0D) {
				return DOWN;
			}
		}
		return placer.func_174811_aO().func_176734_d();
	}

	@Override
	public String toString() {
		return name;
	}

	@Override
	public String func_176610_l() {
		return name;
	}

	public Vec3i func_176730_m() {
		return directionVec;
	}

	public static enum Axis implements Predicate<EnumFacing>, IStringSerializable {
		X("x", Plane.HORIZONTAL),
		Y("y", Plane.VERTICAL),
		Z("z", Plane.HORIZONTAL);

		private final String name;
		private final Plane plane;

		Axis(String name, Plane plane) {
			this.name = name;
			this.plane = plane;
		}

		public boolean func_176720_b() {
			return plane == Plane.VERTICAL;
		}

		public boolean func_176722_c() {
			return plane == Plane.HORIZONTAL;
		}

		@Override
		public String toString() {
			return name;
		}

		@Override
		public boolean apply(@Nullable EnumFacing facing) {
			return facing != null && facing.func_176740_k() == this;
		}

		public Plane func_176716_d() {
			return plane;
		}

		@Override
		public String func_176610_l() {
			return name;
		}
	}

	public static enum AxisDirection {
		POSITIVE(1, "Towards positive"),
		NEGATIVE(-1, "Towards negative");

		private final int offset;
		private final String description;

		AxisDirection(int offset, String description) {
			this.offset = offset;
			this.description = description;
		}

		@Override
		public String toString() {
			return description;
		}
	}

	public static enum Plane implements Predicate<EnumFacing>, Iterable<EnumFacing> {
		HORIZONTAL,
		VERTICAL;

		public EnumFacing[] func_179516_a() {
			if (this == HORIZONTAL) {
				return new EnumFacing[] {NORTH, EAST, SOUTH, WEST};
			}
			return new EnumFacing[] {UP, DOWN};
		}

		@Override
		public boolean apply(@Nullable EnumFacing facing) {
			return facing != null && facing.func_176740_k().func_176716_d() == this;
		}

		@Override
		public Iterator<EnumFacing> iterator() {
			return Iterators.forArray(func_179516_a());
		}
	}
}
