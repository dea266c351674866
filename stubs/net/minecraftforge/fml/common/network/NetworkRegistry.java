// Stand-in for Forge 1.12.2: network channels and the GUI handlers of mods.
package net.minecraftforge.fml.common.network;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry
{
	INSTANCE;

	private final Map<Object, IGuiHandler> serverGuiHandlers = new IdentityHashMap<Object, IGuiHandler>();

	public SimpleNetworkWrapper newSimpleChannel(String name)
	{
		return new SimpleNetworkWrapper(name);
	}

	public void registerGuiHandler(Object mod, IGuiHandler handler)
	{
		// Any object is accepted as the mod here, whereas Forge throws unless it belongs to a
		// loaded mod.
		serverGuiHandlers.put(mod, handler);
	}

	/** Stand-in host hook: the GUI handler registered for that mod object, or null. */
	public IGuiHandler standinGuiHandler(Object mod)
	{
		return serverGuiHandlers.get(mod);
	}

	public static class TargetPoint
	{
		public final double x;
		public final double y;
		public final double z;
		public final double range;
		public final int dimension;

		public TargetPoint(int dimension, double x, double y, double z, double range)
		{
			this.x = x;
			this.y = y;
			this.z = z;
			this.range = range;
			this.dimension = dimension;
		}
	}
}
