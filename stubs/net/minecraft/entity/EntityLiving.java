// Stand-in for Minecraft 1.12.2: a mob with AI task lists, an attack target and its own equipment.
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

public abstract class EntityLiving extends EntityLivingBase
{
	public final EntityAITasks field_70714_bg;
	public final EntityAITasks field_70715_bh;
	private EntityLivingBase field_70696_bz;
	private final NonNullList<ItemStack> field_184630_bs = NonNullList.func_191197_a(2, ItemStack.field_190927_a);
	private final NonNullList<ItemStack> field_184631_bt = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
	private boolean field_82179_bU;

	public EntityLiving(World worldIn)
	{
		super(worldIn);
		this.field_70714_bg = new EntityAITasks();
		this.field_70715_bh = new EntityAITasks();
		if (worldIn != null && !worldIn.field_72995_K)
			this.func_184651_r();
	}

	protected void func_184651_r()
	{
	}

	@Nullable
	public EntityLivingBase func_70638_az()
	{
		return field_70696_bz;
	}

	public void func_70624_b(@Nullable EntityLivingBase target)
	{
		this.field_70696_bz = target;
		ForgeHooks.onLivingSetAttackTarget(this, target);
	}

	@Override
	protected void func_70626_be()
	{
		// Only the two task lists run here; Minecraft also updates sensing, navigation and the
		// move, look and jump helpers in this method.
		this.field_70715_bh.func_75774_a();
		this.field_70714_bg.func_75774_a();
	}

	@Override
	public Iterable<ItemStack> func_184193_aE()
	{
		return field_184631_bt;
	}

	@Override
	public ItemStack func_184582_a(EntityEquipmentSlot slot)
	{
		switch (slot)
		{
		case MAINHAND:
			return field_184630_bs.get(0);
		case OFFHAND:
			return field_184630_bs.get(1);
		default:
			return field_184631_bt.get(slot.func_188454_b());
		}
	}

	@Override
	public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack)
	{
		switch (slot)
		{
		case MAINHAND:
			field_184630_bs.set(0, stack);
			break;
		case OFFHAND:
			field_184630_bs.set(1, stack);
			break;
		default:
			field_184631_bt.set(slot.func_188454_b(), stack);
		}
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74757_a("PersistenceRequired", field_82179_bU);
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		this.field_82179_bU = compound.func_74767_n("PersistenceRequired");
	}
}
