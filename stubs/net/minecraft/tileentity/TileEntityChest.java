// Stand-in for Minecraft 1.12.2: the chest tile, a 27-slot inventory saved to NBT.
package net.minecraft.tileentity;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

public class TileEntityChest extends TileEntity implements IInventory {
	private NonNullList<ItemStack> field_145985_p = NonNullList.<ItemStack>func_191197_a(27, ItemStack.field_190927_a);
	private String customName;
	protected ResourceLocation field_184284_m;
	protected long field_184285_n;

	public void func_189404_a(ResourceLocation lootTable, long lootTableSeed) {
		this.field_184284_m = lootTable;
		this.field_184285_n = lootTableSeed;
	}

	public int func_70302_i_() {
		return 27;
	}

	/** Forge gives the chest's slots as an item handler on every side. */
	@Override
	public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
		return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY || super.hasCapability(capability, facing);
	}

	@Override
	@Nullable
	@SuppressWarnings("unchecked")
	public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
		// Each call wraps only this chest's own 27 slots in a new wrapper, whereas Forge's chest
		// gives a double chest one handler over both halves.
		if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) return (T) new InvWrapper(this);
		return super.getCapability(capability, facing);
	}

	public boolean func_191420_l() {
		for (ItemStack stack : this.field_145985_p) {
			if (!stack.func_190926_b()) return false;
		}
		return true;
	}

	/**
	 * A pending loot table is never rolled here, whereas the game fills a loot chest when one of
	 * its slots is first read.
	 */
	public ItemStack func_70301_a(int index) {
		return index >= 0 && index < this.field_145985_p.size() ? this.field_145985_p.get(index) : ItemStack.field_190927_a;
	}

	public ItemStack func_70298_a(int index, int count) {
		if (index < 0 || index >= this.field_145985_p.size() || count <= 0 || this.field_145985_p.get(index).func_190926_b()) return ItemStack.field_190927_a;
		ItemStack split = this.field_145985_p.get(index).func_77979_a(count);
		if (!split.func_190926_b()) this.func_70296_d();
		return split;
	}

	public ItemStack func_70304_b(int index) {
		if (index < 0 || index >= this.field_145985_p.size()) return ItemStack.field_190927_a;
		ItemStack stack = this.field_145985_p.get(index);
		this.field_145985_p.set(index, ItemStack.field_190927_a);
		return stack;
	}

	public void func_70299_a(int index, ItemStack stack) {
		this.field_145985_p.set(index, stack);
		if (stack.func_190916_E() > this.func_70297_j_()) stack.func_190920_e(this.func_70297_j_());
		this.func_70296_d();
	}

	public int func_70297_j_() {
		return 64;
	}

	public boolean func_70300_a(EntityPlayer player) {
		if (this.field_145850_b == null || this.field_145850_b.func_175625_s(this.field_174879_c) != this) return false;
		return player.func_70092_e(this.field_174879_c.func_177958_n() + 0.5D, this.field_174879_c.func_177956_o() + 0.5D, this.field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
	}

	/**
	 * Opening and closing do nothing here, whereas the game counts the players using the chest and
	 * notifies the world so the lid opens and closes.
	 */
	public void func_174889_b(EntityPlayer player) {
	}

	public void func_174886_c(EntityPlayer player) {
	}

	public boolean func_94041_b(int index, ItemStack stack) {
		return true;
	}

	public int func_174887_a_(int id) {
		return 0;
	}

	public void func_174885_b(int id, int value) {
	}

	public int func_174890_g() {
		return 0;
	}

	public void func_174888_l() {
		this.field_145985_p.clear();
	}

	public String func_70005_c_() {
		return this.func_145818_k_() ? this.customName : "container.chest";
	}

	public boolean func_145818_k_() {
		return this.customName != null && !this.customName.isEmpty();
	}

	/**
	 * Without a custom name this gives the raw key "container.chest" as literal text, whereas the
	 * game shows it translated.
	 */
	public ITextComponent func_145748_c_() {
		return new TextComponentString(this.func_70005_c_());
	}

	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		this.field_145985_p = NonNullList.<ItemStack>func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);
		NBTTagList list = compound.func_150295_c("Items", 10);
		for (int i = 0; i < list.func_74745_c(); ++i) {
			NBTTagCompound entry = list.func_150305_b(i);
			int slot = entry.func_74771_c("Slot") & 255;
			if (slot < this.field_145985_p.size()) this.field_145985_p.set(slot, new ItemStack(entry));
		}
		if (compound.func_150297_b("CustomName", 8)) this.customName = compound.func_74779_i("CustomName");
		if (compound.func_150297_b("LootTable", 8)) this.func_189404_a(new ResourceLocation(compound.func_74779_i("LootTable")), compound.func_74763_f("LootTableSeed"));
	}

	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		super.func_189515_b(compound);
		NBTTagList list = new NBTTagList();
		for (int i = 0; i < this.field_145985_p.size(); ++i) {
			ItemStack stack = this.field_145985_p.get(i);
			if (!stack.func_190926_b()) {
				NBTTagCompound entry = new NBTTagCompound();
				entry.func_74774_a("Slot", (byte) i);
				stack.func_77955_b(entry);
				list.func_74742_a(entry);
			}
		}
		compound.func_74782_a("Items", list);
		// a chest whose loot is not rolled yet keeps its loot table (filled when first opened in the game)
		if (this.field_184284_m != null) {
			compound.func_74778_a("LootTable", this.field_184284_m.toString());
			compound.func_74772_a("LootTableSeed", this.field_184285_n);
		}
		if (this.func_145818_k_()) compound.func_74778_a("CustomName", this.customName);
		return compound;
	}
}
