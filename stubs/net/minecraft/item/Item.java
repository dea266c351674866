// Stand-in for Minecraft 1.12.2: an item type (registry entry) with its stack rules and use hooks.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
	public static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<Block, Item>();
	private static final Map<Item, Integer> IDS = new IdentityHashMap<Item, Integer>();
	private static final List<Item> BY_ID = new ArrayList<Item>();
	public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<ResourceLocation, Item>() {
		@Override
		public ResourceLocation func_177774_c(Item value) {
			return value == null ? null : value.getRegistryName();
		}

		@Override
		public Item func_82594_a(ResourceLocation name) {
			return name == null ? null : func_111206_d(name.toString());
		}

		@Override
		public int func_148757_b(Item value) {
			// Ids are handed out in order of first request, unlike Minecraft, whose ids come from
			// the item registry.
			if (value == null) return -1;
			synchronized (IDS) {
				Integer id = IDS.get(value);
				if (id == null) {
					id = BY_ID.size();
					BY_ID.add(value);
					IDS.put(value, id);
				}
				return id;
			}
		}

		@Override
		public Item func_148754_a(int id) {
			synchronized (IDS) {
				return id >= 0 && id < BY_ID.size() ? BY_ID.get(id) : null;
			}
		}
	};
	protected static Random field_77697_d = new Random();

	private CreativeTabs field_77701_a;
	protected int field_77777_bU = 64;
	private int field_77699_b;
	protected boolean field_77787_bX;
	private Item field_77700_c;
	private String field_77774_bZ;
	private final Map<String, Integer> toolClasses = new HashMap<String, Integer>();

	public static Item func_150898_a(Block block) {
		Item air = Items.field_190931_a;
		Item item = BLOCK_TO_ITEM.get(block);
		return item == null ? air : item;
	}

	@Nullable
	public static Item func_111206_d(String id) {
		// No numeric ids are tried, unlike Minecraft, which falls back to reading id as a number.
		ResourceLocation rl = new ResourceLocation(id);
		Item item = null;
		try {
			item = ForgeRegistries.ITEMS.getValue(rl);
		} catch (RuntimeException e) {
			item = null;
		}
		if (item == null || item == Items.field_190931_a && !"minecraft:air".equals(rl.toString())) {
			Item vanilla = Items.standinByName(rl.toString());
			if (vanilla != null) item = vanilla;
		}
		return item;
	}

	public Item func_77625_d(int maxStackSize) {
		this.field_77777_bU = maxStackSize;
		return this;
	}

	public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		return EnumActionResult.PASS;
	}

	public float func_150893_a(ItemStack stack, IBlockState state) {
		return 1.0F;
	}

	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
		return new ActionResult<ItemStack>(EnumActionResult.PASS, playerIn.func_184586_b(handIn));
	}

	@Deprecated
	public int func_77639_j() {
		return this.field_77777_bU;
	}

	public int func_77647_b(int damage) {
		return 0;
	}

	public boolean func_77614_k() {
		return this.field_77787_bX;
	}

	public Item func_77627_a(boolean hasSubtypes) {
		this.field_77787_bX = hasSubtypes;
		return this;
	}

	@Deprecated
	public int func_77612_l() {
		return this.field_77699_b;
	}

	public Item func_77656_e(int maxDamage) {
		this.field_77699_b = maxDamage;
		// Clears the subtype flag, unlike Minecraft, which leaves it and adds the damage model
		// overrides instead.
		if (maxDamage > 0) this.func_77627_a(false);
		return this;
	}

	public boolean func_77645_m() {
		return this.field_77699_b > 0 && (!this.field_77787_bX || this.field_77777_bU == 1);
	}

	public boolean func_150897_b(IBlockState blockIn) {
		return false;
	}

	public boolean func_111207_a(ItemStack stack, EntityPlayer playerIn, EntityLivingBase target, EnumHand hand) {
		return false;
	}

	public Item func_77655_b(String unlocalizedName) {
		this.field_77774_bZ = unlocalizedName;
		return this;
	}

	public String func_77658_a() {
		return "item." + this.field_77774_bZ;
	}

	public String func_77667_c(ItemStack stack) {
		return "item." + this.field_77774_bZ;
	}

	/** setContainerItem */
	public Item func_77642_a(Item containerItem) {
		this.field_77700_c = containerItem;
		return this;
	}

	@Nullable
	public Item func_77668_q() {
		return this.field_77700_c;
	}

	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
	}

	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
	}

	public String func_77653_i(ItemStack stack) {
		// Returns the key untranslated, unlike Minecraft, which looks it up in the language table.
		return (this.func_77667_c(stack) + ".name").trim();
	}

	public Item func_77637_a(CreativeTabs tab) {
		this.field_77701_a = tab;
		return this;
	}

	public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
		return false;
	}

	// Forge additions

	public EnumActionResult onItemUseFirst(EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, EnumHand hand) {
		return EnumActionResult.PASS;
	}

	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
		return false;
	}

	public ItemStack getContainerItem(ItemStack itemStack) {
		return this.hasContainerItem(itemStack) ? new ItemStack(this.func_77668_q()) : ItemStack.field_190927_a;
	}

	public boolean hasContainerItem(ItemStack stack) {
		return this.field_77700_c != null;
	}

	public int getItemStackLimit(ItemStack stack) {
		return this.func_77639_j();
	}

	public int getMaxDamage(ItemStack stack) {
		return this.func_77612_l();
	}

	public int getMetadata(ItemStack stack) {
		return stack.field_77991_e;
	}

	public int getDamage(ItemStack stack) {
		return stack.field_77991_e;
	}

	public void setDamage(ItemStack stack, int damage) {
		stack.field_77991_e = damage < 0 ? 0 : damage;
	}

	public boolean isDamaged(ItemStack stack) {
		return stack.field_77991_e > 0;
	}

	public void setHarvestLevel(String toolClass, int level) {
		if (level < 0) toolClasses.remove(toolClass);
		else toolClasses.put(toolClass, level);
	}

	public Set<String> getToolClasses(ItemStack stack) {
		return new HashSet<String>(toolClasses.keySet());
	}

	public int getHarvestLevel(ItemStack stack, String toolClass, @Nullable EntityPlayer player, @Nullable IBlockState blockState) {
		Integer level = toolClasses.get(toolClass);
		return level == null ? -1 : level;
	}

	public int getItemBurnTime(ItemStack itemStack) {
		return -1;
	}

	@Nullable
	public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable NBTTagCompound nbt) {
		return null;
	}

	public static enum ToolMaterial {
		WOOD(0, 59, 2.0F, 0.0F, 15),
		STONE(1, 131, 4.0F, 1.0F, 5),
		IRON(2, 250, 6.0F, 2.0F, 14),
		DIAMOND(3, 1561, 8.0F, 3.0F, 10),
		GOLD(0, 32, 12.0F, 0.0F, 22);

		private final int harvestLevel;
		private final int maxUses;
		private final float efficiency;
		private final float attackDamage;
		private final int enchantability;

		private ToolMaterial(int harvestLevel, int maxUses, float efficiency, float damageVsEntity, int enchantability) {
			this.harvestLevel = harvestLevel;
			this.maxUses = maxUses;
			this.efficiency = efficiency;
			this.attackDamage = damageVsEntity;
			this.enchantability = enchantability;
		}

		public int func_77997_a() {
			return this.maxUses;
		}

		public float func_77998_b() {
			return this.efficiency;
		}

		public float func_78000_c() {
			return this.attackDamage;
		}

		public int func_77996_d() {
			return this.harvestLevel;
		}
	}
}
