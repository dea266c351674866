// Stand-in for Minecraft 1.12.2: a baked model made of quads (the host bakes one per item model location; none are drawn).
package net.minecraft.client.renderer.block.model;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;

public class SimpleBakedModel implements IBakedModel
{
	protected final List<BakedQuad> field_177563_a;
	protected final Map<EnumFacing, List<BakedQuad>> field_177561_b;
	protected final boolean field_177562_c;
	protected final boolean field_177559_d;
	protected final TextureAtlasSprite field_177558_f;
	protected final ItemCameraTransforms field_177564_h;
	protected final ItemOverrideList field_188621_g;

	public SimpleBakedModel(List<BakedQuad> generalQuadsIn, Map<EnumFacing, List<BakedQuad>> faceQuadsIn, boolean ambientOcclusionIn, boolean gui3dIn, TextureAtlasSprite textureIn, ItemCameraTransforms cameraTransformsIn, ItemOverrideList itemOverrideListIn)
	{
		this.field_177563_a = generalQuadsIn;
		this.field_177561_b = faceQuadsIn;
		this.field_177562_c = ambientOcclusionIn;
		this.field_177559_d = gui3dIn;
		this.field_177558_f = textureIn;
		this.field_177564_h = cameraTransformsIn;
		this.field_188621_g = itemOverrideListIn;
	}

	@Override
	public List<BakedQuad> func_188616_a(@Nullable IBlockState state, @Nullable EnumFacing side, long rand)
	{
		return side == null ? this.field_177563_a : this.field_177561_b.get(side);
	}

	@Override
	public boolean func_177555_b()
	{
		return this.field_177562_c;
	}

	@Override
	public boolean func_177556_c()
	{
		return this.field_177559_d;
	}

	@Override
	public boolean func_188618_c()
	{
		return false;
	}

	@Override
	public TextureAtlasSprite func_177554_e()
	{
		return this.field_177558_f;
	}

	@Override
	public ItemOverrideList func_188617_f()
	{
		return this.field_188621_g;
	}
}
