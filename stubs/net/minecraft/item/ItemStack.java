// Stand-in for Minecraft 1.12.2: a stack of items with count, damage, NBT tag and Forge capabilities.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.event.ForgeEventFactory;

public final class ItemStack implements ICapabilitySerializable<NBTTagCompound> {
	public static final ItemStack field_190927_a = new ItemStack((Item) null);

	private int field_77994_a;
	int field_77991_e;
	private NBTTagCompound field_77990_d;
	private final Item item;
	private CapabilityDispatcher capabilities;
	private NBTTagCompound capNBT;

	public ItemStack(Block blockIn) {
		this(blockIn, 1);
	}

	public ItemStack(Block blockIn, int amount) {
		this(blockIn, amount, 0);
	}

	public ItemStack(Block blockIn, int amount, int meta) {
		this(Item.func_150898_a(blockIn), amount, meta);
	}

	public ItemStack(Item itemIn) {
		this(itemIn, 1);
	}

	public ItemStack(Item itemIn, int amount) {
		this(itemIn, amount, 0);
	}

	public ItemStack(Item itemIn, int amount, int meta) {
		this(itemIn, amount, meta, null);
	}

	public ItemStack(Item itemIn, int amount, int meta, @Nullable NBTTagCompound capNBT) {
		this.capNBT = capNBT;
		this.item = itemIn;
		this.field_77991_e = meta;
		this.field_77994_a = amount;
		if (this.field_77991_e < 0) this.field_77991_e = 0;
		this.forgeInit();
	}

	public ItemStack(NBTTagCompound compound) {
		this.capNBT = compound.func_150297_b("ForgeCaps", 10) ? compound.func_74775_l("ForgeCaps") : null;
		Item read = Item.func_111206_d(compound.func_74779_i("id"));
		this.item = read == null ? Items.field_190931_a : read;
		this.field_77994_a = compound.func_74771_c("Count");
		this.field_77991_e = Math.max(0, compound.func_74765_d("Damage"));
		if (compound.func_150297_b("tag", 10)) this.field_77990_d = compound.func_74775_l("tag").func_74737_b();
		this.forgeInit();
	}

	private void forgeInit() {
		if (this.item == null || this.item == Items.field_190931_a) return;
		this.capabilities = ForgeEventFactory.gatherCapabilities(this, this.item.initCapabilities(this, this.capNBT));
		if (this.capabilities != null && this.capNBT != null) this.capabilities.deserializeNBT(this.capNBT);
	}

	@Nullable
	private NBTTagCompound serializeCaps() {
		return this.capabilities == null ? null : this.capabilities.serializeNBT();
	}

	public boolean func_190926_b() {
		if (this == field_190927_a) return true;
		if (this.item != null && this.item != Items.field_190931_a) {
			if (this.field_77994_a <= 0) return true;
			return this.field_77991_e < -32768 || this.field_77991_e > 65535;
		}
		return true;
	}

	public ItemStack func_77979_a(int amount) {
		int i = Math.min(amount, this.field_77994_a);
		ItemStack stack = this.func_77946_l();
		stack.func_190920_e(i);
		this.func_190918_g(i);
		return stack;
	}

	public Item func_77973_b() {
		return this.func_190926_b() || this.item == null ? Items.field_190931_a : this.item;
	}

	public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
		Item it = this.item == null ? Items.field_190931_a : this.item;
		nbt.func_74778_a("id", it.getRegistryName() == null ? "minecraft:air" : it.getRegistryName().toString());
		nbt.func_74774_a("Count", (byte) this.field_77994_a);
		nbt.func_74777_a("Damage", (short) this.field_77991_e);
		if (this.field_77990_d != null) nbt.func_74782_a("tag", this.field_77990_d.func_74737_b());
		NBTTagCompound caps = this.serializeCaps();
		if (caps != null && !caps.func_82582_d()) nbt.func_74782_a("ForgeCaps", caps);
		return nbt;
	}

	public float func_150997_a(IBlockState blockIn) {
		return this.func_77973_b().func_150893_a(this, blockIn);
	}

	public int func_77976_d() {
		return this.func_77973_b().getItemStackLimit(this);
	}

	public boolean func_77985_e() {
		return this.func_77976_d() > 1 && (!this.func_77984_f() || !this.func_77951_h());
	}

	public boolean func_77984_f() {
		if (this.func_190926_b()) return false;
		if (this.func_77958_k() <= 0) return false;
		return !this.func_77942_o() || !this.func_77978_p().func_74767_n("Unbreakable");
	}

	public boolean func_77981_g() {
		return this.func_77973_b().func_77614_k();
	}

	public boolean func_77951_h() {
		return this.func_77984_f() && this.func_77973_b().isDamaged(this);
	}

	public int func_77952_i() {
		return this.func_77973_b().getDamage(this);
	}

	public int func_77960_j() {
		return this.func_77973_b().getMetadata(this);
	}

	public void func_77964_b(int meta) {
		this.func_77973_b().setDamage(this, meta);
	}

	public int func_77958_k() {
		return this.func_77973_b().getMaxDamage(this);
	}

	public void func_77972_a(int amount, EntityLivingBase entityIn) {
		if (entityIn instanceof EntityPlayer && ((EntityPlayer) entityIn).field_71075_bZ.field_75098_d) return;
		if (!this.func_77984_f()) return;
		// Unlike Minecraft, Unbreaking is not rolled, so each call adds the full amount, and no
		// break animation or statistic follows.
		this.func_77964_b(this.func_77952_i() + amount);
		if (this.func_77952_i() > this.func_77958_k()) {
			ItemStack before = this.func_77946_l();
			this.func_190918_g(1);
			this.field_77991_e = 0;
			if (entityIn instanceof EntityPlayer) {
				EntityPlayer player = (EntityPlayer) entityIn;
				EnumHand hand = player.func_184614_ca() == this ? EnumHand.MAIN_HAND : player.func_184592_cb() == this ? EnumHand.OFF_HAND : null;
				ForgeEventFactory.onPlayerDestroyItem(player, before, hand);
			}
		}
	}

	public ItemStack func_77946_l() {
		ItemStack stack = new ItemStack(this.item, this.field_77994_a, this.field_77991_e, this.serializeCaps());
		if (this.field_77990_d != null) stack.field_77990_d = this.field_77990_d.func_74737_b();
		return stack;
	}

	public static boolean func_77970_a(ItemStack stackA, ItemStack stackB) {
		if (stackA.func_190926_b() && stackB.func_190926_b()) return true;
		if (stackA.func_190926_b() || stackB.func_190926_b()) return false;
		if (stackA.field_77990_d == null && stackB.field_77990_d != null) return false;
		// Unlike Forge, capabilities are not compared; Forge also requires compatible
		// capabilities.
		return stackA.field_77990_d == null || stackA.field_77990_d.equals(stackB.field_77990_d);
	}

	public static boolean func_77989_b(ItemStack stackA, ItemStack stackB) {
		if (stackA.func_190926_b() && stackB.func_190926_b()) return true;
		if (stackA.func_190926_b() || stackB.func_190926_b()) return false;
		return stackA.field_77994_a == stackB.field_77994_a && stackA.func_77973_b() == stackB.func_77973_b()
				&& stackA.field_77991_e == stackB.field_77991_e && func_77970_a(stackA, stackB);
	}

	public static boolean func_179545_c(ItemStack stackA, ItemStack stackB) {
		if (stackA == stackB) return true;
		return !stackA.func_190926_b() && !stackB.func_190926_b() && stackA.func_77969_a(stackB);
	}

	public boolean func_77969_a(ItemStack other) {
		return !other.func_190926_b() && this.func_77973_b() == other.func_77973_b() && this.field_77991_e == other.field_77991_e;
	}

	public String func_77977_a() {
		return this.func_77973_b().func_77667_c(this);
	}

	public String toString() {
		return this.field_77994_a + "x" + this.func_77973_b().func_77658_a() + "@" + this.field_77991_e;
	}

	public List<String> func_82840_a(@Nullable EntityPlayer playerIn, ITooltipFlag advanced) {
		List<String> list = new ArrayList<String>();
		// Unlike Minecraft, only the name and the item's own lines come before the event;
		// enchantments, lore, attribute modifiers and advanced details are left out.
		list.add(this.func_82833_r());
		this.func_77973_b().func_77624_a(this, playerIn == null ? null : playerIn.field_70170_p, list, advanced);
		ForgeEventFactory.onItemTooltip(this, playerIn, list, advanced);
		return list;
	}

	public boolean func_77942_o() {
		return !this.func_190926_b() && this.field_77990_d != null;
	}

	@Nullable
	public NBTTagCompound func_77978_p() {
		return this.field_77990_d;
	}

	public NBTTagCompound func_190925_c(String key) {
		if (this.field_77990_d != null && this.field_77990_d.func_150297_b(key, 10)) return this.field_77990_d.func_74775_l(key);
		NBTTagCompound sub = new NBTTagCompound();
		if (this.field_77990_d == null) this.field_77990_d = new NBTTagCompound();
		this.field_77990_d.func_74782_a(key, sub);
		return sub;
	}

	@Nullable
	public NBTTagCompound func_179543_a(String key) {
		return this.field_77990_d != null && this.field_77990_d.func_150297_b(key, 10) ? this.field_77990_d.func_74775_l(key) : null;
	}

	public NBTTagList func_77986_q() {
		return this.field_77990_d != null ? this.field_77990_d.func_150295_c("ench", 10) : new NBTTagList();
	}

	public void func_77982_d(@Nullable NBTTagCompound nbt) {
		this.field_77990_d = nbt;
	}

	public String func_82833_r() {
		NBTTagCompound display = this.func_179543_a("display");
		if (display != null && display.func_150297_b("Name", 8)) return display.func_74779_i("Name");
		// Unlike Minecraft, a display LocName entry is not checked before this fallback.
		return this.func_77973_b().func_77653_i(this);
	}

	public ItemStack func_151001_c(String displayName) {
		this.func_190925_c("display").func_74778_a("Name", displayName);
		return this;
	}

	public void func_77966_a(Enchantment ench, int level) {
		if (this.field_77990_d == null) this.field_77990_d = new NBTTagCompound();
		if (!this.field_77990_d.func_150297_b("ench", 9)) this.field_77990_d.func_74782_a("ench", new NBTTagList());
		NBTTagList list = this.field_77990_d.func_150295_c("ench", 10);
		NBTTagCompound entry = new NBTTagCompound();
		entry.func_74777_a("id", (short) Enchantment.func_185258_b(ench));
		entry.func_74777_a("lvl", (short) (byte) level);
		list.func_74742_a(entry);
		this.field_77990_d.func_74782_a("ench", list);
	}

	public boolean func_77948_v() {
		return this.field_77990_d != null && this.field_77990_d.func_150297_b("ench", 9) && !this.field_77990_d.func_150295_c("ench", 10).func_82582_d();
	}

	public int func_190916_E() {
		return this.func_190926_b() ? 0 : this.field_77994_a;
	}

	public void func_190920_e(int size) {
		this.field_77994_a = size;
	}

	public void func_190917_f(int quantity) {
		this.func_190920_e(this.field_77994_a + quantity);
	}

	public void func_190918_g(int quantity) {
		this.func_190917_f(-quantity);
	}

	@Override
	public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
		return !this.func_190926_b() && this.capabilities != null && this.capabilities.hasCapability(capability, facing);
	}

	@Override
	@Nullable
	public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
		return this.func_190926_b() || this.capabilities == null ? null : this.capabilities.getCapability(capability, facing);
	}

	@Override
	public NBTTagCompound serializeNBT() {
		return this.func_77955_b(new NBTTagCompound());
	}

	@Override
	public void deserializeNBT(NBTTagCompound nbt) {
		ItemStack read = new ItemStack(nbt);
		this.field_77994_a = read.field_77994_a;
		this.field_77991_e = read.field_77991_e;
		this.field_77990_d = read.field_77990_d;
		if (this.capabilities != null && nbt.func_150297_b("ForgeCaps", 10)) this.capabilities.deserializeNBT(nbt.func_74775_l("ForgeCaps"));
	}
}
