// Stand-in for Minecraft 1.12.2: target the nearest living entity of a class within follow range.
package net.minecraft.entity.ai;

import java.util.List;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;

public class EntityAINearestAttackableTarget<T extends EntityLivingBase> extends EntityAITarget
{
	protected final Class<T> field_75307_b;
	protected T field_75309_a;

	public EntityAINearestAttackableTarget(EntityCreature creature, Class<T> classTarget, boolean checkSight)
	{
		super(creature, checkSight);
		this.field_75307_b = classTarget;
		this.func_75248_a(1);
	}

	@Override
	public boolean func_75250_a()
	{
		// Unlike Minecraft, this searches every call with no random chance to skip, and the sight
		// flag is ignored.
		if (field_75299_d.field_70170_p == null)
			return false;
		double d = func_111175_f();
		List<T> list = field_75299_d.field_70170_p.func_72872_a(field_75307_b, field_75299_d.func_174813_aQ().func_72314_b(d, 4.0D, d));
		T best = null;
		double bestDist = Double.MAX_VALUE;
		for (T t : list)
		{
			if (t == field_75299_d || !t.func_70089_S())
				continue;
			double dist = field_75299_d.func_70068_e(t);
			if (dist < bestDist)
			{
				bestDist = dist;
				best = t;
			}
		}
		this.field_75309_a = best;
		return best != null;
	}

	@Override
	public void func_75249_e()
	{
		this.field_75299_d.func_70624_b(field_75309_a);
		this.field_188509_g = field_75309_a;
	}
}
