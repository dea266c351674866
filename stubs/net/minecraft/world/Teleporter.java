// Stand-in for Minecraft 1.12.2: moves an entity into a world (no portals are built here).
package net.minecraft.world;

import net.minecraft.entity.Entity;
import net.minecraftforge.common.util.ITeleporter;

public class Teleporter implements ITeleporter {
	protected final WorldServer field_85192_a;

	public Teleporter(WorldServer worldIn) {
		this.field_85192_a = worldIn;
	}

	@Override
	public void placeEntity(World world, Entity entity, float yaw) {
		this.func_180266_a(entity, yaw);
	}

	public void func_180266_a(Entity entityIn, float rotationYaw) {
	}
}
