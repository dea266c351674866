// Stand-in for Minecraft 1.12.2 + Forge: a player (profile, inventory, containers, experience, abilities, item pickup, chat kept in standinChat).
package net.minecraft.entity.player;

import java.util.List;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IMerchant;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.wrapper.CombinedInvWrapper;
import net.minecraftforge.items.wrapper.InvWrapper;
import net.minecraftforge.items.wrapper.PlayerInvWrapper;
import net.minecraftforge.items.wrapper.PlayerMainInvWrapper;
import net.minecraftforge.items.wrapper.RangedWrapper;

public abstract class EntityPlayer extends EntityLivingBase
{
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	public Container field_71069_bz;
	public Container field_71070_bA;
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	public int field_71068_ca;
	public int field_71067_cb;
	public float field_71106_cc;
	public int field_71090_bL;
	private final GameProfile field_146106_i;

	public EntityPlayer(World worldIn, GameProfile gameProfileIn)
	{
		super(worldIn);
		// A profile with no id keeps the entity's own id, unlike Minecraft, which derives an
		// offline id from the profile name.
		this.field_96093_i = gameProfileIn.getId() != null ? gameProfileIn.getId() : this.field_96093_i;
		this.field_146106_i = gameProfileIn;
		this.field_71069_bz = new ContainerPlayer(field_71071_by, worldIn == null || !worldIn.field_72995_K, this);
		this.field_71070_bA = field_71069_bz;
		this.func_70105_a(0.6F, 1.8F);
	}

	@Override
	public String func_70005_c_()
	{
		return field_146106_i.getName();
	}

	public boolean func_175149_v()
	{
		// Always false; in Minecraft it follows the game mode.
		return false;
	}

	public boolean func_184812_l_()
	{
		return field_71075_bZ.field_75098_d;
	}

	@Override
	public float func_70047_e()
	{
		return this.func_70093_af() ? 1.54F : 1.62F;
	}

	// ticking: players are moved by their controller, not by physics here

	@Override
	public void func_70071_h_()
	{
		if (field_71090_bL > 0)
			--field_71090_bL;
		super.func_70071_h_();
	}

	@Override
	public void func_70636_d()
	{
		field_71071_by.func_70429_k();
		if (field_70170_p != null && !field_70170_p.field_72995_K && this.func_110143_aJ() > 0.0F && !this.func_175149_v())
		{
			AxisAlignedBB box = this.func_174813_aQ().func_72314_b(1.0D, 0.5D, 1.0D);
			List<Entity> list = field_70170_p.func_72839_b(this, box);
			for (Entity e : list)
				if (!e.field_70128_L)
					e.func_70100_b_(this);
		}
		// standing still, the player still touches the blocks it is in, as its move each tick does
		this.func_145775_I();
	}

	public void func_70664_aZ()
	{
		super.func_70664_aZ();
	}

	// experience

	public void func_71023_q(int amount)
	{
		int room = Integer.MAX_VALUE - field_71067_cb;
		if (amount > room)
			amount = room;
		this.field_71106_cc += (float) amount / (float) this.func_71050_bK();
		for (this.field_71067_cb += amount; this.field_71106_cc >= 1.0F; this.field_71106_cc /= (float) this.func_71050_bK())
		{
			this.field_71106_cc = (this.field_71106_cc - 1.0F) * (float) this.func_71050_bK();
			this.func_82242_a(1);
		}
	}

	public void func_82242_a(int levels)
	{
		this.field_71068_ca += levels;
		if (this.field_71068_ca < 0)
		{
			this.field_71068_ca = 0;
			this.field_71106_cc = 0.0F;
			this.field_71067_cb = 0;
		}
	}

	public int func_71050_bK()
	{
		if (field_71068_ca >= 30)
			return 112 + (field_71068_ca - 30) * 9;
		return field_71068_ca >= 15 ? 37 + (field_71068_ca - 15) * 5 : 7 + field_71068_ca * 2;
	}

	// inventory and equipment

	@Override
	public Iterable<ItemStack> func_184193_aE()
	{
		return field_71071_by.field_70460_b;
	}

	@Override
	public ItemStack func_184582_a(EntityEquipmentSlot slot)
	{
		switch (slot)
		{
		case MAINHAND:
			return field_71071_by.func_70448_g();
		case OFFHAND:
			return field_71071_by.field_184439_c.get(0);
		default:
			return field_71071_by.field_70460_b.get(slot.func_188454_b());
		}
	}

	@Override
	public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack)
	{
		switch (slot)
		{
		case MAINHAND:
			if (InventoryPlayer.func_184435_e(field_71071_by.field_70461_c))
				field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
			break;
		case OFFHAND:
			field_71071_by.field_184439_c.set(0, stack);
			break;
		default:
			field_71071_by.field_70460_b.set(slot.func_188454_b(), stack);
		}
	}

	@Nullable
	public EntityItem func_71019_a(ItemStack stack, boolean traceItem)
	{
		if (stack.func_190926_b())
			return null;
		// No throwing motion and no ItemTossEvent, unlike Minecraft, which throws the item forward
		// with a little randomness.
		EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u - 0.30000001192092896D + (double) this.func_70047_e(), field_70161_v, stack);
		item.func_174867_a(40);
		if (field_70170_p != null)
			field_70170_p.func_72838_d(item);
		return item;
	}

	// screens and containers

	public void func_71053_j()
	{
		this.field_71070_bA = this.field_71069_bz;
	}

	public void openGui(Object mod, int modGuiId, World world, int x, int y, int z)
	{
		standin.Host.openGui(this, mod, modGuiId, world, x, y, z);
	}

	public void func_71016_p()
	{
	}

	public void func_180472_a(IMerchant merchant)
	{
	}

	// combat

	/** A left click on an entity: Item#onLeftClickEntity first, then a 1-point hit and the weapon's enchantments. */
	public void func_71059_n(Entity target)
	{
		ItemStack held = this.func_184614_ca();
		if (!held.func_190926_b() && held.func_77973_b().onLeftClickEntity(held, this, target))
			return;
		// No AttackEntityEvent, attack strength, criticals, sweep or knockback, unlike Minecraft,
		// where damage comes from the attack damage attribute.
		if (target.func_70097_a(DamageSource.func_76365_a(this), 1.0F))
			EnchantmentHelper.func_151385_b(this, target);
	}

	/** interactOn: a right click on an entity; a held item acts on a living target (itemInteractionForEntity). (added by tools) */
	public EnumActionResult func_190775_a(Entity entity, EnumHand hand)
	{
		// No EntityInteract event is posted first, and a creative player's stack can be used up,
		// unlike Minecraft.
		ItemStack stack = this.func_184586_b(hand);
		if (entity.func_184230_a(this, hand))
			return EnumActionResult.SUCCESS;
		if (!stack.func_190926_b() && entity instanceof EntityLivingBase && stack.func_77973_b().func_111207_a(stack, this, (EntityLivingBase) entity, hand))
			return EnumActionResult.SUCCESS;
		return EnumActionResult.PASS;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// Every source is refused while damage is disabled, unlike Minecraft, which still lets
		// sources that harm in creative, such as the void, through.
		if (field_71075_bZ.field_75102_a)
			return false;
		return super.func_70097_a(source, amount);
	}

	// Forge capabilities: the inventory as an item handler

	@Override
	public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing)
	{
		return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY || super.hasCapability(capability, facing);
	}

	@Override
	@Nullable
	@SuppressWarnings("unchecked")
	public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
	{
		if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
		{
			if (facing == null)
				return (T) new PlayerInvWrapper(field_71071_by);
			if (facing == EnumFacing.UP || facing == EnumFacing.DOWN)
				return (T) new PlayerMainInvWrapper(field_71071_by);
			// Side faces get plain ranges over slots 36 to 39 and 40, so any item fits an armour
			// slot, unlike Minecraft's armour wrapper, which takes only fitting armour.
			InvWrapper all = new InvWrapper(field_71071_by);
			return (T) new CombinedInvWrapper(new RangedWrapper(all, 36, 40), new RangedWrapper(all, 40, 41));
		}
		return super.getCapability(capability, facing);
	}

	/** isUser: whether this is the local client's own player. */
	public boolean func_175144_cb()
	{
		return false;
	}

	// NBT

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74782_a("Inventory", field_71071_by.func_70442_a(new NBTTagList()));
		compound.func_74768_a("SelectedItemSlot", field_71071_by.field_70461_c);
		compound.func_74776_a("XpP", field_71106_cc);
		compound.func_74768_a("XpLevel", field_71068_ca);
		compound.func_74768_a("XpTotal", field_71067_cb);
		field_71075_bZ.func_75091_a(compound);
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		field_71071_by.func_70443_b(compound.func_150295_c("Inventory", 10));
		field_71071_by.field_70461_c = compound.func_74762_e("SelectedItemSlot");
		field_71106_cc = compound.func_74760_g("XpP");
		field_71068_ca = compound.func_74762_e("XpLevel");
		field_71067_cb = compound.func_74762_e("XpTotal");
		field_71075_bZ.func_75095_b(compound);
	}
}
