// Stand-in for Minecraft 1.12.2 (with Forge's additions): model loading; registering item variants only records them.
package net.minecraft.client.renderer.block.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class ModelBakery
{
	private static final Map<Item, List<ResourceLocation>> customVariantNames = new HashMap<Item, List<ResourceLocation>>();

	/** Forge: extra model locations an item may use. */
	public static void registerItemVariants(Item item, ResourceLocation... names)
	{
		List<ResourceLocation> list = customVariantNames.get(item);
		if (list == null)
		{
			list = new ArrayList<ResourceLocation>();
			customVariantNames.put(item, list);
		}
		list.addAll(Arrays.asList(names));
	}
}
