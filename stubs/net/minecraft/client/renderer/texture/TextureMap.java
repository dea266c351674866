// Stand-in for Minecraft 1.12.2: the block texture atlas; its sprite maps keep the real field order (the mod reads field 5 by reflection).
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import net.minecraft.util.ResourceLocation;

public class TextureMap
{
	private static final Logger field_147635_d = Logger.getLogger("TextureMap");
	public static final ResourceLocation field_174945_f = new ResourceLocation("missingno");
	/** LOCATION_BLOCKS_TEXTURE */
	public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
	private final List<TextureAtlasSprite> field_94258_i = new ArrayList<TextureAtlasSprite>();
	private final Map<String, TextureAtlasSprite> field_110574_e = new HashMap<String, TextureAtlasSprite>();
	/** mapUploadedSprites (field 5) */
	private final Map<String, TextureAtlasSprite> field_94252_e = new HashMap<String, TextureAtlasSprite>();
	private final String field_94254_c;
	private int field_147636_j;
	private final TextureAtlasSprite field_94249_f = TextureAtlasSprite.func_176604_a(field_174945_f);

	public TextureMap(String basePathIn)
	{
		this.field_94254_c = basePathIn;
		this.field_94249_f.func_110966_b(16);
		this.field_94249_f.func_110969_c(16);
		// The missing sprite goes into the uploaded-sprite map as the map is built, while
		// Minecraft fills that map only when the atlas is loaded.
		this.field_94252_e.put(this.field_94249_f.func_94215_i(), this.field_94249_f);
	}

	/** getMissingSprite */
	public TextureAtlasSprite func_174944_f()
	{
		return this.field_94249_f;
	}
}
