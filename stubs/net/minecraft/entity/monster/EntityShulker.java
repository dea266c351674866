// Stand-in for Minecraft 1.12.2: the shulker.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityShulker extends EntityGolem
{
	public EntityShulker(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(1.0F, 1.0F);
		this.standinMaxHealth = 30.0F;
		this.func_70606_j(30.0F);
	}
}
