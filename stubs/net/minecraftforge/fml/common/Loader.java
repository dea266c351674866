// Stand-in for Forge 1.12.2: the mod loader; this mod (with minecraft and forge) is loaded, and the other mods a test or the launcher names.
package net.minecraftforge.fml.common;

import java.util.HashSet;
import java.util.Set;

public class Loader
{
	private static final Loader INSTANCE = new Loader();

	private static final Set<String> otherMods = new HashSet<String>();

	private String activeModId = null;

	public static Loader instance()
	{
		return INSTANCE;
	}

	public static boolean isModLoaded(String modname)
	{
		// Fixed answers in this stub; Forge checks the mods it actually found and loaded.
		return "fine_technology".equals(modname) || "minecraft".equals(modname) || "forge".equals(modname) || "FML".equals(modname) || otherMods.contains(modname);
	}

	/** Stand-in host hook: the mod ids named as loaded too (named before the mod loads, as its fields read them then). */
	public static void standinLoadOtherMods(String... modIds)
	{
		for (String id : modIds)
			otherMods.add(id);
		// their blocks, items and tiles come with the registry events
		net.minecraftforge.common.MinecraftForge.EVENT_BUS.register(standin.OtherMods.class);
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
