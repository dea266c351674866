// Stand-in host glue: the other mods named as loaded (Loader.standinLoadOtherMods) register their content: Refined Storage's node tile, RFTools' dimensional shard ore, which drops shards, and Forge Multipart's block and tile.
package standin;

import java.util.Random;

import codechicken.multipart.BlockMultipart;
import codechicken.multipart.TileMultipart;
import com.raoulvdberge.refinedstorage.tile.TileNode;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

public final class OtherMods
{
	private static Block shardOre;
	private static Item shard;

	private OtherMods()
	{
	}

	/** Mined, the ore drops a shard. */
	static class ShardOre extends Block
	{
		ShardOre()
		{
			super(Material.field_151576_e);
		}

		@Override
		public Item func_180660_a(IBlockState state, Random rand, int fortune)
		{
			return shard;
		}
	}

	@SubscribeEvent
	public static void registerBlocks(RegistryEvent.Register<Block> event)
	{
		if (Loader.isModLoaded("refinedstorage"))
			GameRegistry.registerTileEntity(TileNode.class, new ResourceLocation("refinedstorage", "node"));
		if (Loader.isModLoaded("rftools"))
			event.getRegistry().register(shardOre = new ShardOre().setRegistryName("rftools", "dimensional_shard_ore"));
		if (Loader.isModLoaded("forgemultipartcbe"))
		{
			event.getRegistry().register(new BlockMultipart().setRegistryName("forgemultipartcbe", "multipart_block"));
			GameRegistry.registerTileEntity(TileMultipart.class, new ResourceLocation("forgemultipartcbe", "multipart"));
		}
	}

	@SubscribeEvent
	public static void registerItems(RegistryEvent.Register<Item> event)
	{
		if (Loader.isModLoaded("rftools"))
		{
			// Reads shardOre, which registerBlocks sets, so the block event has to come first;
			// Host posts blocks before items.
			event.getRegistry().register(new ItemBlock(shardOre).setRegistryName(shardOre.getRegistryName()));
			event.getRegistry().register(shard = new Item().setRegistryName("rftools", "dimensional_shard"));
		}
	}
}
