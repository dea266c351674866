// Stand-in for Forge 1.12.2: chunk loading tickets; forced chunks are kept per world and can be read back, and the tickets handed back to the mod at a world reload.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.SetMultimap;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Mod;

public class ForgeChunkManager
{
	public enum Type
	{
		NORMAL,
		ENTITY
	}

	public interface LoadingCallback
	{
		void ticketsLoaded(List<Ticket> tickets, World world);
	}

	public static class Ticket
	{
		private final String modId;
		private final Type ticketType;
		private final LinkedHashSet<ChunkPos> requestedChunks = new LinkedHashSet<ChunkPos>();
		private NBTTagCompound modData;
		public final World world;
		private int maxDepth = 25;

		Ticket(String modId, Type type, World world)
		{
			this.modId = modId;
			this.ticketType = type;
			this.world = world;
		}

		public void setChunkListDepth(int depth)
		{
			// This stub only raises negative depths to 0. Forge caps the depth at
			// getMaxChunkListDepth, and when that limit is positive it also replaces zero or less
			// with it.
			this.maxDepth = Math.max(0, depth);
		}

		public int getChunkListDepth()
		{
			return maxDepth;
		}

		public int getMaxChunkListDepth()
		{
			// This stub always gives 25; Forge reads each mod's limit from its chunk loading
			// config.
			return 25;
		}

		public NBTTagCompound getModData()
		{
			if (this.modData == null)
				this.modData = new NBTTagCompound();
			return modData;
		}

		public String getModId()
		{
			return modId;
		}

		public Type getType()
		{
			return ticketType;
		}

		public boolean isPlayerTicket()
		{
			// This stub always gives false; Forge gives true for tickets requested for a player.
			return false;
		}

		public ImmutableSet<ChunkPos> getChunkList()
		{
			return ImmutableSet.copyOf(requestedChunks);
		}
	}

	private static final Map<String, LoadingCallback> callbacks = new HashMap<String, LoadingCallback>();
	private static final Map<World, Set<Ticket>> tickets = new HashMap<World, Set<Ticket>>();
	private static final Map<World, SetMultimap<ChunkPos, Ticket>> forcedChunks = new HashMap<World, SetMultimap<ChunkPos, Ticket>>();

	@Nullable
	private static String modIdOf(Object mod)
	{
		if (mod == null)
			return null;
		if (mod instanceof String)
			return (String) mod;
		Mod annotation = mod.getClass().getAnnotation(Mod.class);
		return annotation == null ? null : annotation.modid();
	}

	public static void setForcedChunkLoadingCallback(Object mod, LoadingCallback callback)
	{
		String modId = modIdOf(mod);
		if (modId == null)
			return;
		callbacks.put(modId, callback);
	}

	@Nullable
	public static Ticket requestTicket(Object mod, World world, Type type)
	{
		String modId = modIdOf(mod);
		if (modId == null)
			return null;
		if (!callbacks.containsKey(modId))
			throw new RuntimeException("Invalid ticket request: the mod " + modId + " has no chunk loading callback in place");
		// This stub sets no per-mod ticket limit. Forge returns null once a mod already holds its
		// configured number of tickets in the world.
		Ticket ticket = new Ticket(modId, type, world);
		Set<Ticket> set = tickets.get(world);
		if (set == null)
			tickets.put(world, set = new LinkedHashSet<Ticket>());
		set.add(ticket);
		return ticket;
	}

	public static void releaseTicket(Ticket ticket)
	{
		if (ticket == null)
			return;
		Set<Ticket> set = tickets.get(ticket.world);
		if (set == null || !set.contains(ticket))
			return;
		for (ChunkPos chunk : ImmutableSet.copyOf(ticket.requestedChunks))
			unforceChunk(ticket, chunk);
		set.remove(ticket);
	}

	public static void forceChunk(Ticket ticket, ChunkPos chunk)
	{
		if (ticket == null || chunk == null)
			return;
		Set<Ticket> set = tickets.get(ticket.world);
		if (set == null || !set.contains(ticket))
			return;
		// The chunk is only recorded here. Forge also posts a ForceChunkEvent, and unforceChunk
		// posts an UnforceChunkEvent.
		ticket.requestedChunks.add(chunk);
		SetMultimap<ChunkPos, Ticket> forced = forcedChunks.get(ticket.world);
		if (forced == null)
			forcedChunks.put(ticket.world, forced = LinkedHashMultimap.create());
		forced.put(chunk, ticket);
		if (ticket.maxDepth > 0 && ticket.requestedChunks.size() > ticket.maxDepth)
			unforceChunk(ticket, ticket.requestedChunks.iterator().next());
	}

	public static void unforceChunk(Ticket ticket, ChunkPos chunk)
	{
		if (ticket == null || chunk == null)
			return;
		ticket.requestedChunks.remove(chunk);
		SetMultimap<ChunkPos, Ticket> forced = forcedChunks.get(ticket.world);
		if (forced != null)
			forced.remove(chunk, ticket);
	}

	/**
	 * Stand-in: the world saved and loaded again, as Forge's world load does: each ticket comes back as a new one with its
	 * mod data and chunk list depth but no forced chunks, and each mod's callback is handed its own tickets.
	 */
	public static void standinReload(World world)
	{
		Set<Ticket> saved = tickets.remove(world);
		forcedChunks.remove(world);
		if (saved == null)
			return;
		Set<Ticket> set = new LinkedHashSet<Ticket>();
		tickets.put(world, set);
		Map<String, List<Ticket>> loaded = new LinkedHashMap<String, List<Ticket>>();
		for (Ticket old : saved)
		{
			Ticket ticket = new Ticket(old.modId, old.ticketType, world);
			ticket.maxDepth = old.maxDepth;
			if (old.modData != null)
				ticket.modData = old.modData.func_74737_b();
			set.add(ticket);
			if (!loaded.containsKey(old.modId))
				loaded.put(old.modId, new ArrayList<Ticket>());
			loaded.get(old.modId).add(ticket);
		}
		for (Map.Entry<String, List<Ticket>> e : loaded.entrySet())
			if (callbacks.containsKey(e.getKey()))
				callbacks.get(e.getKey()).ticketsLoaded(ImmutableList.copyOf(e.getValue()), world);
	}

	// The chunks kept loaded in a world, each with the tickets holding it.
	public static ImmutableSetMultimap<ChunkPos, Ticket> getPersistentChunksFor(World world)
	{
		SetMultimap<ChunkPos, Ticket> forced = forcedChunks.get(world);
		return forced == null ? ImmutableSetMultimap.<ChunkPos, Ticket>of() : ImmutableSetMultimap.copyOf(forced);
	}
}
