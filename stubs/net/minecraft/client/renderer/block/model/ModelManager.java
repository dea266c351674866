// Stand-in for Minecraft 1.12.2: holder of the baked models (no models are loaded here).
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;

public class ModelManager implements IResourceManagerReloadListener
{
	private final TextureMap field_174956_b;

	public ModelManager(TextureMap textures)
	{
		this.field_174956_b = textures;
	}

	@Override
	public void func_110549_a(IResourceManager resourceManager)
	{
	}

	/** getTextureMap */
	public TextureMap func_174952_b()
	{
		return this.field_174956_b;
	}
}
