// Stand-in for Minecraft 1.12.2: an immutable block position.
package net.minecraft.util.math;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

public class BlockPos extends Vec3i {
	public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

	private static final int NUM_X_BITS = 26;
	private static final int NUM_Z_BITS = NUM_X_BITS;
	private static final int NUM_Y_BITS = 64 - NUM_X_BITS - NUM_Z_BITS;
	private static final int Y_SHIFT = NUM_Z_BITS;
	private static final int X_SHIFT = Y_SHIFT + NUM_Y_BITS;
	private static final long X_MASK = (1L << NUM_X_BITS) - 1L;
	private static final long Y_MASK = (1L << NUM_Y_BITS) - 1L;
	private static final long Z_MASK = (1L << NUM_Z_BITS) - 1L;

	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public BlockPos(double x, double y, double z) {
		super(x, y, z);
	}

	public BlockPos(Entity source) {
		this(source.field_70165_t, source.field_70163_u, source.field_70161_v);
	}

	public BlockPos(Vec3d vec) {
		this(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
	}

	public BlockPos(Vec3i source) {
		this(source.func_177958_n(), source.func_177956_o(), source.func_177952_p());
	}

	public BlockPos func_177982_a(int x, int y, int z) {
		return x == 0 && y == 0 && z == 0 ? this : new BlockPos(this.func_177958_n() + x, this.func_177956_o() + y, this.func_177952_p() + z);
	}

	public BlockPos func_177971_a(Vec3i vec) {
		return this.func_177982_a(vec.func_177958_n(), vec.func_177956_o(), vec.func_177952_p());
	}

	public BlockPos func_177973_b(Vec3i vec) {
		return this.func_177982_a(-vec.func_177958_n(), -vec.func_177956_o(), -vec.func_177952_p());
	}

	public BlockPos func_177984_a() {
		return this.func_177981_b(1);
	}

	public BlockPos func_177981_b(int n) {
		return this.func_177967_a(EnumFacing.UP, n);
	}

	public BlockPos func_177977_b() {
		return this.func_177979_c(1);
	}

	public BlockPos func_177979_c(int n) {
		return this.func_177967_a(EnumFacing.DOWN, n);
	}

	public BlockPos func_177978_c() {
		return this.func_177967_a(EnumFacing.NORTH, 1);
	}

	public BlockPos func_177968_d() {
		return this.func_177967_a(EnumFacing.SOUTH, 1);
	}

	public BlockPos func_177976_e() {
		return this.func_177967_a(EnumFacing.WEST, 1);
	}

	public BlockPos func_177974_f() {
		return this.func_177967_a(EnumFacing.EAST, 1);
	}

	public BlockPos func_177972_a(EnumFacing facing) {
		return this.func_177967_a(facing, 1);
	}

	public BlockPos func_177967_a(EnumFacing facing, int n) {
		return n == 0 ? this : new BlockPos(this.func_177958_n() + facing.func_82601_c() * n, this.func_177956_o() + facing.func_96559_d() * n, this.func_177952_p() + facing.func_82599_e() * n);
	}

	public long func_177986_g() {
		return ((long) this.func_177958_n() & X_MASK) << X_SHIFT | ((long) this.func_177956_o() & Y_MASK) << Y_SHIFT | ((long) this.func_177952_p() & Z_MASK);
	}

	public static BlockPos func_177969_a(long serialized) {
		int i = (int) (serialized << (64 - X_SHIFT - NUM_X_BITS) >> (64 - NUM_X_BITS));
		int j = (int) (serialized << (64 - Y_SHIFT - NUM_Y_BITS) >> (64 - NUM_Y_BITS));
		int k = (int) (serialized << (64 - NUM_Z_BITS) >> (64 - NUM_Z_BITS));
		return new BlockPos(i, j, k);
	}

	/**
	 * Builds every position into a list at once, with x changing fastest, then y, then z;
	 * Minecraft's iterable creates the positions lazily as it is walked.
	 */
	public static Iterable<BlockPos> func_177980_a(BlockPos from, BlockPos to) {
		int x1 = Math.min(from.func_177958_n(), to.func_177958_n());
		int y1 = Math.min(from.func_177956_o(), to.func_177956_o());
		int z1 = Math.min(from.func_177952_p(), to.func_177952_p());
		int x2 = Math.max(from.func_177958_n(), to.func_177958_n());
		int y2 = Math.max(from.func_177956_o(), to.func_177956_o());
		int z2 = Math.max(from.func_177952_p(), to.func_177952_p());
		List<BlockPos> list = new ArrayList<BlockPos>();
		for (int z = z1; z <= z2; z++) {
			for (int y = y1; y <= y2; y++) {
				for (int x = x1; x <= x2; x++) {
					list.add(new BlockPos(x, y, z));
				}
			}
		}
		return list;
	}

	public BlockPos func_185334_h() {
		return this;
	}

	/**
	 * Has no setters, so it keeps the position it was built with; Minecraft's mutable position can
	 * be moved, and its add and offset methods return immutable copies, whereas the inherited ones
	 * here return this mutable object when the offset is zero.
	 */
	public static class MutableBlockPos extends BlockPos {
		protected int x;
		protected int y;
		protected int z;

		public MutableBlockPos() {
			this(0, 0, 0);
		}

		public MutableBlockPos(BlockPos pos) {
			this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		}

		public MutableBlockPos(int x, int y, int z) {
			super(0, 0, 0);
			this.x = x;
			this.y = y;
			this.z = z;
		}

		@Override
		public int func_177958_n() {
			return x;
		}

		@Override
		public int func_177956_o() {
			return y;
		}

		@Override
		public int func_177952_p() {
			return z;
		}

		@Override
		public BlockPos func_185334_h() {
			return new BlockPos(this);
		}
	}
}
