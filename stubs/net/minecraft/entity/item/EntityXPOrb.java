// Stand-in for Minecraft 1.12.2: an experience orb, given to the player who touches it.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityXPOrb extends Entity
{
	public int field_70533_a;
	public int field_70532_c;
	public int field_70530_e;

	public EntityXPOrb(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.25F, 0.25F);
	}

	public EntityXPOrb(World worldIn, double x, double y, double z, int expValue)
	{
		this(worldIn);
		this.func_70107_b(x, y, z);
		this.field_70530_e = expValue;
	}

	@Override
	protected void func_70088_a()
	{
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if (field_70532_c > 0)
			--field_70532_c;
		this.field_70181_x -= 0.03D;
		this.func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
		this.field_70159_w *= 0.98D;
		this.field_70181_x *= 0.98D;
		this.field_70179_y *= 0.98D;
		++this.field_70533_a;
		if (field_70533_a >= 6000)
			this.func_70106_y();
	}

	@Override
	public void func_70100_b_(EntityPlayer player)
	{
		if (field_70170_p != null && !field_70170_p.field_72995_K && field_70532_c == 0 && player.field_71090_bL == 0)
		{
			player.field_71090_bL = 2;
			// No Mending repair comes first, unlike Minecraft, where part of the value first
			// repairs a damaged Mending item on the player and only the rest becomes experience.
			if (field_70530_e > 0)
				player.func_71023_q(field_70530_e);
			this.func_70106_y();
		}
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74777_a("Age", (short) field_70533_a);
		compound.func_74777_a("Value", (short) field_70530_e);
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		this.field_70533_a = compound.func_74765_d("Age");
		this.field_70530_e = compound.func_74765_d("Value");
	}
}
