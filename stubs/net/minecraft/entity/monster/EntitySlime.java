// Stand-in for Minecraft 1.12.2: the slime.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntitySlime extends EntityLiving
{
	private int standinSize = 1;

	public EntitySlime(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.51000005F, 0.51000005F);
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74768_a("Size", standinSize - 1);
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		this.standinSize = Math.max(1, compound.func_74762_e("Size") + 1);
		// Max health is not changed, unlike Minecraft, where it becomes the size squared.
		this.func_70105_a(0.51000005F * standinSize, 0.51000005F * standinSize);
	}
}
