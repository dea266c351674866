// Stand-in for Minecraft 1.12.2: a mob that walks (base of monsters, animals, golems and villagers).
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityCreature extends EntityLiving
{
	public EntityCreature(World worldIn)
	{
		super(worldIn);
	}
}
