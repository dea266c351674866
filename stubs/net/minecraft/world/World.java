// Stand-in for Minecraft 1.12.2: the world of blocks, tiles, entities, scheduled ticks and block events.
package net.minecraft.world;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import com.google.common.base.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.border.WorldBorder;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class World implements IBlockAccess {
	public final List<Entity> field_72996_f = new ArrayList<Entity>();
	public final List<TileEntity> field_147482_g;
	public final List<TileEntity> field_175730_i;
	public final List<EntityPlayer> field_73010_i = new ArrayList<EntityPlayer>();
	public final Random field_73012_v = new Random();
	public final WorldProvider field_73011_w;
	public final boolean field_72995_K;
	protected WorldInfo field_72986_A;
	private final WorldBorder worldBorder = new WorldBorder();

	// stand-in storage, shared between the server world and the client world built on it
	private final Map<BlockPos, IBlockState> standinStates;
	private final Map<BlockPos, TileEntity> standinTiles;
	private final Map<String, List<BlockPos>> standinStructures;
	private final World standinOwner;

	/** A world with its own, empty storage in the given dimension. */
	public World(int dimension, boolean isRemote) {
		this.field_72995_K = isRemote;
		this.standinStates = new HashMap<BlockPos, IBlockState>();
		this.standinTiles = new HashMap<BlockPos, TileEntity>();
		this.standinStructures = new HashMap<String, List<BlockPos>>();
		this.field_147482_g = new ArrayList<TileEntity>();
		this.field_175730_i = new ArrayList<TileEntity>();
		this.standinOwner = this;
		this.field_72986_A = new WorldInfo();
		this.field_73011_w = WorldProvider.standinCreate(dimension);
		this.field_73011_w.func_76558_a(this);
	}

	/** A world that sees (and edits) the blocks and tiles of another world, as the client world sees the server's. */
	protected World(World shareStorageWith, boolean isRemote) {
		this.field_72995_K = isRemote;
		this.standinStates = shareStorageWith.standinStates;
		this.standinTiles = shareStorageWith.standinTiles;
		this.standinStructures = shareStorageWith.standinStructures;
		// the loaded tiles are the shared ones, each seen as this world's getTileEntity answers for its position
		final List<TileEntity> shared = shareStorageWith.field_147482_g;
		this.field_147482_g = new AbstractList<TileEntity>() {
			public TileEntity get(int i) { return func_175625_s(shared.get(i).func_174877_v()); }
			public int size() { return shared.size(); }
			public boolean add(TileEntity tile) { return shared.add(tile); }
			public TileEntity remove(int i) { return shared.remove(i); }
			public boolean remove(Object tile) { return shared.remove(tile); }
		};
		this.field_175730_i = shareStorageWith.field_175730_i;
		this.standinOwner = shareStorageWith.standinOwner;
		this.field_72986_A = shareStorageWith.field_72986_A;
		this.field_73011_w = WorldProvider.standinCreate(shareStorageWith.field_73011_w.getDimension());
		this.field_73011_w.func_76558_a(this);
		shareStorageWith.standinViewers.add(this);
	}

	/** Stand-in: the worlds that share this world's storage (the client view), told of block updates as packets would. */
	protected final List<World> standinViewers = new ArrayList<World>();

	/** Stand-in: a block update for pos reaches this viewing world (SPacketUpdateTileEntity). */
	protected void standinBlockUpdate(BlockPos pos) {
	}

	// ---- blocks ----

	private static boolean isOutside(BlockPos pos) {
		return pos == null || pos.func_177956_o() < 0 || pos.func_177956_o() >= 256;
	}

	private static IBlockState air() {
		return Blocks.field_150350_a.func_176223_P();
	}

	@Override
	public IBlockState func_180495_p(BlockPos pos) {
		if (isOutside(pos)) {
			return air();
		}
		IBlockState state = standinStates.get(pos.func_185334_h());
		return state == null ? air() : state;
	}

	@Override
	public boolean func_175623_d(BlockPos pos) {
		IBlockState state = func_180495_p(pos);
		return state.func_177230_c().isAir(state, this, pos);
	}

	public boolean func_175656_a(BlockPos pos, IBlockState state) {
		return this.func_180501_a(pos, state, 3);
	}

	public boolean func_175698_g(BlockPos pos) {
		return this.func_180501_a(pos, air(), 3);
	}

	/**
	 * Updates no light and captures no Forge block snapshot, both of which Minecraft's
	 * setBlockState does.
	 */
	public boolean func_180501_a(BlockPos pos, IBlockState newState, int flags) {
		if (isOutside(pos)) {
			return false;
		}
		BlockPos p = pos.func_185334_h();
		IBlockState old = func_180495_p(p);
		if (old == newState) {
			return false;
		}
		Block oldBlock = old.func_177230_c();
		Block newBlock = newState.func_177230_c();
		standinPutState(p, newState);
		if (!field_72995_K) {
			if (oldBlock != newBlock) {
				oldBlock.func_180663_b(this, p, old);
			}
		}
		TileEntity te = standinTiles.get(p);
		if (te != null && te.shouldRefresh(standinOwner, p, old, newState)) {
			this.func_175713_t(p);
		}
		if (func_180495_p(p).func_177230_c() != newBlock) {
			return false;
		}
		if (!field_72995_K && oldBlock != newBlock) {
			newBlock.func_176213_c(this, p, newState);
		}
		if (newBlock.hasTileEntity(newState)) {
			TileEntity te1 = standinTiles.get(p);
			if (te1 == null) {
				te1 = newBlock.createTileEntity(standinOwner, newState);
				if (te1 != null) {
					this.func_175690_a(p, te1);
				}
			}
			if (te1 != null) {
				te1.func_145836_u();
			}
		}
		this.markAndNotifyBlock(p, null, old, newState, flags);
		return true;
	}

	private void standinPutState(BlockPos p, IBlockState state) {
		if (state == null || state.func_177230_c() == Blocks.field_150350_a) {
			standinStates.remove(p);
		} else {
			standinStates.put(p, state);
		}
	}

	/**
	 * Skips the flag 4 client check, the populated-chunk test, the comparator update and the flag
	 * 16 observer update that Minecraft's version makes here.
	 */
	public void markAndNotifyBlock(BlockPos pos, @Nullable Chunk chunk, IBlockState iblockstate, IBlockState newState, int flags) {
		if ((flags & 2) != 0) {
			this.func_184138_a(pos, iblockstate, newState, flags);
		}
		if (!field_72995_K && (flags & 1) != 0) {
			this.func_175685_c(pos, iblockstate.func_177230_c(), true);
		}
	}

	public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
		// the client world shares the block storage; its own tile copies get the tile's update packet
		for (World viewer : this.standinViewers)
			viewer.standinBlockUpdate(pos);
	}

	/**
	 * Empty here; Minecraft passes the range to the world's listeners to be re-rendered.
	 */
	public void func_175704_b(BlockPos rangeMin, BlockPos rangeMax) {
	}

	/**
	 * updateObservers only goes into the Forge event here; Minecraft, when it is true, also
	 * updates the observing blocks around pos.
	 */
	public void func_175685_c(BlockPos pos, Block blockType, boolean updateObservers) {
		if (ForgeEventFactory.onNeighborNotify(this, pos, func_180495_p(pos), EnumSet.allOf(EnumFacing.class), updateObservers).isCanceled()) {
			return;
		}
		this.func_190524_a(pos.func_177976_e(), blockType, pos);
		this.func_190524_a(pos.func_177974_f(), blockType, pos);
		this.func_190524_a(pos.func_177977_b(), blockType, pos);
		this.func_190524_a(pos.func_177984_a(), blockType, pos);
		this.func_190524_a(pos.func_177978_c(), blockType, pos);
		this.func_190524_a(pos.func_177968_d(), blockType, pos);
	}

	public void func_190524_a(BlockPos pos, Block blockIn, BlockPos fromPos) {
		if (!field_72995_K && !isOutside(pos)) {
			IBlockState state = func_180495_p(pos);
			state.func_177230_c().func_189540_a(state, this, pos, blockIn, fromPos);
		}
	}

	/**
	 * Empty here; Minecraft marks the chunk holding pos as changed so that it is saved.
	 */
	public void func_175646_b(BlockPos pos, TileEntity unusedTileEntity) {
	}

	/** updateComparatorOutputLevel: as Forge has it, each neighbouring block hears that the tile at pos changed. */
	public void func_175666_e(BlockPos pos, Block blockIn) {
		// Skips Forge's second step, which, when the neighbour is a normal cube, also tells the
		// block beyond it if that block takes weak changes.
		for (EnumFacing facing : EnumFacing.field_82609_l) {
			BlockPos neighbour = pos.func_177972_a(facing);
			if (!isOutside(neighbour)) {
				func_180495_p(neighbour).func_177230_c().onNeighborChange(this, neighbour, pos);
			}
		}
	}

	/**
	 * Checks no entities: Minecraft refuses the block when its collision box meets an entity
	 * unless skipCollisionCheck is set.
	 */
	public boolean func_190527_a(Block blockIn, BlockPos pos, boolean skipCollisionCheck, EnumFacing sidePlacedOn, @Nullable Entity placer) {
		IBlockState old = func_180495_p(pos);
		return old.func_177230_c().func_176200_f(this, pos) && blockIn.func_176198_a(this, pos, sidePlacedOn);
	}

	// ---- tile entities ----

	@Override
	@Nullable
	public TileEntity func_175625_s(BlockPos pos) {
		if (isOutside(pos)) {
			return null;
		}
		BlockPos p = pos.func_185334_h();
		TileEntity te = standinTiles.get(p);
		if (te == null) {
			IBlockState state = func_180495_p(p);
			Block block = state.func_177230_c();
			if (block.hasTileEntity(state)) {
				te = block.createTileEntity(standinOwner, state);
				if (te != null) {
					this.func_175690_a(p, te);
				}
			}
		}
		return te;
	}

	/**
	 * Unlike Minecraft, stores the tile even when the block at pos has no tile entity or the tile
	 * is already invalid, and takes a replaced tile out of the lists at once rather than on a
	 * later tick.
	 */
	public void func_175690_a(BlockPos pos, @Nullable TileEntity tileEntityIn) {
		if (tileEntityIn == null || isOutside(pos)) {
			return;
		}
		BlockPos p = pos.func_185334_h();
		TileEntity old = standinTiles.get(p);
		if (old != null && old != tileEntityIn) {
			old.func_145843_s();
			field_147482_g.remove(old);
			field_175730_i.remove(old);
		}
		tileEntityIn.func_174878_a(p);
		if (tileEntityIn.func_145831_w() != standinOwner) {
			tileEntityIn.func_145834_a(standinOwner);
		}
		tileEntityIn.func_145829_t();
		standinTiles.put(p, tileEntityIn);
		if (old != tileEntityIn) {
			field_147482_g.add(tileEntityIn);
			if (tileEntityIn instanceof ITickable) {
				field_175730_i.add(tileEntityIn);
			}
			tileEntityIn.onLoad();
		}
		// Forge: the neighbours hear of the new tile
		this.func_175666_e(p, func_180495_p(p).func_177230_c());
	}

	public void func_175713_t(BlockPos pos) {
		if (isOutside(pos)) {
			return;
		}
		TileEntity te = standinTiles.remove(pos.func_185334_h());
		if (te != null) {
			te.func_145843_s();
			field_147482_g.remove(te);
			field_175730_i.remove(te);
		}
		// Forge: the neighbours hear that the tile is gone
		this.func_175666_e(pos, func_180495_p(pos).func_177230_c());
	}

	/** Stand-in: writes a state into storage with no side effects (no neighbour updates, no tile changes). */
	public void standinSetBlockStateRaw(BlockPos pos, IBlockState state) {
		if (!isOutside(pos)) {
			standinPutState(pos.func_185334_h(), state);
		}
	}

	/** Stand-in: takes the tile out of storage and the lists without invalidating it; returns it. */
	@Nullable
	public TileEntity standinRemoveTileRaw(BlockPos pos) {
		if (isOutside(pos)) {
			return null;
		}
		TileEntity te = standinTiles.remove(pos.func_185334_h());
		if (te != null) {
			field_147482_g.remove(te);
			field_175730_i.remove(te);
		}
		return te;
	}

	/** Stand-in: puts an existing tile into storage and the lists (the caller has set its world and position). */
	public void standinPutTileRaw(BlockPos pos, TileEntity tile) {
		if (tile == null || isOutside(pos)) {
			return;
		}
		BlockPos p = pos.func_185334_h();
		TileEntity old = standinTiles.put(p, tile);
		if (old != null && old != tile) {
			field_147482_g.remove(old);
			field_175730_i.remove(old);
		}
		if (old != tile) {
			field_147482_g.add(tile);
			if (tile instanceof ITickable) {
				field_175730_i.add(tile);
			}
		}
		tile.func_145829_t();
	}

	// ---- redstone ----

	@Override
	public int func_175627_a(BlockPos pos, EnumFacing direction) {
		IBlockState state = func_180495_p(pos);
		return state.func_177230_c().func_176211_b(state, this, pos, direction);
	}

	public int func_175676_y(BlockPos pos) {
		int max = 0;
		for (EnumFacing f : new EnumFacing[] {EnumFacing.DOWN, EnumFacing.UP, EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST}) {
			max = Math.max(max, this.func_175627_a(pos.func_177972_a(f), f));
			if (max >= 15) {
				return max;
			}
		}
		return max;
	}

	public int func_175651_c(BlockPos pos, EnumFacing facing) {
		IBlockState state = func_180495_p(pos);
		Block block = state.func_177230_c();
		return block.shouldCheckWeakPower(state, this, pos, facing) ? this.func_175676_y(pos) : block.func_180656_a(state, this, pos, facing);
	}

	public boolean func_175640_z(BlockPos pos) {
		for (EnumFacing f : EnumFacing.field_82609_l) {
			if (this.func_175651_c(pos.func_177972_a(f), f) > 0) {
				return true;
			}
		}
		return false;
	}

	// ---- scheduled ticks and block events (done for real by WorldServer) ----

	public void func_175684_a(BlockPos pos, Block blockIn, int delay) {
		this.func_180497_b(pos, blockIn, delay, 0);
	}

	public void func_180497_b(BlockPos pos, Block blockIn, int delay, int priority) {
	}

	public boolean func_184145_b(BlockPos pos, Block blockType) {
		return false;
	}

	/**
	 * Runs the event at once, and only while the block at pos is still blockIn; Minecraft's base
	 * World runs it on the current state without that check.
	 */
	public void func_175641_c(BlockPos pos, Block blockIn, int eventID, int eventParam) {
		IBlockState state = func_180495_p(pos);
		if (state.func_177230_c() == blockIn) {
			blockIn.func_189539_a(state, this, pos, eventID, eventParam);
		}
	}

	// ---- entities ----

	public boolean func_72838_d(Entity entityIn) {
		// A cancelled EntityJoinWorldEvent keeps players out too here, whereas Forge cancels only
		// entities that are neither players nor force-spawned; no chunk-loaded check is made
		// either.
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entityIn, this))) {
			return false;
		}
		if (!field_72996_f.contains(entityIn)) {
			field_72996_f.add(entityIn);
		}
		if (entityIn instanceof EntityPlayer && !field_73010_i.contains(entityIn)) {
			field_73010_i.add((EntityPlayer) entityIn);
		}
		return true;
	}

	/** Takes the entity out of this world's lists at once (a player changing dimension). */
	public void func_72973_f(Entity entityIn) {
		// Leaves the entity alive; Minecraft's version also marks it dead and removes it from its
		// chunk.
		field_72996_f.remove(entityIn);
		field_73010_i.remove(entityIn);
	}

	@Nullable
	public Entity func_73045_a(int id) {
		for (Entity e : field_72996_f) {
			if (e.func_145782_y() == id) {
				return e;
			}
		}
		for (EntityPlayer p : field_73010_i) {
			if (p.func_145782_y() == id) {
				return p;
			}
		}
		return null;
	}

	private List<Entity> standinAllEntities() {
		List<Entity> all = new ArrayList<Entity>(field_72996_f);
		for (EntityPlayer p : field_73010_i) {
			if (!all.contains(p)) {
				all.add(p);
			}
		}
		return all;
	}

	public List<Entity> func_72839_b(@Nullable Entity entityIn, AxisAlignedBB bb) {
		return this.func_175674_a(entityIn, bb, null);
	}

	public List<Entity> func_175674_a(@Nullable Entity entityIn, AxisAlignedBB boundingBox, @Nullable Predicate<? super Entity> predicate) {
		List<Entity> list = new ArrayList<Entity>();
		for (Entity e : standinAllEntities()) {
			if (e != entityIn && !e.field_70128_L && e.func_174813_aQ().func_72326_a(boundingBox) && (predicate == null || predicate.apply(e))) {
				list.add(e);
			}
		}
		return list;
	}

	public <T extends Entity> List<T> func_72872_a(Class<? extends T> classEntity, AxisAlignedBB bb) {
		return this.func_175647_a(classEntity, bb, null);
	}

	public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB aabb, @Nullable Predicate<? super T> filter) {
		List<T> list = new ArrayList<T>();
		for (Entity e : standinAllEntities()) {
			if (clazz.isInstance(e) && !e.field_70128_L && e.func_174813_aQ().func_72326_a(aabb)) {
				T t = clazz.cast(e);
				if (filter == null || filter.apply(t)) {
					list.add(t);
				}
			}
		}
		return list;
	}

	// ---- ray tracing ----

	@Nullable
	public RayTraceResult func_147447_a(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock) {
		Vec3d dir = end.func_178788_d(start);
		double len = dir.func_72433_c();
		if (Double.isNaN(len)) {
			return null;
		}
		// Samples the segment every 0.02 or less and tests each new block as a full cube, so a ray
		// of length 1 takes 50 steps; Minecraft walks block by block against each block's own box
		// and honours ignoreBlockWithoutBoundingBox, which is ignored here.
		int steps = Math.max(1, (int) Math.ceil(len / 0.02D));
		BlockPos last = null;
		Vec3d lastVec = start;
		for (int i = 0; i <= steps; i++) {
			Vec3d v = start.func_178787_e(dir.func_186678_a((double) i / steps));
			BlockPos bp = new BlockPos(v);
			if (bp.equals(last)) {
				continue;
			}
			last = bp;
			lastVec = v;
			IBlockState state = func_180495_p(bp);
			Block block = state.func_177230_c();
			if (block == Blocks.field_150350_a || !block.func_176209_a(state, stopOnLiquid)) {
				continue;
			}
			RayTraceResult hit = new AxisAlignedBB(bp).func_72327_a(start, end);
			if (hit != null) {
				return new RayTraceResult(hit.field_72307_f, hit.field_178784_b, bp);
			}
			return new RayTraceResult(v, EnumFacing.UP, bp);
		}
		return returnLastUncollidableBlock && last != null ? new RayTraceResult(RayTraceResult.Type.MISS, lastVec, EnumFacing.UP, last) : null;
	}

	// ---- sounds, particles: not played or drawn ----

	public void func_184133_a(@Nullable EntityPlayer player, BlockPos pos, SoundEvent soundIn, SoundCategory category, float volume, float pitch) {
	}

	public void func_184134_a(double x, double y, double z, SoundEvent soundIn, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
	}

	public void func_175688_a(EnumParticleTypes particleType, double xCoord, double yCoord, double zCoord, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
	}

	// ---- world state ----

	public long func_82737_E() {
		return field_72986_A.func_82573_f();
	}

	public WorldBorder func_175723_af() {
		return worldBorder;
	}

	public Chunk func_175726_f(BlockPos pos) {
		// Builds a new Chunk on every call, so two calls never return the same object; Minecraft
		// returns the loaded chunk.
		return new Chunk(this, pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
	}

	@Nullable
	public MinecraftServer func_73046_m() {
		return null;
	}

	@Nullable
	public BlockPos func_190528_a(String structureName, BlockPos position, boolean findUnexplored) {
		List<BlockPos> list = standinStructures.get(structureName);
		BlockPos best = null;
		if (list != null) {
			for (BlockPos p : list) {
				if (best == null || p.func_177951_i(position) < best.func_177951_i(position)) {
					best = p;
				}
			}
		}
		return best;
	}

	/** Stand-in: structures by name ("Village", "Fortress", "Temple", "Mineshaft"...) that findNearestStructure answers from, as generation would have placed them. */
	public Map<String, List<BlockPos>> standinStructures() {
		return standinStructures;
	}

	/** Stand-in: one game tick of this world (entities, then ticking tiles if this world owns the storage). */
	public void standinTick() {
		if (standinOwner == this) {
			field_72986_A.func_82572_b(field_72986_A.func_82573_f() + 1L);
			field_72986_A.func_76068_b(field_72986_A.func_76073_f() + 1L);
		}
		standinTickEntitiesAndTiles();
	}

	protected void standinTickEntitiesAndTiles() {
		for (Entity e : new ArrayList<Entity>(field_72996_f)) {
			if (!e.field_70128_L) {
				e.func_70071_h_();
			}
		}
		for (Entity e : new ArrayList<Entity>(field_72996_f)) {
			if (e.field_70128_L) {
				field_72996_f.remove(e);
				field_73010_i.remove(e);
			}
		}
		if (standinOwner != this) {
			return;
		}
		for (TileEntity te : new ArrayList<TileEntity>(field_175730_i)) {
			if (!te.func_145837_r() && te.func_145830_o() && standinTiles.get(te.func_174877_v()) == te) {
				((ITickable) te).func_73660_a();
			}
		}
	}
}
