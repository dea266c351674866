// Stand-in for Minecraft 1.12.2: walk through a nearby village (there are no villages here, so it never starts).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAIMoveThroughVillage extends EntityAIBase
{
	private final EntityCreature field_75420_a;
	private final double field_75418_b;
	private final boolean field_75414_f;

	public EntityAIMoveThroughVillage(EntityCreature creature, double movementSpeed, boolean isNocturnal)
	{
		this.field_75420_a = creature;
		this.field_75418_b = movementSpeed;
		this.field_75414_f = isNocturnal;
		this.func_75248_a(1);
	}

	@Override
	public boolean func_75250_a()
	{
		return false;
	}
}
