/*
 * Client-side proxy that extends FTServerProxy with rendering and model setup. During pre-load it
 * subscribes the keyboard and client event handlers to the Forge event bus. During load it binds a
 * special renderer to each tile entity class, and when FT.MCMultipart is set it fills
 * PanelModelLoader's lookup tables from every registered block's state-to-model map. The
 * overridden registration hooks bind inventory models under the "fine_technology" domain or the
 * given mod id. The static fields are shared with other classes; FTGUIHandler reads the keys of
 * villagers as entity ids when it builds the traders screen.
 */
package tornetro.finestuff;

import tornetro.finestuff.eventhandlers.ClientEvents;
import tornetro.finestuff.eventhandlers.FTKeyboardHandler;
import tornetro.finestuff.integration.mcmultipart.PanelModelLoader;
import tornetro.finestuff.renderers.ANDGateRenderer;
import tornetro.finestuff.renderers.BoosterRenderer;
import tornetro.finestuff.renderers.BoxRenderer;
import tornetro.finestuff.renderers.CrafterRenderer2;
import tornetro.finestuff.renderers.FineRepeaterRenderer;
import tornetro.finestuff.renderers.HolderRenderer;
import tornetro.finestuff.renderers.HostilizerRenderer;
import tornetro.finestuff.renderers.ItemPipeRenderer;
import tornetro.finestuff.renderers.NANDGateRenderer;
import tornetro.finestuff.renderers.ORGateRenderer;
import tornetro.finestuff.renderers.PulserRenderer;
import tornetro.finestuff.renderers.RandomizerRenderer;
import tornetro.finestuff.renderers.SequencerRenderer;
import tornetro.finestuff.renderers.SlidingDoorRenderer;
import tornetro.finestuff.renderers.TranslocatorRenderer;
import tornetro.finestuff.renderers.TransporterRenderer;
import tornetro.finestuff.renderers.XORGateRenderer;
import tornetro.finestuff.semiautocrafting.TileCrafter;
import tornetro.finestuff.tiles.TileANDGate;
import tornetro.finestuff.tiles.TileFineRepeater;
import tornetro.finestuff.tiles.TileItemPipe;
import tornetro.finestuff.tiles.TileNANDGate;
import tornetro.finestuff.tiles.TileORGate;
import tornetro.finestuff.tiles.TilePulser;
import tornetro.finestuff.tiles.TileRandomizer;
import tornetro.finestuff.tiles.TileSequencer;
import tornetro.finestuff.tiles.TileSlidingDoor;
import tornetro.finestuff.tiles.TileXORGate;
import tornetro.satako.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemMeshDefinition;
import net.minecraft.client.renderer.block.model.ModelBakery;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

@SuppressWarnings("deprecation")
public class FTClientProxy extends FTServerProxy{
	/**
	 * Keys are read by FTGUIHandler's TRADERS case as entity ids in the client world, and keys
	 * with no loaded entity are skipped there.
	 */
	public static HashMap<Integer, String>villagers = new HashMap();
	/**
	 * The 5 is only an initial capacity, so the list can still grow past five entries.
	 */
	public static List<String> villagerCareers = new ArrayList(5);
	public static NBTTagCompound currentWorldData;
	/**
	 * Both handlers are new instances subscribed to the Forge event bus, so from this call on they
	 * receive the events they listen for.
	 */
	public void onPreload() {
		MinecraftForge.EVENT_BUS.register(new FTKeyboardHandler());
		MinecraftForge.EVENT_BUS.register(new ClientEvents());
	}
	public void onLoad() {
		// Each tile class gets its own renderer instance, even where two classes such as the two
		// holder tiles share the HolderRenderer type.
		ClientRegistry.bindTileEntitySpecialRenderer(tornetro.finestuff.tiles.TileHolder.class, new HolderRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(tornetro.finestuff.tiles.TileHybridHolder.class, new HolderRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(tornetro.finestuff.tiles.TileStrongChest.class, new BoxRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(tornetro.finestuff.tiles.TileTransporter.class, new TransporterRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(tornetro.finestuff.tiles.TileTranslocator.class, new TranslocatorRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(tornetro.finestuff.tiles.TileBooster.class, new BoosterRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(tornetro.finestuff.tiles.TileHostilizer.class, new HostilizerRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileItemPipe.class, new ItemPipeRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileANDGate.class, new ANDGateRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileORGate.class, new ORGateRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileNANDGate.class, new NANDGateRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileXORGate.class, new XORGateRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TilePulser.class, new PulserRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileFineRepeater.class, new FineRepeaterRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileRandomizer.class, new RandomizerRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileSequencer.class, new SequencerRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileSlidingDoor.class, new SlidingDoorRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileCrafter.class, new CrafterRenderer2());
		// The panel model cache is built only when the FT.MCMultipart flag is set, so without it
		// the PanelModelLoader maps get nothing from this method.
		if (FT.MCMultipart) {
			// cache every block state's model location for the multipart panel models
			for (Block block : ForgeRegistries.BLOCKS.getValues()) {
				// The call chain on the Minecraft client returns, for this block, a map from each
				// of its block states to that state's model location.
				Map<IBlockState, ModelResourceLocation> variants = Minecraft.func_71410_x().func_175602_ab().func_175023_a().func_178120_a().func_188181_b(block);

				for (IBlockState blockState : variants.keySet()) {
					// Two lookups are filled here: stateModels maps a state to its location, and
					// stateMap is keyed by whatever modelWrappers holds for that location and maps
					// it back to the state.
					PanelModelLoader.stateModels.put(blockState, variants.get(blockState));
					PanelModelLoader.stateMap.put(PanelModelLoader.modelWrappers.get(variants.get(blockState)), blockState);
				}
			}
			// The logged size counts every entry in stateModels, including any that were there
			// before this call, and nothing is logged when it is empty.
			if (PanelModelLoader.stateModels.size() > 0) FT.info("Cached " + PanelModelLoader.stateModels.size() + " block variants");
		}
	}
	@Override
	public void registerIntoModelMesher(Item item, String identifier, int metadata)
	{
		// The mod id is fixed to "fine_technology" here, so only the identifier and metadata vary
		// between calls.
		Tools.registerInventoryModel(item, metadata, "fine_technology", identifier);
	}
	@Override
	public void registerBlockItemModelsWithMetadata(ItemBlock itemBlock, String[] variants)
	{
		// Metadata counts up from 0 in array order, so variants[i] gets metadata i.
		int meta=0;
		// The model name is the item's registry name string followed by the variant, so variants
		// {"_a", "_b"} on a name "x" bind metadata 0 to "x_a" and metadata 1 to "x_b".
		for(String string:variants)Tools.registerInventoryModel(itemBlock,meta++,"fine_technology", itemBlock.getRegistryName().func_110623_a()+string);
	}
	@Override
	public Item registerStandardItem(Item item, String modid, String identifier, CreativeTabs tab){
		// The server-side registration runs first, and then metadata 0 is bound to the inventory
		// model "modid:identifier", e.g. "fine_technology:cover" with variant "inventory".
		super.registerStandardItem(item, modid, identifier, tab);
		ModelLoader.setCustomModelResourceLocation(item, 0, new ModelResourceLocation(modid + ":" + identifier, "inventory"));
		return item;
	}
	/**
	 * Every stack of the cover item resolves to the same "fine_technology:cover" inventory model,
	 * whatever its NBT holds.
	 */
	public void initializeMultipartIntegration() {
		ModelLoader.setCustomMeshDefinition(Item.func_150898_a(FT.cover), new ItemMeshDefinition() {
			public ModelResourceLocation func_178113_a(ItemStack stack) {
				stack.func_77978_p();
				return new ModelResourceLocation("fine_technology:cover", "inventory");
			}
		});
		ModelBakery.registerItemVariants(Item.func_150898_a(FT.cover), new ResourceLocation[0]);
	}
}
