/*
 * Creates the mod's blocks and an item form for most of them, both driven by Forge registry
 * events. registerBlocks builds each block and passes it to Tools.registerBlock under the
 * "fine_technology" domain and FT.maintab, then stores the result in a static field.
 * registerItemsForBlocks later reads those fields, wraps each block in an ItemBlock and registers
 * its model through the proxy. The item pass relies on the block pass having already run.
 */
package tornetro.finestuff.registration;

import tornetro.finestuff.FT;
import tornetro.finestuff.blocks.BlockChunkLoader;
import tornetro.finestuff.blocks.BlockClock2;
import tornetro.finestuff.blocks.BlockDelayCircuit;
import tornetro.finestuff.blocks.BlockDirectionalHopper;
import tornetro.finestuff.blocks.BlockFineOre;
import tornetro.finestuff.blocks.BlockSiren;
import tornetro.finestuff.blocks.BlockTeleportCenter;
import tornetro.finestuff.blocks.BlockTeleporterBase;
import tornetro.finestuff.blocks.BlockTimedSequencer;
import tornetro.finestuff.semiautocrafting.BlockCrafter;
import tornetro.finestuff.semiautocrafting.TileCrafter;
import tornetro.finestuff.tiles.TileClock2;
import tornetro.finestuff.tiles.TileDelayCircuit;
import tornetro.finestuff.tiles.TileDirectionalHopper;
import tornetro.finestuff.tiles.TileSiren;
import tornetro.finestuff.tiles.TileTeleportCenter;
import tornetro.finestuff.tiles.TileTimedSequencer;
import tornetro.satako.Tools;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;

@Mod.EventBusSubscriber
public class FineBlocks {
	
	/**
	 * Each field stays null until registerBlocks runs during the Block registry event, so code
	 * that reads them earlier sees null.
	 */
	public static Block betterClock;
	public static Block timedSequencer;
	public static Block delayCircuit;
	public static Block teleporterBase;
	public static Block teleporterCenter;
	public static Block fineOre;
	public static Block autoCrafter;
	public static Block directionalHopper;
	public static Block chunkKeeper;
	public static Block reactiveButton;
	public static Block siren;

	
	@SubscribeEvent
	public static void registerBlocks(RegistryEvent.Register<Block> event) {
		IForgeRegistry<Block> r = event.getRegistry();
		// The last argument is the tile entity class tied to the block; teleporter_base, fine_ore
		// and chunk_keeper pass null.
		betterClock = 				registerBlock(new BlockClock2(), "clock", r, TileClock2.class);
		timedSequencer = 			registerBlock(new BlockTimedSequencer(), "timed_sequencer", r, TileTimedSequencer.class);
		delayCircuit = 				registerBlock(new BlockDelayCircuit(), "delay_circuit", r, TileDelayCircuit.class);
		teleporterBase = 			registerBlock(new BlockTeleporterBase(), "teleporter_base", r, null);
		teleporterCenter = 			registerBlock(new BlockTeleportCenter(), "teleporter_center", r, TileTeleportCenter.class);
		fineOre = 					registerBlock(new BlockFineOre(), "fine_ore", r, null);
		// This runs after registration, so it changes the fineOre instance already held by the
		// registry, and only when the Tools check returns false.
		if (!Tools.isObfuscatedEnvironment()) fineOre.func_149715_a(1f);
		autoCrafter = 				registerBlock(new BlockCrafter(), "auto_crafter", r, TileCrafter.class);
		directionalHopper = 		registerBlock(new BlockDirectionalHopper(), "directional_hopper", r, TileDirectionalHopper.class);
		chunkKeeper = 				registerBlock(new BlockChunkLoader(), "chunk_keeper", r, null);
		siren = 					registerBlock(new BlockSiren(), "siren", r, TileSiren.class);
	}
	
	@SubscribeEvent
	public static void registerItemsForBlocks(RegistryEvent.Register<Item> event) {
		IForgeRegistry<Item> reg = event.getRegistry();
		registerBlockItem(betterClock, reg);
		registerBlockItem(timedSequencer, reg);
		registerBlockItem(delayCircuit, reg);
		registerBlockItem(teleporterBase, reg);
		registerBlockItem(fineOre, reg);
		registerBlockItem(autoCrafter, reg);
		registerBlockItem(directionalHopper, reg);
		registerBlockItem(chunkKeeper, reg);
		registerBlockItem(siren, reg);
	}
	
	/**
	 * Fixes the domain and creative tab so each call in registerBlocks gives only the block, its
	 * name and its tile entity class.
	 */
	private static  Block registerBlock(Block block, String regName, IForgeRegistry<Block> registry, Class<? extends TileEntity> tileEntityClass) {
		return Tools.registerBlock(block, "fine_technology", regName, registry, FT.maintab, tileEntityClass);
	}
	
	
	
	private static ItemBlock registerBlockItem(Block block, IForgeRegistry<Item> registry) {
		// The item reuses the block's registry name so block and item share one id; the cast is
		// needed because setRegistryName returns Item, not ItemBlock.
		ItemBlock item = (ItemBlock) new ItemBlock(block).setRegistryName(block.getRegistryName());
		registry.register(item);
		FT.proxy.registerItemModelWithoutVariants(item, block.getRegistryName().func_110623_a());
		return item;
	}

}
