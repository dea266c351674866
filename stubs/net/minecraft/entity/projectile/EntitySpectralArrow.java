// Stand-in for Minecraft 1.12.2: a spectral arrow (the glowing effect is not simulated).
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntitySpectralArrow extends EntityArrow
{
	public EntitySpectralArrow(World worldIn)
	{
		super(worldIn);
	}

	public EntitySpectralArrow(World worldIn, EntityLivingBase shooter)
	{
		super(worldIn, shooter);
	}

	public EntitySpectralArrow(World worldIn, double x, double y, double z)
	{
		super(worldIn, x, y, z);
	}

	@Override
	protected ItemStack func_184550_j()
	{
		return new ItemStack(Items.field_185166_h);
	}
}
