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
}
