// Stand-in for Minecraft 1.12.2: an entity with health, hurt resistance, held items and armour.
package net.minecraft.entity;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

public abstract class EntityLivingBase extends Entity
{
	private float standinHealth;
	/**
	 * Fixed at 20 here; Minecraft takes max health from the entity's attribute.
	 */
	protected float standinMaxHealth = 20.0F;
	public int field_70737_aN;
	public int field_70738_aO;
	public int field_70725_aQ;
	public int field_70771_an = 20;
	protected float field_110153_bc;
	protected EnumHand field_184628_bn = EnumHand.MAIN_HAND;
	private EntityLivingBase field_70755_b;
	private int field_70756_c;

	public EntityLivingBase(World worldIn)
	{
		super(worldIn);
		this.standinHealth = standinMaxHealth;
	}

	@Override
	protected void func_70088_a()
	{
	}

	public float func_110143_aJ()
	{
		return standinHealth;
	}

	public void func_70606_j(float health)
	{
		this.standinHealth = Math.max(0.0F, Math.min(health, func_110138_aP()));
	}

	public float func_110138_aP()
	{
		return standinMaxHealth;
	}

	public boolean func_70631_g_()
	{
		return false;
	}

	@Override
	public boolean func_70089_S()
	{
		return !field_70128_L && standinHealth > 0.0F;
	}

	public Random func_70681_au()
	{
		return field_70146_Z;
	}

	@Nullable
	public EntityLivingBase func_70643_av()
	{
		return field_70755_b;
	}

	public void func_70604_c(@Nullable EntityLivingBase target)
	{
		this.field_70755_b = target;
		this.field_70756_c = field_70173_aa;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// Minecraft first fires Forge's LivingAttackEvent and checks invulnerability and shields;
		// this stub skips those.
		if (field_70170_p != null && field_70170_p.field_72995_K)
			return false;
		if (standinHealth <= 0.0F)
			return false;
		boolean hurt = true;
		if ((float) field_70172_ad > (float) field_70771_an / 2.0F)
		{
			if (amount <= field_110153_bc)
				return false;
			this.func_70665_d(source, amount - field_110153_bc);
			this.field_110153_bc = amount;
			hurt = false;
		}
		else
		{
			this.field_110153_bc = amount;
			this.field_70172_ad = field_70771_an;
			this.func_70665_d(source, amount);
			this.field_70737_aN = this.field_70738_aO = 10;
		}
		Entity attacker = source.func_76346_g();
		if (attacker instanceof EntityLivingBase)
			this.func_70604_c((EntityLivingBase) attacker);
		if (hurt)
			this.func_70018_K();
		if (standinHealth <= 0.0F)
			this.func_70645_a(source);
		return true;
	}

	protected void func_70665_d(DamageSource source, float amount)
	{
		// Only enchantment protection lowers damage here; Minecraft also applies armour,
		// Resistance, absorption and Forge's hurt and damage events.
		amount = this.func_70672_c(source, amount);
		if (amount != 0.0F)
			this.func_70606_j(this.func_110143_aJ() - amount);
	}

	protected float func_70672_c(DamageSource source, float amount)
	{
		int k = EnchantmentHelper.func_77508_a(this.func_184193_aE(), source);
		if (k > 0)
			amount = amount * (1.0F - Math.max(0, Math.min(k, 20)) / 25.0F);
		return amount;
	}

	public void func_70645_a(DamageSource cause)
	{
		// Minecraft fires Forge's LivingDeathEvent and drops loot here; this stub only sets the
		// death timer to 0.
		this.field_70725_aQ = 0;
	}

	@Override
	public void func_70071_h_()
	{
		if (ForgeHooks.onLivingUpdate(this))
			return;
		super.func_70071_h_();
		if (field_70172_ad > 0)
			--field_70172_ad;
		if (field_70737_aN > 0)
			--field_70737_aN;
		if (field_70755_b != null && (!field_70755_b.func_70089_S() || field_70173_aa - field_70756_c > 100))
			this.func_70604_c(null);
		if (standinHealth <= 0.0F)
			this.func_70609_aI();
		this.func_70636_d();
	}

	protected void func_70609_aI()
	{
		++this.field_70725_aQ;
		// At 20 ticks Minecraft also drops experience and shows death particles; this stub only
		// removes the entity.
		if (field_70725_aQ >= 20)
			this.func_70106_y();
	}

	public void func_70636_d()
	{
		if (!(field_70170_p != null && field_70170_p.field_72995_K))
			this.func_70626_be();
		this.field_70181_x -= 0.08D;
		this.func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
		this.field_70181_x *= 0.98D;
		// Ground friction is fixed at 0.546; Minecraft multiplies 0.91 by the slipperiness of the
		// block below.
		double f = field_70122_E ? 0.546D : 0.91D;
		this.field_70159_w *= f;
		this.field_70179_y *= f;
	}

	protected void func_70626_be()
	{
	}

	protected void func_70664_aZ()
	{
		this.field_70181_x = 0.42D;
		this.field_70160_al = true;
		ForgeHooks.onLivingJump(this);
	}

	// equipment

	public abstract Iterable<ItemStack> func_184193_aE();

	public abstract ItemStack func_184582_a(EntityEquipmentSlot slot);

	public abstract void func_184201_a(EntityEquipmentSlot slot, ItemStack stack);

	public ItemStack func_184614_ca()
	{
		return this.func_184582_a(EntityEquipmentSlot.MAINHAND);
	}

	public ItemStack func_184592_cb()
	{
		return this.func_184582_a(EntityEquipmentSlot.OFFHAND);
	}

	public ItemStack func_184586_b(EnumHand hand)
	{
		if (hand == EnumHand.MAIN_HAND)
			return this.func_184582_a(EntityEquipmentSlot.MAINHAND);
		if (hand == EnumHand.OFF_HAND)
			return this.func_184582_a(EntityEquipmentSlot.OFFHAND);
		throw new IllegalArgumentException("Invalid hand " + hand);
	}

	public void func_184611_a(EnumHand hand, ItemStack stack)
	{
		if (hand == EnumHand.MAIN_HAND)
			this.func_184201_a(EntityEquipmentSlot.MAINHAND, stack);
		else if (hand == EnumHand.OFF_HAND)
			this.func_184201_a(EntityEquipmentSlot.OFFHAND, stack);
		else
			throw new IllegalArgumentException("Invalid hand " + hand);
	}

	public EnumHand func_184600_cs()
	{
		return field_184628_bn;
	}

	// NBT

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74776_a("Health", standinHealth);
		compound.func_74777_a("HurtTime", (short) field_70737_aN);
		compound.func_74777_a("DeathTime", (short) field_70725_aQ);
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		if (compound.func_150297_b("Health", 99))
			this.standinHealth = compound.func_74760_g("Health");
		this.field_70737_aN = compound.func_74765_d("HurtTime");
		this.field_70725_aQ = compound.func_74765_d("DeathTime");
	}
}
