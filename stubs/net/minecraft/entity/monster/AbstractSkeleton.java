// Stand-in for Minecraft 1.12.2: base of the skeletons, which flee the sun.
package net.minecraft.entity.monster;

import net.minecraft.entity.ai.EntityAIFleeSun;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public abstract class AbstractSkeleton extends EntityMob
{
	public AbstractSkeleton(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.6F, 1.99F);
	}

	@Override
	protected void func_184651_r()
	{
		// Minecraft's skeleton adds more tasks here, such as wandering and avoiding wolves.
		this.field_70714_bg.func_75776_a(3, new EntityAIFleeSun(this, 1.0D));
		this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<EntityPlayer>(this, EntityPlayer.class, true));
	}
}
