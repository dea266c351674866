// Stand-in for Minecraft 1.12.2: lit TNT that falls and counts down its fuse (the explosion itself is not simulated: it just disappears).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityTNTPrimed extends Entity
{
	private int field_70516_a = 80;

	public EntityTNTPrimed(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.98F, 0.98F);
	}

	public EntityTNTPrimed(World worldIn, double x, double y, double z, EntityLivingBase igniter)
	{
		// The igniter is ignored and the TNT starts at rest, unlike Minecraft, which keeps the
		// igniter and gives the TNT a small random push, 0.2 upward.
		this(worldIn);
		this.func_70107_b(x, y, z);
		this.field_70169_q = x;
		this.field_70167_r = y;
		this.field_70166_s = z;
	}

	@Override
	protected void func_70088_a()
	{
	}

	public void func_184534_a(int fuse)
	{
		this.field_70516_a = fuse;
	}

	public int func_184536_l()
	{
		return field_70516_a;
	}

	@Override
	public void func_70071_h_()
	{
		this.field_70169_q = field_70165_t;
		this.field_70167_r = field_70163_u;
		this.field_70166_s = field_70161_v;
		this.field_70181_x -= 0.04D;
		this.func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
		this.field_70159_w *= 0.98D;
		this.field_70181_x *= 0.98D;
		this.field_70179_y *= 0.98D;
		if (field_70122_E)
		{
			this.field_70159_w *= 0.7D;
			this.field_70179_y *= 0.7D;
			this.field_70181_x *= -0.5D;
		}
		--this.field_70516_a;
		if (field_70516_a <= 0)
			this.func_70106_y();
		++this.field_70173_aa;
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74777_a("Fuse", (short) field_70516_a);
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		this.field_70516_a = compound.func_74765_d("Fuse");
	}
}
