// Stand-in for Minecraft 1.12.2 + Forge: a dropped item stack (falls, ages, is picked up by players, fires EntityItemPickupEvent).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

public class EntityItem extends Entity
{
	private ItemStack standinItem = ItemStack.field_190927_a;
	private int field_70292_b;
	private int field_145804_b;
	private int field_70291_e = 5;
	public int lifespan = 6000;

	public EntityItem(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.25F, 0.25F);
	}

	public EntityItem(World worldIn, double x, double y, double z)
	{
		this(worldIn);
		this.func_70107_b(x, y, z);
		this.field_70177_z = (float) (Math.random() * 360.0D);
	}

	public EntityItem(World worldIn, double x, double y, double z, ItemStack stack)
	{
		this(worldIn, x, y, z);
		this.func_92058_a(stack);
	}

	@Override
	protected void func_70088_a()
	{
	}

	public ItemStack func_92059_d()
	{
		return standinItem;
	}

	public void func_92058_a(ItemStack stack)
	{
		this.standinItem = stack;
	}

	public void func_174867_a(int ticks)
	{
		this.field_145804_b = ticks;
	}

	@Override
	public void func_70071_h_()
	{
		if (standinItem.func_190926_b())
		{
			this.func_70106_y();
			return;
		}
		super.func_70071_h_();
		if (field_145804_b > 0 && field_145804_b != 32767)
			--field_145804_b;
		this.field_70181_x -= 0.04D;
		this.func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
		// Ground friction is fixed at 0.6; Minecraft uses the slipperiness of the block below.
		double f = field_70122_E ? 0.98D * 0.6D : 0.98D;
		this.field_70159_w *= f;
		this.field_70181_x *= 0.98D;
		this.field_70179_y *= f;
		if (field_70122_E)
			this.field_70181_x *= -0.5D;
		if (field_70292_b != -32768)
			++field_70292_b;
		// Minecraft fires Forge's ItemExpireEvent here, which can extend the lifespan; this stub
		// just removes the item.
		if (field_70170_p != null && !field_70170_p.field_72995_K && field_70292_b >= lifespan)
			this.func_70106_y();
	}

	@Override
	public void func_70100_b_(EntityPlayer player)
	{
		if (field_70170_p == null || field_70170_p.field_72995_K || field_145804_b > 0)
			return;
		int hook = ForgeEventFactory.onItemPickup(this, player);
		if (hook < 0)
			return;
		ItemStack stack = this.func_92059_d();
		int count = stack.func_190916_E();
		// Unlike Minecraft, no owner restriction applies, and no pickup animation, statistic or
		// player ItemPickupEvent follows a successful pickup.
		if (hook == 1 || count <= 0 || player.field_71071_by.func_70441_a(stack))
		{
			if (stack.func_190926_b())
				this.func_70106_y();
		}
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74777_a("Health", (short) field_70291_e);
		compound.func_74777_a("Age", (short) field_70292_b);
		compound.func_74777_a("PickupDelay", (short) field_145804_b);
		compound.func_74768_a("Lifespan", lifespan);
		if (!standinItem.func_190926_b())
			compound.func_74782_a("Item", standinItem.func_77955_b(new NBTTagCompound()));
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		this.field_70291_e = compound.func_74765_d("Health");
		this.field_70292_b = compound.func_74765_d("Age");
		if (compound.func_74764_b("PickupDelay"))
			this.field_145804_b = compound.func_74765_d("PickupDelay");
		if (compound.func_74764_b("Lifespan"))
			this.lifespan = compound.func_74762_e("Lifespan");
		this.func_92058_a(new ItemStack(compound.func_74775_l("Item")));
		if (standinItem.func_190926_b())
			this.func_70106_y();
	}
}
