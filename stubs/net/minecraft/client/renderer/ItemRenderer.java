// Stand-in for Minecraft 1.12.2: held and placed item rendering (does nothing here).
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public class ItemRenderer
{
	private final Minecraft field_78455_a;

	public ItemRenderer(Minecraft mcIn)
	{
		this.field_78455_a = mcIn;
	}

	/** renderItem */
	public void func_178099_a(EntityLivingBase entityIn, ItemStack heldStack, ItemCameraTransforms.TransformType transform)
	{
	}
}
