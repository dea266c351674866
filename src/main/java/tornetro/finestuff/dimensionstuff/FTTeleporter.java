package tornetro.finestuff.dimensionstuff;

import net.minecraft.entity.Entity;
import net.minecraft.world.Teleporter;
import net.minecraft.world.WorldServer;

/**
 * Moves an entity from one dimension to another without building or looking for a portal: the
 * entity keeps its coordinates and is placed there in the target world.
 */
public class FTTeleporter extends Teleporter
{
	public FTTeleporter(WorldServer from, WorldServer to)
	{
		super(to);
	}

	/**
	 * The entity stays at its current position and pitch in the target world and takes the given
	 * yaw. Its motion is zeroed so it does not drift on arrival.
	 */
	@Override
	public void func_180266_a(Entity entityIn, float rotationYaw)
	{
		entityIn.func_70012_b(entityIn.field_70165_t, entityIn.field_70163_u, entityIn.field_70161_v, rotationYaw, entityIn.field_70125_A);
		entityIn.field_70159_w = 0;
		entityIn.field_70181_x = 0;
		entityIn.field_70179_y = 0;
	}
}
