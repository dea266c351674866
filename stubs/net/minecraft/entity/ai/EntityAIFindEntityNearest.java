// Stand-in for Minecraft 1.12.2: target the nearest living entity of a class (for mobs that are not creatures).
package net.minecraft.entity.ai;

import java.util.List;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;

public class EntityAIFindEntityNearest extends EntityAIBase
{
	private final EntityLiving field_179442_b;
	private final Class<? extends EntityLivingBase> field_179439_f;
	private EntityLivingBase field_179441_e;

	public EntityAIFindEntityNearest(EntityLiving mob, Class<? extends EntityLivingBase> classToCheck)
	{
		this.field_179442_b = mob;
		this.field_179439_f = classToCheck;
	}

	private double standinRange()
	{
		// Fixed at 16; Minecraft reads the mob's follow-range attribute.
		return 16.0D;
	}

	@Override
	public boolean func_75250_a()
	{
		if (field_179442_b.field_70170_p == null)
			return false;
		double d = standinRange();
		List<? extends EntityLivingBase> list = field_179442_b.field_70170_p.func_72872_a(field_179439_f, field_179442_b.func_174813_aQ().func_72314_b(d, 4.0D, d));
		EntityLivingBase best = null;
		double bestDist = Double.MAX_VALUE;
		for (EntityLivingBase t : list)
		{
			// Minecraft also runs each candidate through a suitability predicate; here any living
			// match other than the mob counts.
			if (t == field_179442_b || !t.func_70089_S())
				continue;
			double dist = field_179442_b.func_70068_e(t);
			if (dist < bestDist)
			{
				bestDist = dist;
				best = t;
			}
		}
		this.field_179441_e = best;
		return best != null;
	}

	@Override
	public boolean func_75253_b()
	{
		EntityLivingBase target = field_179442_b.func_70638_az();
		if (target == null || !target.func_70089_S())
			return false;
		double d = standinRange();
		return field_179442_b.func_70068_e(target) <= d * d;
	}

	@Override
	public void func_75249_e()
	{
		this.field_179442_b.func_70624_b(field_179441_e);
	}

	@Override
	public void func_75251_c()
	{
		this.field_179442_b.func_70624_b(null);
	}
}
