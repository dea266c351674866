// Stand-in for Minecraft 1.12.2: the ghast.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityFlying;
import net.minecraft.world.World;

public class EntityGhast extends EntityFlying
{
	public EntityGhast(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(4.0F, 4.0F);
		this.field_70178_ae = true;
		this.standinMaxHealth = 10.0F;
		this.func_70606_j(10.0F);
	}
}
