// Stand-in for Minecraft 1.12.2: the server world, which runs scheduled block ticks and block events.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IProgressUpdate;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class WorldServer extends World implements IThreadListener {
	// the order of the first six fields is read by index (pending tick sets at 4 and 5); add no field before them
	private final MinecraftServer field_73061_a;
	private final List<BlockEvent> blockEventQueue = new ArrayList<BlockEvent>();
	private final List<NextTickListEntry> pendingTickListEntriesThisTick = new ArrayList<NextTickListEntry>();
	private final Teleporter field_85177_Q;
	private final HashSet<NextTickListEntry> pendingTickListEntriesHashSet = new HashSet<NextTickListEntry>();
	private final TreeSet<NextTickListEntry> pendingTickListEntriesTreeSet = new TreeSet<NextTickListEntry>();

	/** Stand-in constructor: an empty server world of the given dimension, known to the server. */
	public WorldServer(MinecraftServer server, int dimensionId) {
		super(dimensionId, false);
		this.field_73061_a = server;
		this.field_85177_Q = new Teleporter(this);
		if (server != null) {
			server.standinAddWorld(this);
		}
	}

	@Override
	public MinecraftServer func_73046_m() {
		return field_73061_a;
	}

	@Override
	public ListenableFuture<Object> func_152344_a(Runnable runnableToSchedule) {
		// the loopback network runs on the game thread, so the task runs at once
		runnableToSchedule.run();
		return Futures.<Object>immediateFuture(null);
	}

	/**
	 * Always true here; the game checks whether the caller is on the server thread.
	 */
	@Override
	public boolean func_152345_ab() {
		return true;
	}

	/**
	 * Empty, so nothing is saved; the game writes the level data and chunks here.
	 */
	public void func_73044_a(boolean all, IProgressUpdate progressCallback) throws MinecraftException {
	}

	@Override
	public void func_180497_b(BlockPos pos, Block blockIn, int delay, int priority) {
		NextTickListEntry entry = new NextTickListEntry(pos, blockIn);
		entry.func_77176_a((long) delay + this.func_82737_E());
		entry.func_82753_a(priority);
		if (!pendingTickListEntriesHashSet.contains(entry)) {
			pendingTickListEntriesHashSet.add(entry);
			pendingTickListEntriesTreeSet.add(entry);
		}
	}

	@Override
	public boolean func_184145_b(BlockPos pos, Block blockType) {
		NextTickListEntry entry = new NextTickListEntry(pos, blockType);
		return pendingTickListEntriesThisTick.contains(entry);
	}

	@Override
	public void func_175641_c(BlockPos pos, Block blockIn, int eventID, int eventParam) {
		BlockEvent e = new BlockEvent(pos.func_185334_h(), blockIn, eventID, eventParam);
		for (BlockEvent other : blockEventQueue) {
			if (other.equals(e)) {
				return;
			}
		}
		blockEventQueue.add(e);
	}

	/** Stand-in: one game tick: due block ticks, queued block events, then entities and ticking tiles. */
	@Override
	public void standinTick() {
		field_72986_A.func_82572_b(field_72986_A.func_82573_f() + 1L);
		// Always advances the day time, where the game does so only while the doDaylightCycle rule
		// is on.
		field_72986_A.func_76068_b(field_72986_A.func_76073_f() + 1L);
		standinTickUpdates();
		standinSendQueuedBlockEvents();
		standinTickEntitiesAndTiles();
	}

	private void standinTickUpdates() {
		long now = this.func_82737_E();
		Iterator<NextTickListEntry> it = pendingTickListEntriesTreeSet.iterator();
		int count = 0;
		while (it.hasNext() && count < 65536) {
			NextTickListEntry entry = it.next();
			if (entry.field_77180_e > now) {
				break;
			}
			it.remove();
			pendingTickListEntriesHashSet.remove(entry);
			pendingTickListEntriesThisTick.add(entry);
			count++;
		}
		for (NextTickListEntry entry : new ArrayList<NextTickListEntry>(pendingTickListEntriesThisTick)) {
			IBlockState state = this.func_180495_p(entry.field_180282_a);
			// Compares with ==, so a tick is dropped once the block has turned into an associated
			// form, such as a repeater switching powered state, which the game's check still
			// ticks.
			if (state.func_177230_c() == entry.func_151351_a()) {
				state.func_177230_c().func_180650_b(this, entry.field_180282_a, state, this.field_73012_v);
			}
		}
		pendingTickListEntriesThisTick.clear();
	}

	private void standinSendQueuedBlockEvents() {
		int guard = 0;
		// Stops after 65536 events and leaves the rest queued; the game drains the queue without
		// such a cap.
		while (!blockEventQueue.isEmpty() && guard++ < 65536) {
			BlockEvent e = blockEventQueue.remove(0);
			IBlockState state = this.func_180495_p(e.pos);
			if (state.func_177230_c() == e.block && e.block.func_189539_a(state, this, e.pos, e.id, e.param)) {
				// the block-action packet: the client world gets the event too
				Side old = FMLCommonHandler.instance().standinSetEffectiveSide(Side.CLIENT);
				try {
					for (World viewer : standinViewers) {
						viewer.func_175641_c(e.pos, e.block, e.id, e.param);
					}
				} finally {
					FMLCommonHandler.instance().standinSetEffectiveSide(old);
				}
			}
		}
	}

	private static final class BlockEvent {
		final BlockPos pos;
		final Block block;
		final int id;
		final int param;

		BlockEvent(BlockPos pos, Block block, int id, int param) {
			this.pos = pos;
			this.block = block;
			this.id = id;
			this.param = param;
		}

		@Override
		public boolean equals(Object o) {
			if (!(o instanceof BlockEvent)) {
				return false;
			}
			BlockEvent b = (BlockEvent) o;
			return pos.equals(b.pos) && block == b.block && id == b.id && param == b.param;
		}

		@Override
		public int hashCode() {
			return pos.hashCode() * 31 + id * 7 + param;
		}
	}
}
