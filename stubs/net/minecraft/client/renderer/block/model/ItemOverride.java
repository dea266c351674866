// Stand-in for Minecraft 1.12.2: an item model override (model location and predicate values).
package net.minecraft.client.renderer.block.model;

import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ItemOverride
{
	private final Map<ResourceLocation, Float> field_188029_b;

	public ItemOverride(ResourceLocation locationIn, Map<ResourceLocation, Float> propertyValues)
	{
		// locationIn is dropped here; the game's override keeps it.
		this.field_188029_b = propertyValues;
	}
}
