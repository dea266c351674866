// Stand-in for Forge 1.12.2: client registrations of tile entity renderers and key bindings (recorded only).
package net.minecraftforge.fml.client.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry
{
	private static final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>> RENDERERS = new LinkedHashMap<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>>();
	private static final List<KeyBinding> KEY_BINDINGS = new ArrayList<KeyBinding>();

	public static synchronized <T extends TileEntity> void bindTileEntitySpecialRenderer(Class<T> tileEntityClass, TileEntitySpecialRenderer<? super T> specialRenderer)
	{
		// Only recorded here; Forge also hands the renderer to the tile entity renderer
		// dispatcher.
		RENDERERS.put(tileEntityClass, specialRenderer);
	}

	public static void registerKeyBinding(KeyBinding key)
	{
		KEY_BINDINGS.add(key);
	}

	/** Stand-in host hook: the renderers bound so far, by tile entity class. */
	public static Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>> standinRenderers()
	{
		return RENDERERS;
	}

	/** Stand-in host hook: the key bindings registered so far. */
	public static List<KeyBinding> standinKeyBindings()
	{
		return KEY_BINDINGS;
	}
}
