// Stand-in for Minecraft 1.12.2: the iron golem.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityIronGolem extends EntityGolem
{
	public EntityIronGolem(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(1.4F, 2.7F);
		this.standinMaxHealth = 100.0F;
		this.func_70606_j(100.0F);
	}
}
