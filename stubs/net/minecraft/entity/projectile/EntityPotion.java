// Stand-in for Minecraft 1.12.2: a thrown splash potion (gone on impact; the effects are not simulated).
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class EntityPotion extends EntityThrowable
{
	private ItemStack standinPotion = ItemStack.field_190927_a;

	public EntityPotion(World worldIn)
	{
		super(worldIn);
	}

	public EntityPotion(World worldIn, EntityLivingBase throwerIn, ItemStack potionDamageIn)
	{
		super(worldIn, throwerIn);
		this.func_184541_a(potionDamageIn);
	}

	public EntityPotion(World worldIn, double x, double y, double z, ItemStack potionDamageIn)
	{
		super(worldIn, x, y, z);
		if (!potionDamageIn.func_190926_b())
			this.func_184541_a(potionDamageIn);
	}

	public void func_184541_a(ItemStack stack)
	{
		// Kept only in this field, while Minecraft stores the potion in a synced data entry so
		// clients can show it.
		this.standinPotion = stack;
	}

	@Override
	protected float func_70185_h()
	{
		return 0.05F;
	}

	@Override
	protected void func_70184_a(RayTraceResult result)
	{
		if (field_70170_p != null && !field_70170_p.field_72995_K)
			this.func_70106_y();
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		if (!standinPotion.func_190926_b())
			compound.func_74782_a("Potion", standinPotion.func_77955_b(new NBTTagCompound()));
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		this.standinPotion = new ItemStack(compound.func_74775_l("Potion"));
		if (standinPotion.func_190926_b())
			this.func_70106_y();
	}
}
