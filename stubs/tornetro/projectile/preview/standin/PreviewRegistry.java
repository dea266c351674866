// Stand-in for the Projectile Preview mod (host side, not its API): finds the @PreviewPlugin classes, calls their registration and records the mapping.
package tornetro.projectile.preview.standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;
import tornetro.projectile.preview.api.PreviewPlugin;

public final class PreviewRegistry
{
	/** Item to the preview class its plugin named, from the last {@link #start()}. */
	public static final Map<Item, Class<?>> previews = new LinkedHashMap<Item, Class<?>>();
	public static final List<Throwable> errors = new ArrayList<Throwable>();

	private PreviewRegistry()
	{
	}

	/** What the mod does when loading completes: each @PreviewPlugin class is built and its @PreviewPlugin.Registration methods are called; their maps of item to preview class are kept. A plugin that throws is logged and skipped. */
	public static void start()
	{
		previews.clear();
		errors.clear();
		for (Class<?> c : standin.Host.scanModClasses())
		{
			if (!c.isAnnotationPresent(PreviewPlugin.class))
				continue;
			try
			{
				Object plugin = c.newInstance();
				for (Method m : c.getMethods())
				{
					if (!m.isAnnotationPresent(PreviewPlugin.Registration.class))
						continue;
					Map<?, ?> map = (Map<?, ?>) m.invoke(plugin);
					for (Map.Entry<?, ?> e : map.entrySet())
						previews.put((Item) e.getKey(), (Class<?>) e.getValue());
				}
			}
			catch (InvocationTargetException e)
			{
				fail(c, e.getCause());
			}
			catch (ReflectiveOperationException | RuntimeException | LinkageError e)
			{
				fail(c, e);
			}
		}
	}

	private static void fail(Class<?> plugin, Throwable e)
	{
		System.err.println("Projectile Preview: plugin " + plugin.getName() + " failed: " + e);
		e.printStackTrace();
		errors.add(e);
	}
}
