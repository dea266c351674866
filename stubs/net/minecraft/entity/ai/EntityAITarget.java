// Stand-in for Minecraft 1.12.2: base of the AI tasks that pick an attack target.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;

public abstract class EntityAITarget extends EntityAIBase
{
	protected final EntityCreature field_75299_d;
	protected boolean field_75297_f;
	protected EntityLivingBase field_188509_g;

	public EntityAITarget(EntityCreature creature, boolean checkSight)
	{
		this.field_75299_d = creature;
		this.field_75297_f = checkSight;
	}

	protected double func_111175_f()
	{
		// Fixed at 16; Minecraft reads the follow-range attribute, and also checks sight and
		// teams.
		return 16.0D;
	}

	@Override
	public boolean func_75253_b()
	{
		EntityLivingBase target = field_75299_d.func_70638_az();
		if (target == null)
			target = field_188509_g;
		if (target == null || !target.func_70089_S())
			return false;
		double d = func_111175_f();
		return field_75299_d.func_70068_e(target) <= d * d;
	}

	@Override
	public void func_75251_c()
	{
		this.field_75299_d.func_70624_b(null);
		this.field_188509_g = null;
	}
}
