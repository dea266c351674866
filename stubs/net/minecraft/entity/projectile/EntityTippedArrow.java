// Stand-in for Minecraft 1.12.2: a normal or tipped arrow (the potion is carried on the arrow stack, its effects are not simulated).
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityTippedArrow extends EntityArrow
{
	private NBTTagCompound standinPotionTag;

	public EntityTippedArrow(World worldIn)
	{
		super(worldIn);
	}

	public EntityTippedArrow(World worldIn, double x, double y, double z)
	{
		super(worldIn, x, y, z);
	}

	public EntityTippedArrow(World worldIn, EntityLivingBase shooter)
	{
		super(worldIn, shooter);
	}

	public void func_184555_a(ItemStack stack)
	{
		if (stack.func_77973_b() == Items.field_185167_i && stack.func_77978_p() != null)
			this.standinPotionTag = stack.func_77978_p().func_74737_b();
		else
			this.standinPotionTag = null;
	}

	@Override
	protected ItemStack func_184550_j()
	{
		if (standinPotionTag == null)
			return new ItemStack(Items.field_151032_g);
		ItemStack stack = new ItemStack(Items.field_185167_i);
		stack.func_77982_d(standinPotionTag.func_74737_b());
		return stack;
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		// Saved under its own key, not the real class's Potion and CustomPotionEffects keys.
		if (standinPotionTag != null)
			compound.func_74782_a("StandinPotionTag", standinPotionTag.func_74737_b());
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		this.standinPotionTag = compound.func_74764_b("StandinPotionTag") ? compound.func_74775_l("StandinPotionTag") : null;
	}
}
