// Stand-in for Forge 1.12.2: the mod loader; only this mod (with minecraft and forge) is loaded.
package net.minecraftforge.fml.common;

public class Loader
{
	private static final Loader INSTANCE = new Loader();

	private String activeModId = null;

	public static Loader instance()
	{
		return INSTANCE;
	}

	public static boolean isModLoaded(String modname)
	{
		return "fine_technology".equals(modname) || "minecraft".equals(modname) || "forge".equals(modname) || "FML".equals(modname);
	}

	/** Stand-in host hook: the mod whose code is running (prefix for registry names without one); null for the game itself. */
	public void standinSetActiveModId(String modId)
	{
		activeModId = modId;
	}

	/** Stand-in host hook: the registry-name prefix of the running code ("minecraft" when no mod is active). */
	public String standinActiveModId()
	{
		return activeModId == null ? "minecraft" : activeModId;
	}
}
