// Stand-in for Minecraft 1.12.2: the enderman, which teleports when hurt unless EnderTeleportEvent is cancelled.
package net.minecraft.entity.monster;

import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;

public class EntityEnderman extends EntityMob
{
	public EntityEnderman(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.6F, 2.9F);
		this.standinMaxHealth = 40.0F;
		this.func_70606_j(40.0F);
	}

	protected boolean func_70820_n()
	{
		double x = field_70165_t + (field_70146_Z.nextDouble() - 0.5D) * 64.0D;
		double y = field_70163_u + (double) (field_70146_Z.nextInt(64) - 32);
		double z = field_70161_v + (field_70146_Z.nextDouble() - 0.5D) * 64.0D;
		return this.func_70825_j(x, y, z);
	}

	private boolean func_70825_j(double x, double y, double z)
	{
		EnderTeleportEvent event = new EnderTeleportEvent(this, x, y, z, 0);
		if (MinecraftForge.EVENT_BUS.post(event))
			return false;
		// The target is used without checking for ground or free space, unlike Minecraft, which
		// can reject it and return false.
		this.func_70634_a(event.getTargetX(), event.getTargetY(), event.getTargetZ());
		return true;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		boolean hurt = super.func_70097_a(source, amount);
		if (hurt && this.func_70089_S() && field_70170_p != null && !field_70170_p.field_72995_K)
			this.func_70820_n();
		return hurt;
	}
}
