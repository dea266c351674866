/*
 * Wraps another baked model and answers every model query by passing it straight to that model
 * with the same arguments, so the item renders exactly as the wrapped model would. Any behaviour
 * meant to differ from the wrapped model has to be added in one of these methods.
 */
package tornetro.finestuff;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;

/**
 * Put in place of the baked "recipe" item model at model bake; draws the original model.
 */
public class RecipeModel implements IBakedModel
{
	/**
	 * Set once in the constructor and read by every method, so a null here fails on the first
	 * query.
	 */
	private IBakedModel original;

	public RecipeModel(IBakedModel original)
	{
		this.original = original;
	}

	@Override
	public List<BakedQuad> func_188616_a(@Nullable IBlockState state, @Nullable EnumFacing side, long rand)
	{
		return original.func_188616_a(state, side, rand);
	}

	@Override
	public boolean func_177555_b()
	{
		return original.func_177555_b();
	}

	@Override
	public boolean func_177556_c()
	{
		return original.func_177556_c();
	}

	@Override
	public boolean func_188618_c()
	{
		return original.func_188618_c();
	}

	@Override
	public TextureAtlasSprite func_177554_e()
	{
		return original.func_177554_e();
	}

	@Override
	public ItemOverrideList func_188617_f()
	{
		return original.func_188617_f();
	}
}
