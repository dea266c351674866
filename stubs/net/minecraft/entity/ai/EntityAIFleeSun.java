// Stand-in for Minecraft 1.12.2: a burning mob looks for shade (here: it runs while it burns).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAIFleeSun extends EntityAIBase
{
	private final EntityCreature field_75372_a;
	private final double field_75371_e;

	public EntityAIFleeSun(EntityCreature creature, double movementSpeed)
	{
		this.field_75372_a = creature;
		this.field_75371_e = movementSpeed;
		this.func_75248_a(1);
	}

	@Override
	public boolean func_75250_a()
	{
		// Minecraft checks daylight and shelter, not the target.
		return field_75372_a.func_70638_az() == null && field_75372_a.func_70027_ad();
	}
}
