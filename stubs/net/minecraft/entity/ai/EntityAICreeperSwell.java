// Stand-in for Minecraft 1.12.2: a creeper starts its fuse when its target is close.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityCreeper;

public class EntityAICreeperSwell extends EntityAIBase
{
	EntityCreeper field_75269_a;
	EntityLivingBase field_75268_b;

	public EntityAICreeperSwell(EntityCreeper creeper)
	{
		this.field_75269_a = creeper;
		this.func_75248_a(1);
	}

	@Override
	public boolean func_75250_a()
	{
		EntityLivingBase target = field_75269_a.func_70638_az();
		return field_75269_a.func_70832_p() > 0 || target != null && field_75269_a.func_70068_e(target) < 9.0D;
	}

	@Override
	public void func_75249_e()
	{
		this.field_75268_b = field_75269_a.func_70638_az();
	}

	@Override
	public void func_75251_c()
	{
		this.field_75268_b = null;
	}

	@Override
	public void func_75246_d()
	{
		// Unlike Minecraft, there is no line-of-sight check, so an unseen target within 7 blocks
		// keeps the fuse lit.
		if (field_75268_b == null || field_75269_a.func_70068_e(field_75268_b) > 49.0D)
			field_75269_a.func_70829_a(-1);
		else
			field_75269_a.func_70829_a(1);
	}
}
