// Stand-in for Minecraft 1.12.2: a block's tile entity with world, position, NBT save/load, sync hooks and capabilities.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.event.ForgeEventFactory;

public abstract class TileEntity implements ICapabilitySerializable<NBTTagCompound> {
	private static final Map<ResourceLocation, Class<? extends TileEntity>> BY_KEY = new HashMap<ResourceLocation, Class<? extends TileEntity>>();
	private static final Map<Class<? extends TileEntity>, ResourceLocation> TO_KEY = new HashMap<Class<? extends TileEntity>, ResourceLocation>();

	static {
		// Only these three ids are registered, while Minecraft registers all of its tile entities
		// here, so func_190200_a gives null and writeInternal throws for any other class.
		func_190560_a("furnace", TileEntityFurnace.class);
		func_190560_a("chest", TileEntityChest.class);
		func_190560_a("mob_spawner", TileEntityMobSpawner.class);
	}

	protected World field_145850_b;
	protected BlockPos field_174879_c = BlockPos.field_177992_a;
	protected boolean field_145846_f;
	private int field_145847_g = -1;
	protected Block field_145854_h;
	private NBTTagCompound customTileData;
	private CapabilityDispatcher capabilities;

	public TileEntity() {
		this.capabilities = ForgeEventFactory.gatherCapabilities(this);
	}

	public static void func_190560_a(String id, Class<? extends TileEntity> clazz) {
		ResourceLocation key = new ResourceLocation(id);
		synchronized (BY_KEY) {
			BY_KEY.put(key, clazz);
			TO_KEY.put(clazz, key);
		}
	}

	@Nullable
	public static ResourceLocation func_190559_a(Class<? extends TileEntity> clazz) {
		synchronized (BY_KEY) {
			return TO_KEY.get(clazz);
		}
	}

	public World func_145831_w() {
		return this.field_145850_b;
	}

	public void func_145834_a(World worldIn) {
		this.field_145850_b = worldIn;
	}

	public boolean func_145830_o() {
		return this.field_145850_b != null;
	}

	public void func_145839_a(NBTTagCompound compound) {
		this.field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
		if (compound.func_150297_b("ForgeData", 10)) this.customTileData = compound.func_74775_l("ForgeData");
		if (this.capabilities != null && compound.func_150297_b("ForgeCaps", 10)) this.capabilities.deserializeNBT(compound.func_74775_l("ForgeCaps"));
	}

	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		return this.writeInternal(compound);
	}

	private NBTTagCompound writeInternal(NBTTagCompound compound) {
		ResourceLocation key = func_190559_a(this.getClass());
		if (key == null) throw new RuntimeException(this.getClass() + " is missing a mapping! This is a bug!");
		compound.func_74778_a("id", key.toString());
		compound.func_74768_a("x", this.field_174879_c.func_177958_n());
		compound.func_74768_a("y", this.field_174879_c.func_177956_o());
		compound.func_74768_a("z", this.field_174879_c.func_177952_p());
		if (this.customTileData != null) compound.func_74782_a("ForgeData", this.customTileData);
		if (this.capabilities != null) compound.func_74782_a("ForgeCaps", this.capabilities.serializeNBT());
		return compound;
	}

	@Nullable
	public static TileEntity func_190200_a(World worldIn, NBTTagCompound compound) {
		Class<? extends TileEntity> clazz;
		synchronized (BY_KEY) {
			clazz = BY_KEY.get(new ResourceLocation(compound.func_74779_i("id")));
		}
		if (clazz == null) return null;
		TileEntity tile;
		try {
			tile = clazz.newInstance();
		} catch (Exception e) {
			return null;
		}
		tile.func_145834_a(worldIn);
		// Exceptions from func_145839_a propagate here, while Minecraft catches and logs them and
		// returns null.
		tile.func_145839_a(compound);
		return tile;
	}

	public void func_70296_d() {
		if (this.field_145850_b != null) {
			IBlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);
			this.field_145847_g = state.func_177230_c().func_176201_c(state);
			this.field_145850_b.func_175646_b(this.field_174879_c, this);
			// Minecraft skips the comparator update when the block is air; this stub skips it only
			// when func_145838_q gives null.
			if (this.func_145838_q() != null) this.field_145850_b.func_175666_e(this.field_174879_c, this.func_145838_q());
		}
	}

	public double func_145835_a(double x, double y, double z) {
		double dx = (double) this.field_174879_c.func_177958_n() + 0.5D - x;
		double dy = (double) this.field_174879_c.func_177956_o() + 0.5D - y;
		double dz = (double) this.field_174879_c.func_177952_p() + 0.5D - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public BlockPos func_174877_v() {
		return this.field_174879_c;
	}

	public Block func_145838_q() {
		if (this.field_145854_h == null && this.field_145850_b != null) {
			this.field_145854_h = this.field_145850_b.func_180495_p(this.field_174879_c).func_177230_c();
		}
		return this.field_145854_h;
	}

	@Nullable
	public SPacketUpdateTileEntity func_189518_D_() {
		return null;
	}

	public NBTTagCompound func_189517_E_() {
		return this.writeInternal(new NBTTagCompound());
	}

	public boolean func_145837_r() {
		return this.field_145846_f;
	}

	public void func_145843_s() {
		this.field_145846_f = true;
	}

	public void func_145829_t() {
		this.field_145846_f = false;
	}

	@Nullable
	public ITextComponent func_145748_c_() {
		return null;
	}

	public boolean func_145842_c(int id, int type) {
		return false;
	}

	public void func_145836_u() {
		this.field_145854_h = null;
		this.field_145847_g = -1;
	}

	public void func_174878_a(BlockPos posIn) {
		this.field_174879_c = posIn.func_185334_h();
	}

	// Forge additions

	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
	}

	public void handleUpdateTag(NBTTagCompound tag) {
		this.func_145839_a(tag);
	}

	public void onChunkUnload() {
	}

	public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newSate) {
		// Forge compares whole states for tile entities outside net.minecraft, so any state change
		// refreshes them; this stub compares only blocks for all classes.
		return oldState.func_177230_c() != newSate.func_177230_c();
	}

	public NBTTagCompound getTileData() {
		if (this.customTileData == null) this.customTileData = new NBTTagCompound();
		return this.customTileData;
	}

	public void onLoad() {
	}

	@Override
	public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
		return this.capabilities != null && this.capabilities.hasCapability(capability, facing);
	}

	@Override
	@Nullable
	public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
		return this.capabilities == null ? null : this.capabilities.getCapability(capability, facing);
	}

	@Override
	public NBTTagCompound serializeNBT() {
		return this.func_189515_b(new NBTTagCompound());
	}

	@Override
	public void deserializeNBT(NBTTagCompound nbt) {
		this.func_145839_a(nbt);
	}
}
