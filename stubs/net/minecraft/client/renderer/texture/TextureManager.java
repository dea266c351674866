// Stand-in for Minecraft 1.12.2: texture binding (does nothing here).
package net.minecraft.client.renderer.texture;

import net.minecraft.client.resources.IResourceManager;

public class TextureManager
{
	private final IResourceManager field_110582_d;

	public TextureManager(IResourceManager resourceManager)
	{
		this.field_110582_d = resourceManager;
	}
}
