// Stand-in for Minecraft 1.12.2: a mob that flies (ghasts).
package net.minecraft.entity;

import net.minecraft.world.World;

/**
 * Falls under gravity here, unlike Minecraft.
 */
public abstract class EntityFlying extends EntityLiving
{
	public EntityFlying(World worldIn)
	{
		super(worldIn);
	}
}
