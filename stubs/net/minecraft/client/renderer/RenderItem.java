// Stand-in for Minecraft 1.12.2: item rendering (does nothing here).
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;

public class RenderItem
{

	/** renderItem */
	public void func_181564_a(ItemStack stack, ItemCameraTransforms.TransformType cameraTransformType)
	{
	}

	/** renderItemIntoGUI */
	public void func_175042_a(ItemStack stack, int x, int y)
	{
	}
}
