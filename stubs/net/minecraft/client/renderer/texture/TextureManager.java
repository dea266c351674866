// Stand-in for Minecraft 1.12.2: texture binding (does nothing here).
package net.minecraft.client.renderer.texture;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class TextureManager
{
	private final IResourceManager field_110582_d;

	public TextureManager(IResourceManager resourceManager)
	{
		this.field_110582_d = resourceManager;
	}

	/** bindTexture */
	public void func_110577_a(ResourceLocation resource)
	{
	}
}
