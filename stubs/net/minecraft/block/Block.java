// Stand-in for Minecraft 1.12.2 + Forge: the block, its states, properties, redstone, drops and tile entity hooks.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.registry.RegistryNamespacedDefaultedByKey;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Imitates the Minecraft block base class: each constructed block joins a static list and gets a
 * numeric id from a counter. The block registry, the name lookup and the id lookup all answer from
 * that list instead of from Forge's registries. Hooks return fixed defaults or pass on to one
 * another, and a few world effects are simplified as noted below.
 */
public class Block extends IForgeRegistryEntry.Impl<Block> {

	private static final List<Block> STANDIN_ALL = new ArrayList<Block>();
	private static final Map<Block, Integer> STANDIN_IDS = new HashMap<Block, Integer>();
	private static final Map<Integer, Block> STANDIN_BY_ID = new HashMap<Integer, Block>();
	private static int standinNextId = 1;
	private static final Random RANDOM = new Random();

	/** REGISTRY: answered from the registry names of all constructed blocks. */
	public static final RegistryNamespacedDefaultedByKey<ResourceLocation, Block> field_149771_c = new RegistryNamespacedDefaultedByKey<ResourceLocation, Block>(new ResourceLocation("air")) {
		@Override
		public ResourceLocation func_177774_c(Block value) {
			return value == null ? null : value.getRegistryName();
		}

		@Override
		public Block func_82594_a(ResourceLocation name) {
			Block b = standinByName(name);
			return b != null ? b : Blocks.field_150350_a;
		}

		@Override
		public int func_148757_b(Block value) {
			return func_149682_b(value);
		}

		@Override
		public Block func_148754_a(int id) {
			return func_149729_e(id);
		}

		@Override
		public java.util.Set<ResourceLocation> func_148742_b() {
			java.util.Set<ResourceLocation> keys = new java.util.LinkedHashSet<ResourceLocation>();
			for (Block b : standinAll()) {
				if (b.getRegistryName() != null) keys.add(b.getRegistryName());
			}
			return keys;
		}

		@Override
		public boolean func_148741_d(ResourceLocation key) {
			return standinByName(key) != null;
		}

		@Override
		public java.util.Iterator<Block> iterator() {
			List<Block> named = new ArrayList<Block>();
			for (Block b : standinAll()) {
				if (b.getRegistryName() != null) named.add(b);
			}
			return named.iterator();
		}
	};

	public static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
	@Nullable
	public static final AxisAlignedBB field_185506_k = null;

	protected boolean field_149787_q;
	protected int field_149786_r;
	protected int field_149784_t;
	protected boolean field_149783_u;
	protected float field_149782_v;
	protected float field_149781_w;
	protected SoundType field_149762_H;
	protected final Material field_149764_J;
	protected final BlockStateContainer field_176227_L;
	private IBlockState field_176228_M;
	private String field_149770_b;
	private CreativeTabs field_149772_a;
	private String standinLocalizedName;
	private final Map<IBlockState, String> standinHarvestTool = new HashMap<IBlockState, String>();
	private final Map<IBlockState, Integer> standinHarvestLevel = new HashMap<IBlockState, Integer>();

	public Block(Material blockMaterialIn) {
		this.field_149762_H = SoundType.field_185851_d;
		this.field_149764_J = blockMaterialIn;
		this.field_176227_L = this.func_180661_e();
		this.func_180632_j(this.field_176227_L.func_177621_b());
		this.field_149787_q = this.func_176223_P().func_185914_p();
		this.field_149786_r = this.field_149787_q ? 255 : 0;
		synchronized (STANDIN_ALL) {
			STANDIN_ALL.add(this);
			// Ids follow construction order instead of coming from the registry as in Minecraft.
			// The first BlockAir built takes 0 and every other block takes the next counter value,
			// so ids change if blocks are built in another order.
			int id = (this instanceof BlockAir && !STANDIN_BY_ID.containsKey(0)) ? 0 : standinNextId++;
			STANDIN_IDS.put(this, id);
			STANDIN_BY_ID.put(id, this);
		}
	}

	// ---- stand-in host helpers ----

	/** Stand-in only: every block constructed so far, in construction order. */
	public static List<Block> standinAll() {
		synchronized (STANDIN_ALL) {
			return Collections.unmodifiableList(new ArrayList<Block>(STANDIN_ALL));
		}
	}

	/** Stand-in only: the block whose registry name is the given one, or null. */
	@Nullable
	public static Block standinByName(ResourceLocation name) {
		if (name == null) return null;
		for (Block b : standinAll()) {
			if (name.equals(b.getRegistryName())) return b;
		}
		return null;
	}

	/** Stand-in only: the English name returned by getLocalizedName (no language files here). */
	public Block standinSetLocalizedName(String name) {
		this.standinLocalizedName = name;
		return this;
	}

	/** Stand-in only: the item of that vanilla name if some group made it, else the item form of the fallback block. */
	static Item standinItemOr(String name, Block fallback) {
		Item item = net.minecraftforge.fml.common.registry.ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
		return item != null && item != Items.field_190931_a ? item : Item.func_150898_a(fallback);
	}

	// ---- ids, names, registry ----

	public static int func_149682_b(Block blockIn) {
		if (blockIn == null) return 0;
		Integer id = STANDIN_IDS.get(blockIn);
		return id == null ? 0 : id.intValue();
	}

	public static int func_176210_f(IBlockState state) {
		Block block = state.func_177230_c();
		return func_149682_b(block) + (block.func_176201_c(state) << 12);
	}

	public static Block func_149729_e(int id) {
		Block b = STANDIN_BY_ID.get(id);
		return b != null ? b : Blocks.field_150350_a;
	}

	public static IBlockState func_176220_d(int id) {
		int blockId = id & 4095;
		int meta = id >> 12 & 15;
		return func_149729_e(blockId).func_176203_a(meta);
	}

	@Nullable
	public static Block func_149684_b(String name) {
		ResourceLocation rl = new ResourceLocation(name);
		Block b = standinByName(rl);
		if (b != null) return b;
		try {
			return func_149729_e(Integer.parseInt(name));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public Block func_149663_c(String name) {
		this.field_149770_b = name;
		return this;
	}

	public String func_149739_a() {
		return "tile." + this.field_149770_b;
	}

	public String func_149732_F() {
		// Minecraft translates the key through the language files. This stub returns the name set
		// by standinSetLocalizedName, or else the untranslated key, for example tile.foo.name.
		if (standinLocalizedName != null) return standinLocalizedName;
		return this.func_149739_a() + ".name";
	}

	public Block func_149647_a(CreativeTabs tab) {
		this.field_149772_a = tab;
		return this;
	}

	@Override
	public String toString() {
		return "Block{" + getRegistryName() + "}";
	}

	// ---- states ----

	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this);
	}

	public BlockStateContainer func_176194_O() {
		return this.field_176227_L;
	}

	protected final void func_180632_j(IBlockState state) {
		this.field_176228_M = state;
	}

	public final IBlockState func_176223_P() {
		return this.field_176228_M;
	}

	public IBlockState func_176203_a(int meta) {
		return this.func_176223_P();
	}

	public int func_176201_c(IBlockState state) {
		return 0;
	}

	public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
		return state;
	}

	public IBlockState func_185499_a(IBlockState state, Rotation rot) {
		return state;
	}

	@Deprecated
	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		return this.func_176203_a(meta);
	}

	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
		return this.func_180642_a(world, pos, facing, hitX, hitY, hitZ, meta, placer);
	}

	// ---- material, hardness, sound, light ----

	@Deprecated
	public Material func_149688_o(IBlockState state) {
		return this.field_149764_J;
	}

	public Block func_149711_c(float hardness) {
		this.field_149782_v = hardness;
		if (this.field_149781_w < hardness * 5.0F) {
			this.field_149781_w = hardness * 5.0F;
		}
		return this;
	}

	public Block func_149752_b(float resistance) {
		this.field_149781_w = resistance * 3.0F;
		return this;
	}

	public Block func_149722_s() {
		this.func_149711_c(-1.0F);
		return this;
	}

	@Deprecated
	public float func_176195_g(IBlockState state, World worldIn, BlockPos pos) {
		return this.field_149782_v;
	}

	public Block func_149672_a(SoundType sound) {
		this.field_149762_H = sound;
		return this;
	}

	@Deprecated
	public SoundType func_185467_w() {
		return this.field_149762_H;
	}

	public Block func_149713_g(int opacity) {
		this.field_149786_r = opacity;
		return this;
	}

	public Block func_149715_a(float value) {
		this.field_149784_t = (int) (15.0F * value);
		return this;
	}

	@Deprecated
	public int func_149717_k(IBlockState state) {
		return this.field_149786_r;
	}

	@Deprecated
	public int func_149750_m(IBlockState state) {
		return this.field_149784_t;
	}

	public int getLightOpacity(IBlockState state, IBlockAccess world, BlockPos pos) {
		return state.func_185891_c();
	}

	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) {
		return state.func_185906_d();
	}

	public Block func_149675_a(boolean shouldTick) {
		this.field_149783_u = shouldTick;
		return this;
	}

	public int func_149738_a(World worldIn) {
		return 10;
	}

	// ---- shape ----

	@Deprecated
	public boolean func_149662_c(IBlockState state) {
		return true;
	}

	@Deprecated
	public boolean func_149686_d(IBlockState state) {
		return true;
	}

	@Deprecated
	public boolean func_149730_j(IBlockState state) {
		return this.field_149787_q && this.func_149662_c(state);
	}

	@Deprecated
	public boolean func_149721_r(IBlockState state) {
		return state.func_185904_a().func_76218_k() && state.func_185917_h() && !state.func_185897_m();
	}

	@Deprecated
	public boolean func_149637_q(IBlockState state) {
		return state.func_185904_a().func_76230_c() && state.func_185917_h();
	}

	@Deprecated
	public boolean func_185481_k(IBlockState state) {
		return state.func_185904_a().func_76218_k() && state.func_185917_h();
	}

	public boolean isNormalCube(IBlockState state, IBlockAccess world, BlockPos pos) {
		return state.func_185915_l();
	}

	public boolean isSideSolid(IBlockState base_state, IBlockAccess world, BlockPos pos, EnumFacing side) {
		if (side == EnumFacing.UP && base_state.func_185896_q()) return true;
		return base_state.func_185914_p() && base_state.func_185917_h();
	}

	public boolean isAir(IBlockState state, IBlockAccess world, BlockPos pos) {
		return state.func_185904_a() == Material.field_151579_a;
	}

	public boolean func_176200_f(IBlockAccess worldIn, BlockPos pos) {
		return this.field_149764_J.func_76222_j();
	}

	public boolean func_176196_c(World worldIn, BlockPos pos) {
		return worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos);
	}

	public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side) {
		return this.func_176196_c(worldIn, pos);
	}

	@Deprecated
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
		return field_185505_j;
	}

	@Deprecated
	@Nullable
	public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
		return blockState.func_185900_c(worldIn, pos);
	}

	@Deprecated
	public AxisAlignedBB func_180640_a(IBlockState state, World worldIn, BlockPos pos) {
		return state.func_185900_c(worldIn, pos).func_72317_d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	@Deprecated
	public EnumBlockRenderType func_149645_b(IBlockState state) {
		return EnumBlockRenderType.MODEL;
	}

	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.SOLID;
	}

	@Deprecated
	public boolean func_176225_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
		return true;
	}

	@Nullable
	public PathNodeType getAiPathNodeType(IBlockState state, IBlockAccess world, BlockPos pos) {
		return null;
	}

	@Nullable
	public PathNodeType getAiPathNodeType(IBlockState state, IBlockAccess world, BlockPos pos, @Nullable EntityLiving entity) {
		return this.getAiPathNodeType(state, world, pos);
	}

	// ---- redstone ----

	@Deprecated
	public boolean func_149744_f(IBlockState state) {
		return false;
	}

	@Deprecated
	public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
		return 0;
	}

	@Deprecated
	public int func_176211_b(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
		return 0;
	}

	public boolean shouldCheckWeakPower(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
		return state.func_185915_l();
	}

	@Deprecated
	public boolean func_149740_M(IBlockState state) {
		return false;
	}

	@Deprecated
	public int func_180641_l(IBlockState blockState, World worldIn, BlockPos pos) {
		return 0;
	}

	// ---- world events ----

	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
	}

	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
		if (this.hasTileEntity(state) && !(this instanceof BlockContainer)) {
			worldIn.func_175713_t(pos);
		}
	}

	@Deprecated
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
	}

	public void onNeighborChange(IBlockAccess world, BlockPos pos, BlockPos neighbor) {
	}

	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
	}

	public boolean func_176209_a(IBlockState state, boolean hitIfLiquid) {
		return true;
	}

	@Deprecated
	public boolean func_189539_a(IBlockState state, World worldIn, BlockPos pos, int id, int param) {
		return false;
	}

	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		return false;
	}

	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
	}

	public void func_176208_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player) {
	}

	public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn) {
	}

	public boolean rotateBlock(World world, BlockPos pos, EnumFacing axis) {
		IBlockState state = world.func_180495_p(pos);
		for (net.minecraft.block.properties.IProperty<?> prop : state.func_177227_a()) {
			if (prop.func_177701_a().equals("facing") && prop instanceof net.minecraft.block.properties.PropertyDirection) {
				net.minecraft.block.properties.PropertyDirection dir = (net.minecraft.block.properties.PropertyDirection) prop;
				EnumFacing current = state.func_177229_b(dir);
				if (dir.func_177700_c().size() == 4 && current.func_176740_k() != EnumFacing.Axis.Y) {
					world.func_175656_a(pos, state.func_177226_a(dir, current.func_176746_e()));
				} else {
					world.func_175656_a(pos, state.func_177231_a(dir));
				}
				return true;
			}
		}
		return false;
	}

	// ---- tile entities (Forge) ----

	public boolean hasTileEntity(IBlockState state) {
		return this instanceof ITileEntityProvider;
	}

	@Nullable
	public TileEntity createTileEntity(World world, IBlockState state) {
		if (this instanceof ITileEntityProvider) {
			return ((ITileEntityProvider) this).func_149915_a(world, this.func_176201_c(state));
		}
		return null;
	}

	// ---- harvesting (Forge) ----

	public void setHarvestLevel(String toolClass, int level) {
		for (IBlockState state : this.func_176194_O().func_177619_a()) {
			this.setHarvestLevel(toolClass, level, state);
		}
	}

	public void setHarvestLevel(String toolClass, int level, IBlockState state) {
		standinHarvestTool.put(state, toolClass);
		standinHarvestLevel.put(state, Integer.valueOf(level));
	}

	@Nullable
	public String getHarvestTool(IBlockState state) {
		return standinHarvestTool.get(state);
	}

	public int getHarvestLevel(IBlockState state) {
		Integer l = standinHarvestLevel.get(state);
		return l == null ? -1 : l.intValue();
	}

	public boolean isWood(IBlockAccess world, BlockPos pos) {
		return false;
	}

	public boolean isLeaves(IBlockState state, IBlockAccess world, BlockPos pos) {
		return state.func_185904_a() == Material.field_151584_j;
	}

	// ---- drops ----

	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return Item.func_150898_a(this);
	}

	public int func_149745_a(Random random) {
		return 1;
	}

	public int func_149679_a(int fortune, Random random) {
		return this.func_149745_a(random);
	}

	public int quantityDropped(IBlockState state, int fortune, Random random) {
		return this.func_149679_a(fortune, random);
	}

	public int func_180651_a(IBlockState state) {
		return 0;
	}

	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
		Random rand = world instanceof World ? ((World) world).field_73012_v : RANDOM;
		int count = this.quantityDropped(state, fortune, rand);
		for (int i = 0; i < count; i++) {
			Item item = this.func_180660_a(state, rand, fortune);
			if (item != null && item != Items.field_190931_a) {
				drops.add(new ItemStack(item, 1, this.func_180651_a(state)));
			}
		}
	}

	public final void func_176226_b(World worldIn, BlockPos pos, IBlockState state, int fortune) {
		this.func_180653_a(worldIn, pos, state, 1.0F, fortune);
	}

	public void func_180653_a(World worldIn, BlockPos pos, IBlockState state, float chance, int fortune) {
		// Forge also skips drops while block snapshots are being restored and fires the
		// harvest-drops event, which can change both the drops and the chance. This stub does
		// neither, so each stack from getDrops is rolled against the given chance unchanged.
		if (worldIn.field_72995_K) return;
		NonNullList<ItemStack> drops = NonNullList.func_191196_a();
		this.getDrops(drops, worldIn, pos, state, fortune);
		for (ItemStack drop : drops) {
			if (worldIn.field_73012_v.nextFloat() <= chance) {
				func_180635_a(worldIn, pos, drop);
			}
		}
	}

	public static void func_180635_a(World worldIn, BlockPos pos, ItemStack stack) {
		// Minecraft also checks the doTileDrops game rule, offsets the item randomly inside the
		// block and sets a default pickup delay. Here the item spawns at the exact block centre
		// with none of these.
		if (!worldIn.field_72995_K && !stack.func_190926_b()) {
			EntityItem entityitem = new EntityItem(worldIn, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, stack);
			worldIn.func_72838_d(entityitem);
		}
	}

	public void func_180637_b(World worldIn, BlockPos pos, int amount) {
		// Minecraft splits the amount into several orbs of standard sizes and checks the
		// doTileDrops game rule. This stub spawns one orb holding the whole amount.
		if (!worldIn.field_72995_K && amount > 0) {
			worldIn.func_72838_d(new net.minecraft.entity.item.EntityXPOrb(worldIn, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, amount));
		}
	}

	public int getExpDrop(IBlockState state, IBlockAccess world, BlockPos pos, int fortune) {
		return 0;
	}

	public boolean canSilkHarvest(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
		return this.func_149686_d(state) && !this.hasTileEntity(state);
	}

	protected ItemStack func_180643_i(IBlockState state) {
		Item item = Item.func_150898_a(this);
		int meta = 0;
		if (item.func_77614_k()) {
			meta = this.func_176201_c(state);
		}
		return new ItemStack(item, 1, meta);
	}

	public void func_180657_a(World worldIn, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack) {
		// Minecraft first adds the block's mined stat and 0.005 exhaustion to the player. This
		// stub skips both and goes straight to the silk-touch or fortune drop.
		if (this.canSilkHarvest(worldIn, pos, state, player) && EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, stack) > 0) {
			ItemStack silk = this.func_180643_i(state);
			if (!silk.func_190926_b()) {
				func_180635_a(worldIn, pos, silk);
			}
		} else {
			int fortune = EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack);
			this.func_176226_b(worldIn, pos, state, fortune);
		}
	}

	public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state) {
		Item item = Item.func_150898_a(this);
		return item == Items.field_190931_a ? ItemStack.field_190927_a : new ItemStack(item, 1, this.func_180651_a(state));
	}

	public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
		return this.func_185473_a(world, pos, state);
	}

	// ---- items and creative tabs ----

	public void func_149666_a(CreativeTabs itemIn, NonNullList<ItemStack> items) {
		items.add(new ItemStack(this));
	}

	public void func_190948_a(ItemStack stack, @Nullable World player, List<String> tooltip, ITooltipFlag advanced) {
	}
}
