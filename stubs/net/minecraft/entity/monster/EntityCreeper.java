// Stand-in for Minecraft 1.12.2: the creeper, with its swell task and fuse state.
package net.minecraft.entity.monster;

import net.minecraft.entity.ai.EntityAICreeperSwell;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityCreeper extends EntityMob
{
	private int field_70834_e;
	private int field_70833_d;
	private int field_82225_f = 30;
	private int standinState = -1;

	public EntityCreeper(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.6F, 1.7F);
	}

	@Override
	protected void func_184651_r()
	{
		this.field_70714_bg.func_75776_a(2, new EntityAICreeperSwell(this));
		this.field_70715_bh.func_75776_a(1, new EntityAINearestAttackableTarget<EntityPlayer>(this, EntityPlayer.class, true));
	}

	public int func_70832_p()
	{
		return standinState;
	}

	public void func_70829_a(int state)
	{
		this.standinState = state;
	}

	@Override
	public void func_70071_h_()
	{
		if (this.func_70089_S())
		{
			this.field_70834_e = this.field_70833_d;
			if (standinState > 0)
				++this.field_70833_d;
			else if (field_70833_d > 0)
				--this.field_70833_d;
			if (field_70833_d >= field_82225_f)
			{
				this.field_70833_d = field_82225_f;
				// Minecraft explodes the creeper here; this stub just removes it, with no blast.
				if (field_70170_p != null && !field_70170_p.field_72995_K)
					this.func_70106_y();
			}
		}
		super.func_70071_h_();
	}
}
