// Stand-in for Forge 1.12.2: where item models are assigned; the assignments are only recorded.
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.ItemMeshDefinition;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public final class ModelLoader
{
	private static final Map<String, ModelResourceLocation> customModels = new HashMap<String, ModelResourceLocation>();
	private static final Map<Item, ItemMeshDefinition> customMeshes = new HashMap<Item, ItemMeshDefinition>();

	private ModelLoader()
	{
	}

	public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model)
	{
		customModels.put(item + "@" + metadata, model);
	}

	public static void setCustomMeshDefinition(Item item, ItemMeshDefinition meshDefinition)
	{
		customMeshes.put(item, meshDefinition);
	}

	/** Stand-in host hook: the model location given to an item's metadata, or null. */
	public static ModelResourceLocation standinModel(Item item, int metadata)
	{
		return customModels.get(item + "@" + metadata);
	}

	/** Stand-in host hook: every item model location given so far (the host bakes a model for each). */
	public static java.util.Collection<ModelResourceLocation> standinModels()
	{
		return customModels.values();
	}
}
