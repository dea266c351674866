// Stand-in for Forge 1.12.2: dimension ids, their types and the loaded server worlds.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldServer;

public class DimensionManager
{
	private static final Map<Integer, DimensionType> dimensions = new TreeMap<Integer, DimensionType>();
	private static final Map<Integer, WorldServer> worlds = new TreeMap<Integer, WorldServer>();

	static
	{
		registerDimension(0, DimensionType.OVERWORLD);
		registerDimension(-1, DimensionType.NETHER);
		registerDimension(1, DimensionType.THE_END);
	}

	public static void registerDimension(int id, DimensionType type)
	{
		if (dimensions.containsKey(id))
			throw new IllegalArgumentException(String.format("Failed to register dimension for id %d, One is already registered", id));
		dimensions.put(id, type);
	}

	public static void unregisterDimension(int id)
	{
		if (!dimensions.containsKey(id))
			throw new IllegalArgumentException(String.format("Failed to unregister dimension for id %d; No provider registered", id));
		dimensions.remove(id);
	}

	public static boolean isDimensionRegistered(int dim)
	{
		return dimensions.containsKey(dim);
	}

	public static DimensionType getProviderType(int dim)
	{
		if (!dimensions.containsKey(dim))
			throw new IllegalArgumentException(String.format("Could not get provider type for dimension %d, does not exist", dim));
		return dimensions.get(dim);
	}

	public static int[] getDimensions(DimensionType type)
	{
		List<Integer> ids = new ArrayList<Integer>();
		for (Map.Entry<Integer, DimensionType> e : dimensions.entrySet())
			if (e.getValue() == type)
				ids.add(e.getKey());
		int[] ret = new int[ids.size()];
		for (int i = 0; i < ret.length; i++)
			ret[i] = ids.get(i);
		return ret;
	}

	public static Integer[] getIDs()
	{
		return worlds.keySet().toArray(new Integer[0]);
	}

	public static Integer[] getStaticDimensionIDs()
	{
		return dimensions.keySet().toArray(new Integer[0]);
	}

	// Called by the host when it opens or closes a server world (null removes it).
	public static void setWorld(int id, @Nullable WorldServer world, MinecraftServer server)
	{
		// The server argument is ignored here. Forge's setWorld also rebuilds the server's array
		// of worlds and its tick-time records.
		if (world != null)
			worlds.put(id, world);
		else
			worlds.remove(id);
	}

	// No world generation here: the dimension's world is opened empty on the running server.
	public static void initDimension(int dim)
	{
		if (!dimensions.containsKey(dim))
			throw new IllegalArgumentException(String.format("Provider type for dimension %d does not exist!", dim));
		MinecraftServer server = net.minecraftforge.fml.common.FMLCommonHandler.instance().getMinecraftServerInstance();
		// Unlike Forge, this stub posts no WorldEvent.Load for the world it opens.
		if (server != null && !worlds.containsKey(dim))
			setWorld(dim, new WorldServer(server, dim), server);
	}

	@Nullable
	public static WorldServer getWorld(int id)
	{
		return worlds.get(id);
	}

	public static WorldServer[] getWorlds()
	{
		return worlds.values().toArray(new WorldServer[0]);
	}
}
