// Stand-in for Minecraft 1.12.2: what a ray hit.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

public class RayTraceResult {
	private BlockPos blockPos;
	public RayTraceResult.Type field_72313_a;
	public EnumFacing field_178784_b;
	public Vec3d field_72307_f;
	public Entity field_72308_g;
	public int subHit = -1;
	public Object hitInfo = null;

	public RayTraceResult(Vec3d hitVecIn, EnumFacing sideHitIn, BlockPos blockPosIn) {
		this(RayTraceResult.Type.BLOCK, hitVecIn, sideHitIn, blockPosIn);
	}

	public RayTraceResult(Vec3d hitVecIn, EnumFacing sideHitIn) {
		this(RayTraceResult.Type.BLOCK, hitVecIn, sideHitIn, BlockPos.field_177992_a);
	}

	public RayTraceResult(Entity entityIn) {
		this(entityIn, new Vec3d(entityIn.field_70165_t, entityIn.field_70163_u, entityIn.field_70161_v));
	}

	public RayTraceResult(RayTraceResult.Type typeIn, Vec3d hitVecIn, EnumFacing sideHitIn, BlockPos blockPosIn) {
		this.field_72313_a = typeIn;
		this.blockPos = blockPosIn;
		this.field_178784_b = sideHitIn;
		this.field_72307_f = new Vec3d(hitVecIn.field_72450_a, hitVecIn.field_72448_b, hitVecIn.field_72449_c);
	}

	public RayTraceResult(Entity entityHitIn, Vec3d hitVecIn) {
		this.field_72313_a = RayTraceResult.Type.ENTITY;
		this.field_72308_g = entityHitIn;
		this.field_72307_f = hitVecIn;
	}

	public BlockPos func_178782_a() {
		return blockPos;
	}

	@Override
	public String toString() {
		return "HitResult{type=" + field_72313_a + ", blockpos=" + blockPos + ", f=" + field_178784_b + ", pos=" + field_72307_f + ", entity=" + field_72308_g + '}';
	}

	public static enum Type {
		MISS,
		BLOCK,
		ENTITY;
	}
}
