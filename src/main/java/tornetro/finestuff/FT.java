/*
 * Serves as the Forge mod entry point. Forge-fired registry events create the blocks and their
 * block items and keep them in public static fields. preInit binds each network message to one
 * channel, with ids counted up from zero. init wires in the GUI handler, the chunk-loading
 * callback, terrain events, a villager trade, shredder recipes and reflective hooks into other
 * mods. Items are built from the block fields, so the Block registry event must run first; Forge
 * raises it before the Item one. The proxy field is called in every phase for side-specific work,
 * and the settings and mod-presence flags are plain static state.
 */
package tornetro.finestuff;

import tornetro.finestuff.blocks.BlockBreaker;
import tornetro.finestuff.blocks.BlockANDGate;
import tornetro.finestuff.blocks.BlockBetterStone;
import tornetro.finestuff.blocks.BlockBlockDetector;
import tornetro.finestuff.blocks.BlockPulseFormer;
import tornetro.finestuff.blocks.BlockRandomizer;
import tornetro.finestuff.blocks.BlockSlidingDoor;
import tornetro.finestuff.blocks.BlockSlotDetector;
import tornetro.finestuff.blocks.BlockAccumulator;
import tornetro.finestuff.blocks.BlockCombiner;
import tornetro.finestuff.blocks.BlockDisenchanter;
import tornetro.finestuff.blocks.BlockEXPStorage;
import tornetro.finestuff.blocks.BlockEnergyCable;
import tornetro.finestuff.blocks.BlockEnergyDetector;
import tornetro.finestuff.blocks.BlockFlame;
import tornetro.finestuff.blocks.BlockHolder;
import tornetro.finestuff.blocks.BlockHostilizer;
import tornetro.finestuff.blocks.BlockHybridHolder;
import tornetro.finestuff.blocks.BlockInventoryScanner;
import tornetro.finestuff.blocks.BlockItemCounter;
import tornetro.finestuff.blocks.BlockItemPipe;
import tornetro.finestuff.blocks.BlockLightGate;
import tornetro.finestuff.blocks.BlockMagmaMelter;
import tornetro.finestuff.blocks.BlockNANDGate;
import tornetro.finestuff.blocks.BlockORGate;
import tornetro.finestuff.blocks.BlockPaperMill;
import tornetro.finestuff.blocks.BlockPlayerSimulator;
import tornetro.finestuff.blocks.BlockRemoteActivator;
import tornetro.finestuff.blocks.BlockRepeater;
import tornetro.finestuff.blocks.BlockSequencer;
import tornetro.finestuff.blocks.BlockShredder;
import tornetro.finestuff.blocks.BlockSignalCable2;
import tornetro.finestuff.blocks.BlockSignalCounter;
import tornetro.finestuff.blocks.BlockSlimeGenerator;
import tornetro.finestuff.blocks.BlockSpawner;
import tornetro.finestuff.blocks.BlockStrongChest;
import tornetro.finestuff.blocks.BlockSwitch;
import tornetro.finestuff.blocks.BlockTileBooster;
import tornetro.finestuff.blocks.BlockTransporter;
import tornetro.finestuff.blocks.BlockTranslocator;
import tornetro.finestuff.blocks.BlockXORGate;
import tornetro.finestuff.basics.ItemBlockWithMetadata;
import tornetro.finestuff.eventhandlers.Sounds;
import tornetro.finestuff.eventhandlers.TerrainEvents;
import tornetro.finestuff.integration.mcmultipart.ItemSplitter;
import tornetro.finestuff.items.ItemBlockManipulator;
import tornetro.finestuff.items.ItemChestUpgrade;
import tornetro.finestuff.items.ItemDrainer;
import tornetro.finestuff.items.ItemFilter;
import tornetro.finestuff.items.ItemFine;
import tornetro.finestuff.items.ItemFineBag;
import tornetro.finestuff.items.ItemFineTool;
import tornetro.finestuff.items.ItemIgniter;
import tornetro.finestuff.items.ItemItemInterface;
import tornetro.finestuff.items.ItemLauncher;
import tornetro.finestuff.items.ItemLocator;
import tornetro.finestuff.items.ItemRecipe;
import tornetro.finestuff.items.ItemRemoteActivator;
import tornetro.finestuff.items.ItemStrongChest;
import tornetro.finestuff.items.ItemTileMover;
import tornetro.finestuff.items.ItemTrader;
import tornetro.finestuff.network.*;
import tornetro.finestuff.registration.FineBlocks;
import tornetro.finestuff.tabs.FineTechnologyTab;
import tornetro.finestuff.tabs.SpawnerTab;
import tornetro.finestuff.tiles.*;
import tornetro.satako.Tools;
import tornetro.satako.packets.SetPropertyUUID;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.ChunkGeneratorSettings;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Main mod class. Blocks and items that are read as FT fields are registered here; the newer
 * registrations live in the registration package.
 */
@Mod(modid = "fine_technology", name = "Fine Technology", version = "1.12.2")
@Mod.EventBusSubscriber
public class FT
{
	/**
	 * Filled by Forge with the mod object; init passes it when registering the GUI handler and the
	 * chunk-loading callback.
	 */
	@Mod.Instance("fine_technology")
	public static FT instance;

	/**
	 * Forge injects one of the two named classes depending on the side, so the client proxy must
	 * be assignable to this FTServerProxy field; item registration and all three load phases call
	 * into it.
	 */
	@SidedProxy(clientSide = "tornetro.finestuff.FTClientProxy", serverSide = "tornetro.finestuff.FTServerProxy")
	public static FTServerProxy proxy;

	/**
	 * One channel carries all messages registered in preInit, and each message's id comes from
	 * messageId; the channel name fine_technology has to be the same on client and server for
	 * messages to reach their handlers.
	 */
	public static final SimpleNetworkWrapper SIMPLENETWORKWRAPPER = NetworkRegistry.INSTANCE.newSimpleChannel("fine_technology");

	/**
	 * Shared by info and log, both at info level.
	 */
	private static final Logger LOGGER = LogManager.getLogger("fine_technology");

	/**
	 * maintab is handed to every block and item registered through this class; spawnertab is
	 * applied only to the spawner block.
	 */
	public static CreativeTabs maintab = new FineTechnologyTab();
	public static CreativeTabs spawnertab = new SpawnerTab();

	public static final ResourceLocation BROWN_SLOT = new ResourceLocation("fine_technology", "items/brown_slot");

	/**
	 * Adds a new FINE constant to the armor material enum when FT loads: texture name
	 * fine_technology:fine, durability factor 40, one damage reduction per armor piece,
	 * enchantability 20, an equip sound and toughness 3.0.
	 */
	public static ItemArmor.ArmorMaterial fineArmormaterial = EnumHelper.addArmorMaterial("FINE", "fine_technology:fine", 40, new int[]{3, 6, 8, 3}, 20, SoundEvents.field_187725_r, 3.0F);
	/**
	 * Same for tools: harvest level 4, 3000 uses, efficiency 12.0, attack damage 5.0,
	 * enchantability 20.
	 */
	public static Item.ToolMaterial fineToolMaterial = EnumHelper.addToolMaterial("FINE", 4, 3000, 12.0F, 5.0F, 20);

	/**
	 * Mutable and shared; init adds one recipe built with bagasse and, when RFTools is loaded, one
	 * for its ore.
	 */
	public static List<ShredderRecipe> shredderRecipes = new ArrayList<ShredderRecipe>();
	/**
	 * Keyed by the block position stored in each ticket; the chunk-loading callback fills it, and
	 * put replaces any ticket already held for the same position.
	 */
	public static Map<BlockPos, ForgeChunkManager.Ticket> chunkTickets = new HashMap<BlockPos, ForgeChunkManager.Ticket>();
	public static ChunkGeneratorSettings defaultGenerationSettings;

	//Settings
	public static int maximumLinks = 10;
	/**
	 * These settings are plain public static fields, not final, so an assignment anywhere changes
	 * them for all readers in the game instance.
	 */
	public static int multiminelimit = 64;
	public static int breakerSoundMode = 1;
	public static boolean tileBoosterEnabled = true;
	public static boolean boostBlocksWithoutEntity = true;
	public static boolean generateOresInTheNether = true;
	public static boolean enableUnderwaterChests = true;
	public static boolean addEndermanSpawner = true;
	public static boolean transportersUpdateActivators = true;
	public static boolean playTransporterSound = true;
	public static boolean emergencyOff = false;
	public static boolean enableSearchBar = true;
	public static boolean panelsEnabled = true;
	public static boolean blacklistSpawnersFromJei = false;

	//Other mods
	public static boolean MCMultipart = Loader.isModLoaded("mcmultipart");
	/**
	 * Each flag is worked out once, in FT's static initializer, through Loader.isModLoaded;
	 * registerItems and init only read them.
	 */
	public static boolean Multipart = Loader.isModLoaded("forgemultipartcbe");
	public static boolean RFTools = Loader.isModLoaded("rftools");
	public static boolean RefinedStorage = Loader.isModLoaded("refinedstorage");
	/**
	 * These fields stay null until init fills them: TileNode only with RefinedStorage,
	 * TileMultipart, createTileFromNBT, MultipartHelper and blockMultipart only with Multipart,
	 * dimensionShardOre only with RFTools; readers must check the matching flag first.
	 */
	public static Class<?> TileMultipart;
	public static Class<?> TileNode;
	public static Method createTileFromNBT;
	public static Object MultipartHelper;
	public static Block blockMultipart;
	public static Block dimensionShardOre;

	//Blocks
	public static Block breaker, blockTransporter, holder, hybridholder, strongChest, blockswitch, lightGate, energyCable, signalCable,
			energyDetector, itemCounter, hostilizer, tileBooster, combiner, magmaMelter, spawner, flame, betterStone, or_gate, nand_gate,
			xor_gate, fine_repeater, sequencer, signalCounter, inventoryScanner, and_gate, pulse_former, detector, translocator,
			blockRemoteController, caneMill, paperMill, slimeGenerator, generator, cover, playerSimulator, expStorage, itemPipe, disenchanter,
			randomizer, slotDetector, slidingDoor;

	//Items
	public static Item bagasse, gelatine, linkProvider, fineTool, launcher, locator, drainer, igniter, blockManipulator, trader, fineBag,
			filter, boxUpgrade, tileMover, portableRemoteController, itemInterface, recipe, doorItem, blockSplitter;

	/**
	 * Forge builds this object once; registering a Sounds instance, not a class, subscribes its
	 * instance methods.
	 */
	public FT()
	{
		// Sounds are registered through the registry event, which comes before pre-initialization.
		MinecraftForge.EVENT_BUS.register(new Sounds());
	}

	/**
	 * Takes any object and logs String.valueOf of it, so a null argument logs the text null
	 * instead of failing.
	 */
	public static void info(Object message)
	{
		LOGGER.info(String.valueOf(message));
	}

	public static void log(String message)
	{
		LOGGER.info(message);
	}

	/**
	 * Fired by Forge through the EventBusSubscriber annotation. Each line builds a block,
	 * registers it under the fine_technology domain with the given name and maintab, and keeps the
	 * result in a static field that registerItems later wraps. A null tile class marks a block
	 * without a tile entity.
	 */
	@SubscribeEvent
	public static void registerBlocks(RegistryEvent.Register<Block> event)
	{
		IForgeRegistry<Block> r = event.getRegistry();
		//Redstone
		blockswitch = 			registerBlock(new BlockSwitch(), "switch", r, null);
		lightGate = 			registerBlock(new BlockLightGate(), "light_gate", r, null);
		signalCable = 			registerBlock(new BlockSignalCable2(), "signal_cable", r, null);
		energyDetector = 		registerBlock(new BlockEnergyDetector(), "energy_detector", r, null);
		itemCounter = 			registerBlock(new BlockItemCounter(), "item_counter", r, TileItemCounter.class);
		or_gate = 				registerBlock(new BlockORGate(), "or_gate", r, TileORGate.class);
		nand_gate = 			registerBlock(new BlockNANDGate(), "nand_gate", r, TileNANDGate.class);
		xor_gate = 				registerBlock(new BlockXORGate(), "xor_gate", r, TileXORGate.class);
		fine_repeater = 		registerBlock(new BlockRepeater(), "fine_repeater", r, TileFineRepeater.class);
		sequencer = 			registerBlock(new BlockSequencer(), "sequencer", r, TileSequencer.class);
		signalCounter = 		registerBlock(new BlockSignalCounter(), "signal_counter", r, TileSignalCounter.class);
		and_gate = 				registerBlock(new BlockANDGate(), "and_gate", r, TileANDGate.class);
		pulse_former = 			registerBlock(new BlockPulseFormer(), "pulse_former", r, TilePulser.class);
		randomizer = 			registerBlock(new BlockRandomizer(), "randomizer", r, TileRandomizer.class);
		detector = 				registerBlock(new BlockBlockDetector(), "block_detector", r, TileBlockDetector.class);
		slotDetector = 			registerBlock(new BlockSlotDetector(), "slot_detector", r, TileSlotDetector.class);
		slidingDoor = 			registerBlock(new BlockSlidingDoor(), "sliding_door", r, TileSlidingDoor.class);
		//Machines
		energyCable = 			registerBlock(new BlockEnergyCable(), "energy_cable", r, TileEnergyCable.class);
		tileBooster = 			registerBlock(new BlockTileBooster(), "tile_booster", r, TileBooster.class);
		combiner = 				registerBlock(new BlockCombiner(), "combiner", r, TileCombiner.class);
		magmaMelter = 			registerBlock(new BlockMagmaMelter(), "magma_melter", r, TileMagmaMelter.class);
		caneMill = 				registerBlock(new BlockShredder(), "cane_mill", r, TileShredder.class);
		paperMill = 			registerBlock(new BlockPaperMill(), "paper_mill", r, TilePaperMill.class);
		slimeGenerator = 		registerBlock(new BlockSlimeGenerator(), "slime_generator", r, TileSlimeGenerator.class);
		generator = 			registerBlock(new BlockAccumulator(), "generator", r, TileAccumulator.class);
		disenchanter = 			registerBlock(new BlockDisenchanter(), "disenchanter", r, TileDisenchanter.class);
		//Breaker, transport and control
		breaker = 				registerBlock(new BlockBreaker(), "breaker", r, TileBreaker.class);
		blockTransporter = 		registerBlock(new BlockTransporter(), "transporter", r, TileTransporter.class);
		holder = 				registerBlock(new BlockHolder(), "holder", r, TileHolder.class);
		hybridholder = 			registerBlock(new BlockHybridHolder(), "hybrid_holder", r, TileHybridHolder.class);
		hostilizer = 			registerBlock(new BlockHostilizer(), "hostilizer", r, TileHostilizer.class);
		// The chained call runs on the block that registerBlock returns, after maintab has already
		// been passed, with spawnertab as argument.
		spawner = 				registerBlock(new BlockSpawner(), "spawner", r, null).func_149647_a(spawnertab);
		blockRemoteController = registerBlock(new BlockRemoteActivator(), "remote_controller", r, TileRemoteActivator.class);
		playerSimulator = 		registerBlock(new BlockPlayerSimulator(), "player_simulator", r, TilePlayerSimulator.class);
		expStorage = 			registerBlock(new BlockEXPStorage(), "exp_storage", r, TileEXPStorage.class);
		//Storage and transport
		strongChest = 			registerBlock(new BlockStrongChest(), "strong_chest", r, TileStrongChest.class);
		translocator = 			registerBlock(new BlockTranslocator(), "translocator", r, TileTranslocator.class);
		itemPipe = 				registerBlock(new BlockItemPipe(), "item_pipe", r, TileItemPipe.class);
		//Tools
		flame = 				registerBlock(new BlockFlame(), "flame", r, null);
		//Other
		betterStone = 			registerBlock(new BlockBetterStone().func_149711_c(3.0F).func_149752_b(6000.0F), "better_stone", r, null);
		inventoryScanner = 		registerBlock(new BlockInventoryScanner(), "inventory_scanner", r, TileInventoryScanner.class);
	}

	/**
	 * Builds an ItemBlock for each block field from registerBlocks, so those fields must already
	 * be set; Forge fires the Block registry event before the Item one. Plain items follow, each
	 * stored in its own field.
	 */
	@SubscribeEvent
	public static void registerItems(RegistryEvent.Register<Item> event)
	{
		IForgeRegistry<Item> reg = event.getRegistry();
		//Redstone
		registerBlockItem(new ItemBlock(blockswitch), reg);
		registerBlockItem(new ItemBlock(lightGate), reg);
		registerBlockItem(new ItemBlock(signalCable), reg);
		registerBlockItem(new ItemBlock(energyDetector), reg);
		registerBlockItem(new ItemBlock(itemCounter), reg);
		registerBlockItem(new ItemBlock(or_gate), reg);
		registerBlockItem(new ItemBlock(nand_gate), reg);
		registerBlockItem(new ItemBlock(xor_gate), reg);
		registerBlockItem(new ItemBlock(fine_repeater), reg);
		registerBlockItem(new ItemBlock(sequencer), reg);
		registerBlockItem(new ItemBlock(signalCounter), reg);
		registerBlockItem(new ItemBlock(and_gate), reg);
		registerBlockItem(new ItemBlock(pulse_former), reg);
		registerBlockItem(new ItemBlock(randomizer), reg);
		registerBlockItem(new ItemBlock(detector), reg);
		registerBlockItem(new ItemBlock(slotDetector), reg);
		// Kept in doorItem, an Item field, so it is cast back to ItemBlock for registerBlockItem.
		doorItem = new ItemBlock(slidingDoor);
		registerBlockItem((ItemBlock) doorItem, reg);
		//Machines
		registerBlockItem(new ItemBlock(energyCable), reg);
		registerBlockItem(new ItemBlock(tileBooster), reg);
		registerBlockItem(new ItemBlock(combiner), reg);
		registerBlockItem(new ItemBlock(magmaMelter), reg);
		registerBlockItem(new ItemBlock(caneMill), reg);
		registerBlockItem(new ItemBlock(paperMill), reg);
		registerBlockItem(new ItemBlock(slimeGenerator), reg);
		registerBlockItem(new ItemBlock(generator), reg);
		registerBlockItem(new ItemBlock(disenchanter), reg);
		//Breaker, transport and control
		registerBlockItem(new ItemBlock(breaker), reg);
		registerBlockItem(new ItemBlock(blockTransporter), reg);
		registerBlockItem(new ItemBlock(holder), reg);
		registerBlockItem(new ItemBlock(hybridholder), reg);
		registerBlockItem(new ItemBlock(hostilizer), reg);
		registerBlockItem(new ItemBlock(spawner), reg);
		registerBlockItem(new ItemBlock(blockRemoteController), reg);
		registerBlockItem(new ItemBlock(playerSimulator), reg);
		registerBlockItem(new ItemBlock(expStorage), reg);
		//Storage and transport
		ItemBlock box = new ItemStrongChest(strongChest);
		registerBlockItem(box, reg);
		proxy.registerBlockItemModelsWithMetadata(box, "", "_1", "_2");
		registerBlockItem(new ItemBlock(translocator), reg);
		registerBlockItem(new ItemBlock(itemPipe), reg);
		//Other
		registerBlockItem(new ItemBlock(inventoryScanner), reg);
		// Same pattern for better stone with six suffixes, empty through _5.
		ItemBlock stone = new ItemBlockWithMetadata(betterStone);
		registerBlockItem(stone, reg);
		proxy.registerBlockItemModelsWithMetadata(stone, "", "_1", "_2", "_3", "_4", "_5");
		//Items
		bagasse = 					registerItem(new ItemFine(), "bagasse", reg);
		gelatine = 					registerItem(new ItemFine(), "gelatine", reg);
		linkProvider = 				registerItem(new ItemFine(), "link_provider", reg);
		fineTool = 					registerItem(new ItemFineTool(), "fine_tool", reg);
		launcher = 					registerItem(new ItemLauncher(), "launcher", reg);
		locator = 					registerItem(new ItemLocator().func_77656_e(200), "locator", reg);
		drainer = 					registerItem(new ItemDrainer().func_77656_e(500), "drainer", reg);
		igniter = 					registerItem(new ItemIgniter().func_77656_e(64), "igniter", reg);
		blockManipulator = 			registerItem(new ItemBlockManipulator(), "block_manipulator", reg);
		trader = 					registerItem(new ItemTrader().func_77656_e(100), "trader", reg);
		fineBag = 					registerItem(new ItemFineBag(), "fine_bag", reg);
		filter = 					registerItem(new ItemFilter(), "filter", reg);
		boxUpgrade = 				registerItem(new ItemChestUpgrade(), "box_upgrade", reg);
		tileMover = 				registerItem(new ItemTileMover().func_77656_e(100), "tile_mover", reg);
		portableRemoteController = 	registerItem(new ItemRemoteActivator().func_77656_e(100), "portable_remote_controller", reg);
		itemInterface = 			registerItem(new ItemItemInterface(), "item_interface", reg);
		recipe = 					registerItem(new ItemRecipe(), "recipe", reg);
		// The splitter cuts blocks into covers, which exist only with the multipart mod
		if (MCMultipart) blockSplitter = registerItem(new ItemSplitter(), "block_splitter", reg);
	}

	/**
	 * Delegates to Tools.registerBlock with the mod id and maintab; whatever it returns is what
	 * the caller stores.
	 */
	private static Block registerBlock(Block block, String regName, IForgeRegistry<Block> registry, Class<? extends TileEntity> tileEntityClass)
	{
		return Tools.registerBlock(block, "fine_technology", regName, registry, maintab, tileEntityClass);
	}

	/**
	 * The proxy gets the mod id, name and tab before the item enters the registry; this method
	 * sets no registry name of its own.
	 */
	private static Item registerItem(Item item, String name, IForgeRegistry<Item> reg)
	{
		proxy.registerStandardItem(item, "fine_technology", name, maintab);
		reg.register(item);
		return item;
	}

	/**
	 * The registry name must be set before register, since Forge refuses unnamed entries; the
	 * model call then receives a string taken from that name through func_110623_a.
	 */
	private static void registerBlockItem(ItemBlock item, IForgeRegistry<Item> reg)
	{
		item.setRegistryName(item.func_179223_d().getRegistryName());
		reg.register(item);
		proxy.registerItemModelWithoutVariants(item, item.getRegistryName().func_110623_a());
	}

	/**
	 * Next message id. preInit hands out 0 for BlockDetectorInfo, 1 for BlockSideHit and so on up
	 * to 72 for SetPropertyUUID; client and server must register in the same order, so moving or
	 * inserting a line shifts every later id.
	 */
	private static int messageId = 0;

	/**
	 * side names where the handler runs: SERVER for messages the client sends, CLIENT for those
	 * the server sends.
	 */
	private static <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, Side side)
	{
		// Post-increment: the current value goes to this message and the counter moves on.
		SIMPLENETWORKWRAPPER.registerMessage(handler, message, messageId++, side);
	}

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		registerMessage(BlockDetectorInfo.Handler.class, BlockDetectorInfo.class, Side.SERVER);
		registerMessage(BlockSideHit.Handler.class, BlockSideHit.class, Side.SERVER);
		registerMessage(BreakerSettings.Handler.class, BreakerSettings.class, Side.SERVER);
		registerMessage(BreakerStateChange.Handler.class, BreakerStateChange.class, Side.CLIENT);
		registerMessage(BreakSounds.Handler.class, BreakSounds.class, Side.CLIENT);
		registerMessage(BoosterLevel.Handler.class, BoosterLevel.class, Side.SERVER);
		registerMessage(ConfigureItemPipe.Handler.class, ConfigureItemPipe.class, Side.SERVER);
		registerMessage(ClearChannels.Handler.class, ClearChannels.class, Side.SERVER);
		registerMessage(CrafterExtraction.Handler.class, CrafterExtraction.class, Side.SERVER);
		registerMessage(CrafterSideMode.Handler.class, CrafterSideMode.class, Side.SERVER);
		registerMessage(DebugToggle.Handler.class, DebugToggle.class, Side.SERVER);
		registerMessage(DeleteLiquid.Handler.class, DeleteLiquid.class, Side.SERVER);
		registerMessage(DimensionName.Handler.class, DimensionName.class, Side.SERVER);
		registerMessage(ExpTransfer.Handler.class, ExpTransfer.class, Side.SERVER);
		registerMessage(ExtractionMode.Handler.class, ExtractionMode.class, Side.SERVER);
		registerMessage(FilterMode.Handler.class, FilterMode.class, Side.SERVER);
		registerMessage(FindVillagers.Handler.class, FindVillagers.class, Side.SERVER);
		registerMessage(FineRepeaterDelay.Handler.class, FineRepeaterDelay.class, Side.SERVER);
		registerMessage(GetVillagerCareers.Handler.class, GetVillagerCareers.class, Side.SERVER);
		registerMessage(InsertionMode.Handler.class, InsertionMode.class, Side.SERVER);
		registerMessage(ItemCounterMode.Handler.class, ItemCounterMode.class, Side.SERVER);
		registerMessage(ItemRemoteControllerActivation.Handler.class, ItemRemoteControllerActivation.class, Side.SERVER);
		registerMessage(ManipulatorMode.Handler.class, ManipulatorMode.class, Side.SERVER);
		registerMessage(ModifyTeleportationChannels.Handler.class, ModifyTeleportationChannels.class, Side.SERVER);
		registerMessage(MovementSound.Handler.class, MovementSound.class, Side.CLIENT);
		registerMessage(MoverSettings.Handler.class, MoverSettings.class, Side.SERVER);
		registerMessage(MultiBreakState.Handler.class, MultiBreakState.class, Side.SERVER);
		registerMessage(OpenManipulator.Handler.class, OpenManipulator.class, Side.SERVER);
		registerMessage(OpenServerGui.Handler.class, OpenServerGui.class, Side.SERVER);
		registerMessage(OpenTrades.Handler.class, OpenTrades.class, Side.SERVER);
		registerMessage(OpenVillagerCareerUI.Handler.class, OpenVillagerCareerUI.class, Side.CLIENT);
		registerMessage(OpeningRepeater.Handler.class, OpeningRepeater.class, Side.SERVER);
		registerMessage(PlayerSimulatorSettings.Handler.class, PlayerSimulatorSettings.class, Side.SERVER);
		registerMessage(RandomizerRange.Handler.class, RandomizerRange.class, Side.SERVER);
		registerMessage(RecieveDimension.Handler.class, RecieveDimension.class, Side.CLIENT);
		registerMessage(RecieveWorldInfo.Handler.class, RecieveWorldInfo.class, Side.CLIENT);
		registerMessage(RemoteControllerAction.Handler.class, RemoteControllerAction.class, Side.SERVER);
		registerMessage(RemoteControllerConnectionUpdate.Handler.class, RemoteControllerConnectionUpdate.class, Side.CLIENT);
		registerMessage(RemoteControllerLabel.Handler.class, RemoteControllerLabel.class, Side.SERVER);
		registerMessage(RepeaterAmmo.Handler.class, RepeaterAmmo.class, Side.SERVER);
		registerMessage(RepeaterMode.Handler.class, RepeaterMode.class, Side.SERVER);
		registerMessage(RequestCrafting.Handler.class, RequestCrafting.class, Side.SERVER);
		registerMessage(RequestDimensions.Handler.class, RequestDimensions.class, Side.SERVER);
		registerMessage(RotationChange.Handler.class, RotationChange.class, Side.SERVER);
		registerMessage(SendDamageToServer.Handler.class, SendDamageToServer.class, Side.SERVER);
		registerMessage(SendDimensions.Handler.class, SendDimensions.class, Side.CLIENT);
		registerMessage(SendItemStackNBT.Handler.class, SendItemStackNBT.class, Side.SERVER);
		registerMessage(SendNBTFromServer.Handler.class, SendNBTFromServer.class, Side.CLIENT);
		registerMessage(SendNbt.Handler.class, SendNbt.class, Side.SERVER);
		registerMessage(SendSound.Handler.class, SendSound.class, Side.CLIENT);
		registerMessage(SequencerSettings.Handler.class, SequencerSettings.class, Side.SERVER);
		registerMessage(SetFuse.Handler.class, SetFuse.class, Side.SERVER);
		registerMessage(SetProfession.Handler.class, SetProfession.class, Side.SERVER);
		registerMessage(SetStack.Handler.class, SetStack.class, Side.SERVER);
		registerMessage(SetVillagerCareer.Handler.class, SetVillagerCareer.class, Side.SERVER);
		registerMessage(ShowVillagers.Handler.class, ShowVillagers.class, Side.CLIENT);
		registerMessage(SpawnerModification.Handler.class, SpawnerModification.class, Side.SERVER);
		registerMessage(StructureSearch.Handler.class, StructureSearch.class, Side.SERVER);
		registerMessage(SynchronizeChannel.Handler.class, SynchronizeChannel.class, Side.CLIENT);
		registerMessage(SynchronizeClock.Handler.class, SynchronizeClock.class, Side.SERVER);
		registerMessage(SynchronizeCombiner.Handler.class, SynchronizeCombiner.class, Side.SERVER);
		registerMessage(SynchronizeDelayCircuit.Handler.class, SynchronizeDelayCircuit.class, Side.SERVER);
		registerMessage(SynchronizeLauncherAmmoCounter.Handler.class, SynchronizeLauncherAmmoCounter.class, Side.CLIENT);
		registerMessage(SynchronizePipedItem.Handler.class, SynchronizePipedItem.class, Side.CLIENT);
		registerMessage(SynchronizeSignalCounter.Handler.class, SynchronizeSignalCounter.class, Side.SERVER);
		registerMessage(SynchronizeTeleporter.Handler.class, SynchronizeTeleporter.class, Side.SERVER);
		registerMessage(SynchronizeTimedSequncer.Handler.class, SynchronizeTimedSequncer.class, Side.SERVER);
		registerMessage(TeleportPlayer.Handler.class, TeleportPlayer.class, Side.SERVER);
		registerMessage(Teleportation.Handler.class, Teleportation.class, Side.SERVER);
		registerMessage(TranslocatorConnection.Handler.class, TranslocatorConnection.class, Side.SERVER);
		registerMessage(TranslocatorOwnChannel.Handler.class, TranslocatorOwnChannel.class, Side.SERVER);
		registerMessage(VeinMode.Handler.class, VeinMode.class, Side.SERVER);
		registerMessage(SetPropertyUUID.Handler.class, SetPropertyUUID.class, Side.SERVER);
		// Runs after all messages are on the channel.
		proxy.onPreload();
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event)
	{
		// FTTools.openGui passes FT.instance and a GUI id; this handler is what answers those
		// requests on each side.
		NetworkRegistry.INSTANCE.registerGuiHandler(instance, new FTGUIHandler());
		// Forge calls this with the tickets saved earlier for this mod when a world loads.
		ForgeChunkManager.setForcedChunkLoadingCallback(instance, new ForgeChunkManager.LoadingCallback()
		{
			@Override
			public void ticketsLoaded(List<ForgeChunkManager.Ticket> tickets, World world)
			{
				for (ForgeChunkManager.Ticket ticket : tickets)
				{
					// Each ticket carries the owner block's position under Position in its mod
					// data, turned back into a BlockPos here.
					BlockPos pos = BlockPos.func_177969_a(ticket.getModData().func_74763_f("Position"));
					// A ticket is kept only if a chunk keeper still stands at that position;
					// otherwise it is released, so no chunk stays forced for a removed block.
					if (world.func_180495_p(pos).func_177230_c() == FineBlocks.chunkKeeper)
					{
						// Forces the chunk holding the block: a block at x 35, z -1 lies in chunk
						// 2, -1, since both coordinates are shifted right by 4.
						ForgeChunkManager.forceChunk(ticket, new ChunkPos(pos));
						chunkTickets.put(pos, ticket);
					}
					else
						ForgeChunkManager.releaseTicket(ticket);
				}
			}
		});
		// Terrain generation events are posted on this separate bus, so TerrainEvents would get
		// none of them on EVENT_BUS.
		MinecraftForge.TERRAIN_GEN_BUS.register(new TerrainEvents());
		// Adds Trades to the first career of the vanilla priest profession at career level 3.
		ForgeRegistries.VILLAGER_PROFESSIONS.getValue(new ResourceLocation("minecraft:priest")).getCareer(0).addTrade(3, new Trades());
		// Needs bagasse, set during item registration, so this relies on that event having come
		// before init.
		shredderRecipes.add(new ShredderRecipe(new ItemStack(Items.field_151120_aE), new ItemStack(Items.field_151102_aT), new ItemStack(bagasse)));
		// The other mods' classes and blocks, looked up only when those mods are loaded
		try
		{
			// Class.forName and the reflective reads can throw; the catch wraps any such failure
			// in a RuntimeException, which propagates out of init.
			if (RefinedStorage) TileNode = Class.forName("com.raoulvdberge.refinedstorage.tile.TileNode");
			if (Multipart)
			{
				TileMultipart = Class.forName("codechicken.multipart.TileMultipart");
				// Reads the static field MODULE$ of that class, hence the null receiver, and keeps
				// the object it holds.
				MultipartHelper = Class.forName("codechicken.multipart.MultipartHelper$").getField("MODULE$").get(null);
				// The method is looked up on that object's runtime class with World and
				// NBTTagCompound parameters, so an invoke needs MultipartHelper as its receiver.
				createTileFromNBT = MultipartHelper.getClass().getMethod("createTileFromNBT", World.class, NBTTagCompound.class);
				blockMultipart = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("forgemultipartcbe", "multipart_block"));
			}
		}
		catch (ReflectiveOperationException e)
		{
			throw new RuntimeException(e);
		}
		if (RFTools)
		{
			// The shredder turns the ore into what it drops when mined
			dimensionShardOre = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("rftools", "dimensional_shard_ore"));
			// The output is worked out once here, with a fresh Random and 0 as last argument, so
			// the recipe keeps that single result.
			shredderRecipes.add(new ShredderRecipe(new ItemStack(dimensionShardOre), new ItemStack(dimensionShardOre.func_180660_a(dimensionShardOre.func_176223_P(), new Random(), 0))));
		}
		// onLoad runs after recipes and reflective fields are set; the multipart hook follows only
		// when MCMultipart is loaded.
		proxy.onLoad();
		if (MCMultipart) proxy.initializeMultipartIntegration();
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event)
	{
		// The only post-initialization work is the proxy's.
		proxy.onPostload();
	}
}
