// Stand-in for Forge 1.12.2: fired before and after the texture atlas is stitched.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraftforge.fml.common.eventhandler.Event;

public class TextureStitchEvent extends Event
{
	private final TextureMap map;

	public TextureStitchEvent(TextureMap map)
	{
		this.map = map;
	}

	public TextureMap getMap()
	{
		return map;
	}

	public static class Pre extends TextureStitchEvent
	{
		public Pre(TextureMap map)
		{
			super(map);
		}
	}

	public static class Post extends TextureStitchEvent
	{
		public Post(TextureMap map)
		{
			super(map);
		}
	}
}
