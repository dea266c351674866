// Stand-in host glue: the start command; loads the mod and prints what it registered.
package standin;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Command-line entry point that marks other mods as loaded, loads the mod through Host, and prints
 * the registered content, network messages and plugin results before exiting.
 */
public final class Launcher
{
	private Launcher()
	{
	}

	/** The arguments name other mods as loaded (their mod ids), before the mod loads. */
	public static void main(String[] args)
	{
		net.minecraftforge.fml.common.Loader.standinLoadOtherMods(args);
		Host.load();
		System.out.println("Loaded mod " + Host.modId + " (" + Host.modClass.getName() + ")");
		printRegistry("Blocks", ForgeRegistries.BLOCKS);
		printRegistry("Items", ForgeRegistries.ITEMS);
		printTileEntities();
		printRegistry("Enchantments", ForgeRegistries.ENCHANTMENTS);
		printRegistry("Sounds", ForgeRegistries.SOUND_EVENTS);
		printMessages();
		printPlugins();
		System.out.println("World: dimension " + Host.serverWorld.field_73011_w.getDimension() + ", player " + Host.PROFILE.getName());
		System.out.flush();
		System.exit(0);
	}

	private static boolean isMod(ResourceLocation key)
	{
		// Any namespace other than minecraft passes, so content registered for other mods
		// (refinedstorage, rftools, forgemultipartcbe) is counted along with the mod's own.
		return !"minecraft".equals(key.func_110624_b());
	}

	private static void printRegistry(String title, IForgeRegistry<?> registry)
	{
		int n = 0;
		StringBuilder sb = new StringBuilder();
		for (ResourceLocation key : registry.getKeys())
		{
			if (!isMod(key))
				continue;
			sb.append("  ").append(key).append('\n');
			n++;
		}
		System.out.println(title + " (" + n + "):");
		System.out.print(sb);
	}

	private static void printTileEntities()
	{
		int n = 0;
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<ResourceLocation, Class<? extends TileEntity>> e : GameRegistry.standinTileEntities().entrySet())
		{
			if (!isMod(e.getKey()))
				continue;
			sb.append("  ").append(e.getKey()).append(" -> ").append(e.getValue().getName()).append('\n');
			n++;
		}
		System.out.println("Tile entities (" + n + "):");
		System.out.print(sb);
	}

	private static void printPlugins()
	{
		mezz.jei.standin.RecordingJei jei = mezz.jei.standin.RecordingJei.runtime;
		System.out.println("JEI plugins (" + jei.plugins.size() + "): categories " + jei.categories.keySet() + ", recipes per category " + jei.recipes.keySet() + ", " + jei.ingredientInfos.size() + " info pages, " + jei.advancedGuiHandlers.size() + " gui handlers");
		Map<net.minecraft.item.Item, Class<?>> previews = tornetro.projectile.preview.standin.PreviewRegistry.previews;
		System.out.println("Projectile previews (" + previews.size() + "):");
		for (Map.Entry<net.minecraft.item.Item, Class<?>> e : previews.entrySet())
			System.out.println("  " + e.getKey().getRegistryName() + " -> " + e.getValue().getName());
	}

	private static void printMessages()
	{
		List<String> lines = null;
		try
		{
			Field f = Host.modClass.getDeclaredField("SIMPLENETWORKWRAPPER");
			f.setAccessible(true);
			Object channel = f.get(null);
			if (channel instanceof SimpleNetworkWrapper)
				lines = ((SimpleNetworkWrapper) channel).standinRegistrations();
		}
		catch (ReflectiveOperationException e)
		{
			// no channel field
		}
		System.out.println("Network messages (" + (lines == null ? 0 : lines.size()) + "):");
		if (lines != null)
			for (String line : lines)
				System.out.println("  " + line);
	}
}
