// Stand-in host glue: loads the mod as Forge would, opens a single-player world and runs game ticks and GUIs.
package standin;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.model.SimpleBakedModel;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.network.EnumPacketDirection;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistrySimple;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent;
import net.minecraftforge.event.terraingen.TerrainGen;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Loads the mod as the client would, without FML's loader. It scans the class path for the mod,
 * builds the mod and its client proxy, and registers its client event subscribers. It then posts
 * the registry events, calls the lifecycle handlers by reflection and opens one server world with
 * its client view. Later calls drive ticks, chunk decoration and GUIs on that world pair.
 */
public final class Host
{
	/** Package scanned for the mod's classes. */
	public static final String MOD_PACKAGE = "tornetro/finestuff";
	public static final String MOD_CLASS = "tornetro.finestuff.FT";

	public static MinecraftServer server;
	public static WorldServer serverWorld;
	public static WorldClient clientWorld;
	public static EntityPlayerMP serverPlayer;
	public static EntityPlayerSP clientPlayer;
	public static NetHandlerPlayServer serverHandler;
	public static NetHandlerPlayClient clientHandler;

	/** The mod's main object (FT) and its class. */
	public static Object mod;
	public static Class<?> modClass;
	public static String modId;
	/** The classes found with @Mod.EventBusSubscriber, in the order registered. */
	public static final List<Class<?>> subscribers = new ArrayList<Class<?>>();
	/** Game directory (config files go below it). */
	public static File gameDir = new File(System.getProperty("standin.gameDir", new File(System.getProperty("java.io.tmpdir"), "standin-game").getPath()));

	public static final GameProfile PROFILE = new GameProfile(UUID.fromString("00000000-0000-0000-0000-00000000beef"), "Player");

	private static boolean loaded;

	private Host()
	{
	}

	/** Loads the mod (once) and opens a world with a logged-in player. */
	public static synchronized void load()
	{
		if (loaded)
			return;
		loaded = true;
		// the game logs at INFO to the console; log4j-api's simple logger does that here
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
		System.setProperty("org.apache.logging.log4j.simplelog.level", "INFO");
		System.setProperty("org.apache.logging.log4j.simplelog.logFile", "system.out");
		Side oldSide = FMLCommonHandler.instance().standinSetEffectiveSide(Side.CLIENT);
		try
		{
			loadVanilla();
			List<Class<?>> classes = scanModClasses();
			modClass = findModClass(classes);
			modId = modClass.getAnnotation(Mod.class).modid();
			Loader.instance().standinSetActiveModId(modId);
			mod = newInstance(modClass);
			injectInstanceAndProxy();
			for (Class<?> c : classes)
			{
				Mod.EventBusSubscriber sub = annotation(c, Mod.EventBusSubscriber.class);
				if (sub == null)
					continue;
				if (!sub.modid().isEmpty() && !sub.modid().equals(modId))
					continue;
				boolean client = false;
				for (Side s : sub.value())
					client |= s == Side.CLIENT;
				if (!client)
					continue;
				MinecraftForge.EVENT_BUS.register(c);
				subscribers.add(c);
			}
			// Registry events are posted here before pre-init, whereas Forge 1.12.2 fires them
			// after pre-init, so whatever the mod sets up in pre-init is not yet there during
			// registration.
			fireRegister("blocks", ForgeRegistries.BLOCKS);
			fireRegister("items", ForgeRegistries.ITEMS);
			fireRegister("enchantments", ForgeRegistries.ENCHANTMENTS);
			fireRegister("soundevents", ForgeRegistries.SOUND_EVENTS);
			CraftingManager.func_193377_a();
			fireRegister("recipes", ForgeRegistries.RECIPES);
			fireRegister("entities", ForgeRegistries.ENTITIES);
			fireRegister("potions", ForgeRegistries.POTIONS);
			fireRegister("villagerprofessions", ForgeRegistries.VILLAGER_PROFESSIONS);
			File configDir = new File(gameDir, "config");
			configDir.mkdirs();
			fireLifecycle(new FMLPreInitializationEvent(configDir, modId));
			loadResources();
			fireLifecycle(new FMLInitializationEvent());
			fireLifecycle(new FMLPostInitializationEvent());
			// loading complete: the other mods present (JEI, Projectile Preview) call the mod's plugins
			mezz.jei.standin.RecordingJei.start();
			tornetro.projectile.preview.standin.PreviewRegistry.start();
		}
		finally
		{
			Loader.instance().standinSetActiveModId(null);
			FMLCommonHandler.instance().standinSetEffectiveSide(oldSide);
		}
		newWorld();
	}

	/** A fresh, empty world pair (server world of dimension 0 and its client view) with the two players logged in. */
	public static void newWorld()
	{
		Minecraft mc = Minecraft.func_71410_x();
		if (mc.field_71462_r != null)
			mc.func_147108_a(null);
		server = new MinecraftServer();
		serverWorld = new WorldServer(server, 0);
		// Every dimension's world is unset first, so only dimension 0 has a world afterwards,
		// while the game loads all of its static dimensions.
		for (Integer dim : DimensionManager.getIDs())
			DimensionManager.setWorld(dim, null, server);
		DimensionManager.setWorld(0, serverWorld, server);
		clientWorld = new WorldClient(serverWorld);
		serverPlayer = new EntityPlayerMP(server, serverWorld, PROFILE, new PlayerInteractionManager(serverWorld));
		serverHandler = new NetHandlerPlayServer(server, new NetworkManager(EnumPacketDirection.SERVERBOUND), serverPlayer);
		clientPlayer = new EntityPlayerSP(clientWorld, PROFILE);
		// the join packet gives the client player the server player's entity id
		clientPlayer.func_145769_d(serverPlayer.func_145782_y());
		clientHandler = new NetHandlerPlayClient(mc);
		mc.field_71439_g = clientPlayer;
		mc.field_71441_e = clientWorld;
		server.func_184103_al().func_72377_c(serverPlayer);
		FMLCommonHandler.instance().firePlayerLoggedIn(serverPlayer);
		Side old = FMLCommonHandler.instance().standinSetEffectiveSide(Side.CLIENT);
		try
		{
			clientWorld.func_72838_d(clientPlayer);
		}
		finally
		{
			FMLCommonHandler.instance().standinSetEffectiveSide(old);
		}
		// The server-starting handler runs here after the player has logged in, whereas the game
		// fires it before any player can join.
		if (findHandler(FMLServerStartingEvent.class) != null)
			fireLifecycle(new FMLServerStartingEvent(server));
	}

	/** Runs n game ticks: the server tick (world, server player) then the client tick (client world, client player). */
	public static void tick(int n)
	{
		FMLCommonHandler fml = FMLCommonHandler.instance();
		for (int i = 0; i < n; i++)
		{
			// The server half and then the client half run one after the other on the calling
			// thread, with the effective side switched to CLIENT for the client half, while the
			// game runs them on separate threads.
			fml.onPreServerTick();
			fml.onPreWorldTick(serverWorld);
			serverWorld.standinTick();
			fml.onPostWorldTick(serverWorld);
			if (serverPlayer != null && !serverPlayer.field_70128_L)
			{
				fml.onPlayerPreTick(serverPlayer);
				fml.onPlayerPostTick(serverPlayer);
			}
			fml.onPostServerTick();
			Side old = fml.standinSetEffectiveSide(Side.CLIENT);
			try
			{
				fml.onPreClientTick();
				clientWorld.standinTick();
				if (clientPlayer != null && !clientPlayer.field_70128_L)
				{
					fml.onPlayerPreTick(clientPlayer);
					fml.onPlayerPostTick(clientPlayer);
				}
				fml.onPostClientTick();
			}
			finally
			{
				fml.standinSetEffectiveSide(old);
			}
		}
	}

	/** Decorates the chunk (chunkX, chunkZ) of a server world as the biome decorator would: DecorateBiomeEvent.Pre, a Decorate event per type (TERRAIN_GEN_BUS), then Post. */
	public static void decorateChunk(World world, int chunkX, int chunkZ, Random rand)
	{
		BlockPos pos = new BlockPos(chunkX * 16, 0, chunkZ * 16);
		MinecraftForge.EVENT_BUS.post(new DecorateBiomeEvent.Pre(world, rand, pos));
		// Only the events are posted: none of the vanilla decoration that the game's biome
		// decorator generates between them, such as ores and trees, runs here.
		for (DecorateBiomeEvent.Decorate.EventType type : DecorateBiomeEvent.Decorate.EventType.values())
			TerrainGen.decorate(world, rand, pos, type);
		MinecraftForge.EVENT_BUS.post(new DecorateBiomeEvent.Post(world, rand, pos));
	}

	/** What Forge's EntityPlayer.openGui does: the server container on the server player, then the client screen; a client player opens the client screen alone. */
	public static void openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z)
	{
		IGuiHandler handler = NetworkRegistry.INSTANCE.standinGuiHandler(mod);
		if (handler == null)
			return;
		if (player instanceof EntityPlayerMP)
		{
			if (player instanceof FakePlayer)
				return;
			Object element = handler.getServerGuiElement(id, player, world, x, y, z);
			if (!(element instanceof Container))
				return;
			EntityPlayerMP mp = (EntityPlayerMP) player;
			if (mp.field_71070_bA != null && mp.field_71070_bA != mp.field_71069_bz)
				mp.field_71070_bA.func_75134_a(mp);
			// Unlike Forge, which assigns the next window id and sends an open-window packet, the
			// container keeps its window id, and for Host.serverPlayer the client screen is built
			// directly.
			mp.field_71070_bA = (Container) element;
			if (mp == serverPlayer)
				showClientGui(handler, id, clientPlayer, clientWorld, x, y, z);
			mp.field_71070_bA.func_75132_a(mp);
		}
		else
			showClientGui(handler, id, player, world, x, y, z);
	}

	private static void showClientGui(IGuiHandler handler, int id, EntityPlayer player, World world, int x, int y, int z)
	{
		Side old = FMLCommonHandler.instance().standinSetEffectiveSide(Side.CLIENT);
		try
		{
			Object gui = handler.getClientGuiElement(id, player, world, x, y, z);
			if (gui instanceof GuiScreen)
				Minecraft.func_71410_x().func_147108_a((GuiScreen) gui);
		}
		finally
		{
			FMLCommonHandler.instance().standinSetEffectiveSide(old);
		}
	}

	// ---- loading ----

	/** The block atlas and the baked models, as the game's resource loading leaves them between pre-init and init. */
	public static TextureMap textureMap;
	public static RegistrySimple<ModelResourceLocation, IBakedModel> models;

	/** What the game's resource loading does after pre-init: the block atlas is stitched, then a model is baked for every item model location and the bake event lets mods change them. */
	private static void loadResources()
	{
		textureMap = new TextureMap("textures");
		// No stitching step runs between Pre and Post, unlike the game.
		MinecraftForge.EVENT_BUS.post(new TextureStitchEvent.Pre(textureMap));
		MinecraftForge.EVENT_BUS.post(new TextureStitchEvent.Post(textureMap));
		models = new RegistrySimple<ModelResourceLocation, IBakedModel>();
		// Every model location gets the same empty SimpleBakedModel with no quads rather than one
		// baked from its model file, and ModelBakeEvent gets null where Forge passes its
		// ModelLoader.
		for (ModelResourceLocation location : ModelLoader.standinModels())
			models.func_82595_a(location, new SimpleBakedModel(new ArrayList<BakedQuad>(), new HashMap<EnumFacing, List<BakedQuad>>(), true, false, textureMap.func_174944_f(), ItemCameraTransforms.field_178357_a, ItemOverrideList.field_188022_a));
		MinecraftForge.EVENT_BUS.post(new ModelBakeEvent(new ModelManager(textureMap), models, null));
	}

	private static void loadVanilla()
	{
		String[] names = {"net.minecraft.init.Blocks", "net.minecraft.init.Items", "net.minecraft.init.Enchantments", "net.minecraft.init.SoundEvents", "net.minecraft.init.MobEffects", "net.minecraft.init.PotionTypes", "net.minecraftforge.fml.common.registry.VillagerRegistry"};
		for (String name : names)
		{
			try
			{
				Class.forName(name, true, Host.class.getClassLoader());
			}
			catch (ClassNotFoundException e)
			{
				// not in the stand-in
			}
		}
	}

	private static <T extends IForgeRegistryEntry<T>> void fireRegister(String name, IForgeRegistry<T> registry)
	{
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<T>(new ResourceLocation("minecraft", name), registry));
	}

	private static Method findHandler(Class<? extends FMLEvent> eventType)
	{
		for (Method m : modClass.getDeclaredMethods())
		{
			Class<?>[] p = m.getParameterTypes();
			if (m.isAnnotationPresent(Mod.EventHandler.class) && p.length == 1 && p[0] == eventType)
				return m;
		}
		return null;
	}

	private static void fireLifecycle(FMLEvent event)
	{
		Method m = findHandler(event.getClass());
		if (m == null)
			return;
		m.setAccessible(true);
		try
		{
			m.invoke(Modifier.isStatic(m.getModifiers()) ? null : mod, event);
		}
		catch (InvocationTargetException e)
		{
			throw rethrow(e.getCause());
		}
		catch (IllegalAccessException e)
		{
			throw new RuntimeException(e);
		}
	}

	private static void injectInstanceAndProxy()
	{
		for (Field f : modClass.getDeclaredFields())
		{
			try
			{
				Mod.Instance inst = f.getAnnotation(Mod.Instance.class);
				if (inst != null && (inst.value().isEmpty() || inst.value().equals(modId)))
				{
					f.setAccessible(true);
					f.set(Modifier.isStatic(f.getModifiers()) ? null : mod, mod);
				}
				SidedProxy proxy = f.getAnnotation(SidedProxy.class);
				if (proxy != null)
				{
					f.setAccessible(true);
					f.set(Modifier.isStatic(f.getModifiers()) ? null : mod, newInstance(Class.forName(proxy.clientSide())));
				}
			}
			catch (ReflectiveOperationException e)
			{
				throw new RuntimeException("Cannot inject " + f, e);
			}
		}
	}

	private static Class<?> findModClass(List<Class<?>> classes)
	{
		try
		{
			Class<?> c = Class.forName(MOD_CLASS, false, Host.class.getClassLoader());
			if (c.isAnnotationPresent(Mod.class))
				return c;
		}
		catch (ClassNotFoundException e)
		{
			// scan below
		}
		for (Class<?> c : classes)
			if (annotation(c, Mod.class) != null)
				return c;
		throw new IllegalStateException("No @Mod class found under " + MOD_PACKAGE);
	}

	private static <A extends java.lang.annotation.Annotation> A annotation(Class<?> c, Class<A> type)
	{
		try
		{
			return c.getAnnotation(type);
		}
		catch (LinkageError e)
		{
			return null;
		}
	}

	/** The mod's classes (under MOD_PACKAGE), from every class path directory or jar holding that package. */
	public static List<Class<?>> scanModClasses()
	{
		List<String> names = new ArrayList<String>();
		ClassLoader loader = Host.class.getClassLoader();
		try
		{
			Enumeration<URL> roots = loader.getResources(MOD_PACKAGE);
			while (roots.hasMoreElements())
			{
				URL url = roots.nextElement();
				if ("file".equals(url.getProtocol()))
				{
					File dir = new File(url.toURI());
					collect(dir, MOD_PACKAGE.replace('/', '.'), names);
				}
				else if ("jar".equals(url.getProtocol()))
				{
					String path = url.getPath();
					File jar = new File(new URL(path.substring(0, path.indexOf("!/"))).toURI());
					JarFile jf = new JarFile(jar);
					try
					{
						for (Enumeration<JarEntry> en = jf.entries(); en.hasMoreElements(); )
						{
							String n = en.nextElement().getName();
							if (n.startsWith(MOD_PACKAGE + "/") && n.endsWith(".class"))
								names.add(n.substring(0, n.length() - 6).replace('/', '.'));
						}
					}
					finally
					{
						jf.close();
					}
				}
			}
		}
		catch (IOException | URISyntaxException e)
		{
			throw new RuntimeException(e);
		}
		if (names.isEmpty())
		{
			// No directory entry for the package: look beside the main class.
			URL main = loader.getResource(MOD_CLASS.replace('.', '/') + ".class");
			if (main != null && "file".equals(main.getProtocol()))
			{
				try
				{
					collect(new File(main.toURI()).getParentFile(), MOD_PACKAGE.replace('/', '.'), names);
				}
				catch (URISyntaxException e)
				{
					throw new RuntimeException(e);
				}
			}
		}
		Collections.sort(names);
		List<Class<?>> classes = new ArrayList<Class<?>>();
		for (String n : names)
		{
			if (classes.size() > 0 && classes.get(classes.size() - 1).getName().equals(n))
				continue;
			try
			{
				classes.add(Class.forName(n, false, loader));
			}
			catch (ClassNotFoundException | LinkageError e)
			{
				// a class the stand-in cannot load (missing optional dependency)
			}
		}
		return classes;
	}

	private static void collect(File dir, String pkg, List<String> names)
	{
		File[] files = dir.listFiles();
		if (files == null)
			return;
		for (File f : files)
		{
			if (f.isDirectory())
				collect(f, pkg + "." + f.getName(), names);
			else if (f.getName().endsWith(".class"))
				names.add(pkg + "." + f.getName().substring(0, f.getName().length() - 6));
		}
	}

	private static Object newInstance(Class<?> c)
	{
		try
		{
			java.lang.reflect.Constructor<?> ctor = c.getDeclaredConstructor();
			ctor.setAccessible(true);
			return ctor.newInstance();
		}
		catch (InvocationTargetException e)
		{
			throw rethrow(e.getCause());
		}
		catch (ReflectiveOperationException e)
		{
			throw new RuntimeException("Cannot construct " + c.getName(), e);
		}
	}

	private static RuntimeException rethrow(Throwable t)
	{
		if (t instanceof RuntimeException)
			return (RuntimeException) t;
		if (t instanceof Error)
			throw (Error) t;
		return new RuntimeException(t);
	}
}
