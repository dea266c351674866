// Stand-in for Minecraft 1.12.2: an animal a player can tame.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public abstract class EntityTameable extends EntityAnimal
{
	public EntityTameable(World worldIn)
	{
		super(worldIn);
	}
}
