// Stand-in for Minecraft 1.12.2: the zombie, which walks through villages.
package net.minecraft.entity.monster;

import net.minecraft.entity.ai.EntityAIMoveThroughVillage;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityZombie extends EntityMob
{
	public EntityZombie(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.6F, 1.95F);
	}

	@Override
	protected void func_184651_r()
	{
		this.func_175456_n();
	}

	protected void func_175456_n()
	{
		// Minecraft's zombie also targets villagers and iron golems here.
		this.field_70714_bg.func_75776_a(6, new EntityAIMoveThroughVillage(this, 1.0D, false));
		this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<EntityPlayer>(this, EntityPlayer.class, true));
	}
}
