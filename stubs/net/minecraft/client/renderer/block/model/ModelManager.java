// Stand-in for Minecraft 1.12.2: holder of the baked models (no models are loaded here).
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;

public class ModelManager implements IResourceManagerReloadListener
{

	public ModelManager(TextureMap textures)
	{
	}

	@Override
	public void func_110549_a(IResourceManager resourceManager)
	{
	}
}
