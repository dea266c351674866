// Stand-in for Minecraft 1.12.2: a thrown snowball (gone on impact).
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class EntitySnowball extends EntityThrowable
{
	public EntitySnowball(World worldIn)
	{
		super(worldIn);
	}

	public EntitySnowball(World worldIn, EntityLivingBase throwerIn)
	{
		super(worldIn, throwerIn);
	}

	public EntitySnowball(World worldIn, double x, double y, double z)
	{
		super(worldIn, x, y, z);
	}

	@Override
	protected void func_70184_a(RayTraceResult result)
	{
		// Entities hit get no damage call, unlike Minecraft's snowball.
		if (field_70170_p != null && !field_70170_p.field_72995_K)
			this.func_70106_y();
	}
}
