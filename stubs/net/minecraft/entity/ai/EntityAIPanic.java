// Stand-in for Minecraft 1.12.2: a creature that was hurt or burns runs away.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAIPanic extends EntityAIBase
{
	protected final EntityCreature field_75267_a;
	protected double field_75265_b;

	public EntityAIPanic(EntityCreature creature, double speed)
	{
		this.field_75267_a = creature;
		this.field_75265_b = speed;
		this.func_75248_a(1);
	}

	@Override
	public boolean func_75250_a()
	{
		return field_75267_a.func_70643_av() != null || field_75267_a.func_70027_ad();
	}

	@Override
	public void func_75246_d()
	{
		EntityCreature c = field_75267_a;
		if (c.func_70643_av() != null)
		{
			// Minecraft paths to a random nearby spot; this stub pushes the creature straight away
			// from its attacker.
			double dx = c.field_70165_t - c.func_70643_av().field_70165_t;
			double dz = c.field_70161_v - c.func_70643_av().field_70161_v;
			double len = Math.sqrt(dx * dx + dz * dz);
			if (len > 1.0E-4D)
			{
				c.field_70159_w = dx / len * 0.1D * field_75265_b;
				c.field_70179_y = dz / len * 0.1D * field_75265_b;
			}
		}
	}

	@Override
	public void func_75251_c()
	{
		field_75267_a.func_70604_c(null);
	}
}
