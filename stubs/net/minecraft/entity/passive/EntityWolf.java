// Stand-in for Minecraft 1.12.2: the wolf.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityWolf extends EntityTameable
{
	public EntityWolf(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.6F, 0.85F);
		this.standinMaxHealth = 8.0F;
		this.func_70606_j(8.0F);
	}
}
