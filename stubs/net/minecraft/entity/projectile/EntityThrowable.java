// Stand-in for Minecraft 1.12.2: a thrown projectile (snowball, splash potion) that flies until it hits a block or an entity.
package net.minecraft.entity.projectile;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class EntityThrowable extends Entity
{
	protected boolean field_174854_a;
	protected EntityLivingBase field_70192_c;

	public EntityThrowable(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.25F, 0.25F);
	}

	public EntityThrowable(World worldIn, double x, double y, double z)
	{
		this(worldIn);
		this.func_70107_b(x, y, z);
	}

	public EntityThrowable(World worldIn, EntityLivingBase throwerIn)
	{
		this(worldIn, throwerIn.field_70165_t, throwerIn.field_70163_u + (double) throwerIn.func_70047_e() - 0.10000000149011612D, throwerIn.field_70161_v);
		this.field_70192_c = throwerIn;
	}

	@Override
	protected void func_70088_a()
	{
	}

	public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy)
	{
		double len = Math.sqrt(x * x + y * y + z * z);
		x = x / len + field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
		y = y / len + field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
		z = z / len + field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
		this.field_70159_w = x * velocity;
		this.field_70181_x = y * velocity;
		this.field_70179_y = z * velocity;
		double h = Math.sqrt(x * x + z * z);
		this.field_70177_z = (float) (Math.atan2(x, z) * (180D / Math.PI));
		this.field_70125_A = (float) (Math.atan2(y, h) * (180D / Math.PI));
	}

	protected float func_70185_h()
	{
		return 0.03F;
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if (field_174854_a || field_70128_L)
			return;
		RayTraceResult hit = standinTrace(this, field_70192_c, field_70173_aa < 5);
		if (hit != null)
		{
			this.func_70184_a(hit);
			if (hit.field_72313_a == RayTraceResult.Type.BLOCK)
				this.field_70122_E = true;
			return;
		}
		this.func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
		this.field_70159_w *= 0.99D;
		this.field_70181_x *= 0.99D;
		this.field_70179_y *= 0.99D;
		// Drag is always 0.99 here, while Minecraft uses 0.8 in water.
		this.field_70181_x -= (double) this.func_70185_h();
	}

	protected abstract void func_70184_a(RayTraceResult result);

	/** First block or entity on this tick's path, or null; the entity is placed at a block hit. */
	@Nullable
	static RayTraceResult standinTrace(Entity self, @Nullable Entity owner, boolean skipOwner)
	{
		World world = self.field_70170_p;
		if (world == null)
			return null;
		double len = Math.sqrt(self.field_70159_w * self.field_70159_w + self.field_70181_x * self.field_70181_x + self.field_70179_y * self.field_70179_y);
		// Checks points 0.1 apart along the motion (a speed of 1.5 gives 15 points), where
		// Minecraft uses an exact ray trace.
		int steps = Math.max(1, (int) Math.ceil(len / 0.1D));
		double sx = self.field_70159_w / steps, sy = self.field_70181_x / steps, sz = self.field_70179_y / steps;
		AxisAlignedBB sweep = self.func_174813_aQ().func_72317_d(0, 0, 0);
		sweep = new AxisAlignedBB(Math.min(sweep.field_72340_a, sweep.field_72340_a + self.field_70159_w), Math.min(sweep.field_72338_b, sweep.field_72338_b + self.field_70181_x),
				Math.min(sweep.field_72339_c, sweep.field_72339_c + self.field_70179_y), Math.max(sweep.field_72336_d, sweep.field_72336_d + self.field_70159_w),
				Math.max(sweep.field_72337_e, sweep.field_72337_e + self.field_70181_x), Math.max(sweep.field_72334_f, sweep.field_72334_f + self.field_70179_y)).func_72314_b(1.0D, 1.0D, 1.0D);
		List<Entity> candidates = world.func_72839_b(self, sweep);
		double x = self.field_70165_t, y = self.field_70163_u, z = self.field_70161_v;
		BlockPos last = new BlockPos(x, y, z);
		for (int i = 1; i <= steps; i++)
		{
			x += sx;
			y += sy;
			z += sz;
			for (Entity e : candidates)
			{
				// Only living entities count, and the first match in list order wins. Minecraft
				// takes any collidable entity and picks the nearest hit.
				if (e.field_70128_L || (skipOwner && e == owner) || !(e instanceof EntityLivingBase))
					continue;
				AxisAlignedBB b = e.func_174813_aQ();
				if (x >= b.field_72340_a - 0.3D && x <= b.field_72336_d + 0.3D && y >= b.field_72338_b - 0.3D && y <= b.field_72337_e + 0.3D && z >= b.field_72339_c - 0.3D && z <= b.field_72334_f + 0.3D)
					return new RayTraceResult(e);
			}
			BlockPos pos = new BlockPos(x, y, z);
			if (!world.func_175623_d(pos))
			{
				IBlockState state = world.func_180495_p(pos);
				AxisAlignedBB box = state.func_177230_c().func_180646_a(state, world, pos);
				if (box != null)
				{
					box = box.func_72317_d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
					if (x >= box.field_72340_a && x <= box.field_72336_d && y >= box.field_72338_b && y <= box.field_72337_e && z >= box.field_72339_c && z <= box.field_72334_f)
					{
						// The face is guessed from which block coordinate changed between samples,
						// with UP as the default, while Minecraft reports the exact face hit.
						EnumFacing side = EnumFacing.UP;
						if (last.func_177958_n() < pos.func_177958_n())
							side = EnumFacing.WEST;
						else if (last.func_177958_n() > pos.func_177958_n())
							side = EnumFacing.EAST;
						else if (last.func_177952_p() < pos.func_177952_p())
							side = EnumFacing.NORTH;
						else if (last.func_177952_p() > pos.func_177952_p())
							side = EnumFacing.SOUTH;
						else if (last.func_177956_o() < pos.func_177956_o())
							side = EnumFacing.DOWN;
						self.func_70107_b(x - sx, y - sy, z - sz);
						return new RayTraceResult(new Vec3d(x, y, z), side, pos);
					}
				}
			}
			last = pos;
		}
		return null;
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		// Only inGround is saved here, while Minecraft also stores the thrower's name.
		compound.func_74757_a("inGround", field_174854_a);
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		this.field_174854_a = compound.func_74767_n("inGround");
	}
}
