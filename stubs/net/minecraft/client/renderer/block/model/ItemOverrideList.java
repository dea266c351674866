// Stand-in for Minecraft 1.12.2 (with Forge's additions): an item model's overrides; no model manager here, so the original model is kept.
package net.minecraft.client.renderer.block.model;

import java.util.List;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableList;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemOverrideList
{
	/** NONE */
	public static final ItemOverrideList field_188022_a = new ItemOverrideList();
	private final ImmutableList<ItemOverride> field_188023_b;

	private ItemOverrideList()
	{
		this.field_188023_b = ImmutableList.of();
	}

	public ItemOverrideList(List<ItemOverride> overridesIn)
	{
		this.field_188023_b = ImmutableList.copyOf(overridesIn);
	}

	/** Forge */
	public IBakedModel handleItemState(IBakedModel originalModel, ItemStack stack, @Nullable World world, @Nullable EntityLivingBase entity)
	{
		// Always the original model here; the game may return an override's.
		return originalModel;
	}

	/** Forge */
	public ImmutableList<ItemOverride> getOverrides()
	{
		return this.field_188023_b;
	}
}
