// Stand-in for Minecraft 1.12.2: a shot arrow (flies, hurts the first living entity it meets, sticks in blocks, can be picked up).
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public abstract class EntityArrow extends Entity
{
	private boolean field_70254_i;
	public EntityArrow.PickupStatus field_70251_a = EntityArrow.PickupStatus.DISALLOWED;
	public int field_70249_b;
	public Entity field_70250_c;
	private int field_70252_j;
	private double field_70255_ao = 2.0D;
	private boolean standinCritical;

	public EntityArrow(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.5F, 0.5F);
	}

	public EntityArrow(World worldIn, double x, double y, double z)
	{
		this(worldIn);
		this.func_70107_b(x, y, z);
	}

	public EntityArrow(World worldIn, EntityLivingBase shooter)
	{
		this(worldIn, shooter.field_70165_t, shooter.field_70163_u + (double) shooter.func_70047_e() - 0.10000000149011612D, shooter.field_70161_v);
		this.field_70250_c = shooter;
		if (shooter instanceof EntityPlayer)
			this.field_70251_a = EntityArrow.PickupStatus.ALLOWED;
	}

	@Override
	protected void func_70088_a()
	{
	}

	public void func_184547_a(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy)
	{
		float f = -(float) Math.sin(yaw * 0.017453292F) * (float) Math.cos(pitch * 0.017453292F);
		float f1 = -(float) Math.sin((pitch + pitchOffset) * 0.017453292F);
		float f2 = (float) Math.cos(yaw * 0.017453292F) * (float) Math.cos(pitch * 0.017453292F);
		this.func_70186_c(f, f1, f2, velocity, inaccuracy);
		this.field_70159_w += shooter.field_70159_w;
		this.field_70179_y += shooter.field_70179_y;
		if (!shooter.field_70122_E)
			this.field_70181_x += shooter.field_70181_x;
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
		this.field_70252_j = 0;
	}

	public void func_70239_b(double damageIn)
	{
		this.field_70255_ao = damageIn;
	}

	public double func_70242_d()
	{
		return field_70255_ao;
	}

	protected abstract ItemStack func_184550_j();

	protected void func_184548_a(EntityLivingBase living)
	{
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if (field_70254_i || field_70128_L)
		{
			++field_70252_j;
			if (field_70252_j >= 1200)
				this.func_70106_y();
			return;
		}
		RayTraceResult hit = EntityThrowable.standinTrace(this, field_70250_c, field_70173_aa < 5);
		if (hit != null)
		{
			if (hit.field_72313_a == RayTraceResult.Type.ENTITY && hit.field_72308_g != null)
			{
				double speed = Math.sqrt(field_70159_w * field_70159_w + field_70181_x * field_70181_x + field_70179_y * field_70179_y);
				int damage = (int) Math.ceil(speed * field_70255_ao);
				if (standinCritical)
					damage += field_70146_Z.nextInt(damage / 2 + 2);
				Entity shooter = field_70250_c == null ? this : field_70250_c;
				if (hit.field_72308_g.func_70097_a(DamageSource.func_76353_a(this, shooter), (float) damage))
				{
					if (hit.field_72308_g instanceof EntityLivingBase)
						this.func_184548_a((EntityLivingBase) hit.field_72308_g);
					if (field_70170_p != null && !field_70170_p.field_72995_K)
						this.func_70106_y();
				}
				else
				{
					// Only the speed is reversed here. Minecraft also turns the arrow's yaw by 180
					// degrees when the target takes no damage.
					this.field_70159_w *= -0.1D;
					this.field_70181_x *= -0.1D;
					this.field_70179_y *= -0.1D;
				}
			}
			else
			{
				this.field_70159_w = 0.0D;
				this.field_70181_x = 0.0D;
				this.field_70179_y = 0.0D;
				// Once stuck, the arrow stays stuck in this stub, while Minecraft frees it when
				// the block it sits in changes.
				this.field_70254_i = true;
				this.field_70122_E = true;
				// Nothing in this stub counts this shake value down, while Minecraft lowers it by
				// one each tick; pickup waits for it to reach zero.
				this.field_70249_b = 7;
				this.field_70252_j = 0;
				this.standinCritical = false;
			}
			return;
		}
		this.func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
		// Drag is always 0.99 here, while Minecraft uses 0.6 in water.
		this.field_70159_w *= 0.99D;
		this.field_70181_x *= 0.99D;
		this.field_70179_y *= 0.99D;
		this.field_70181_x -= 0.05000000074505806D;
	}

	@Override
	public void func_70100_b_(EntityPlayer player)
	{
		if (field_70170_p == null || field_70170_p.field_72995_K || !field_70254_i || field_70249_b > 0)
			return;
		boolean pick = field_70251_a == EntityArrow.PickupStatus.ALLOWED || field_70251_a == EntityArrow.PickupStatus.CREATIVE_ONLY && player.field_71075_bZ.field_75098_d;
		if (field_70251_a == EntityArrow.PickupStatus.ALLOWED && !player.field_71071_by.func_70441_a(this.func_184550_j()))
			pick = false;
		if (pick)
			this.func_70106_y();
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74757_a("inGround", field_70254_i);
		compound.func_74774_a("pickup", (byte) field_70251_a.ordinal());
		compound.func_74780_a("damage", field_70255_ao);
		compound.func_74757_a("crit", standinCritical);
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		this.field_70254_i = compound.func_74767_n("inGround");
		int p = compound.func_74771_c("pickup");
		this.field_70251_a = p >= 0 && p < 3 ? EntityArrow.PickupStatus.values()[p] : EntityArrow.PickupStatus.DISALLOWED;
		if (compound.func_150297_b("damage", 99))
			this.field_70255_ao = compound.func_74769_h("damage");
		this.standinCritical = compound.func_74767_n("crit");
	}

	public static enum PickupStatus
	{
		DISALLOWED,
		ALLOWED,
		CREATIVE_ONLY;
	}
}
