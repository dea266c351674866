// Stand-in for Forge 1.12.2: fired when a living entity picks a new attack target.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;

public class LivingSetAttackTargetEvent extends LivingEvent
{
	private final EntityLivingBase target;

	public LivingSetAttackTargetEvent(EntityLivingBase entity, EntityLivingBase target)
	{
		super(entity);
		this.target = target;
	}

	public EntityLivingBase getTarget()
	{
		return target;
	}
}
