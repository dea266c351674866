// Stand-in for Forge 1.12.2: places an entity in the world it is moved to.
package net.minecraftforge.common.util;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public interface ITeleporter
{
	void placeEntity(World world, Entity entity, float yaw);

	default boolean isVanilla()
	{
		return getClass().equals(net.minecraft.world.Teleporter.class);
	}
}
