/*
 * Forwards every baked-model query to the wrapped model unchanged, except that the item override
 * list is rebuilt on each call. The rebuilt list copies the wrapped list's overrides and resolves
 * item states through the base ItemOverrideList logic.
 */
package tornetro.finestuff.integration.mcmultipart;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class PanelModel implements IBakedModel {

    private IBakedModel blockModel;

    public PanelModel(IBakedModel blockModel){
        this.blockModel = blockModel;
    }

    @Override
    public List<BakedQuad> func_188616_a(@Nullable IBlockState state, @Nullable EnumFacing side, long rand) {
        // The caller's state is passed through as is, unlike ModelWrapper, which substitutes a
        // state from PanelModelLoader.stateMap.
        return blockModel.func_188616_a(state, side, rand);
    }

    @Override
    public boolean func_177555_b() {
        return blockModel.func_177555_b();
    }

    @Override
    public boolean func_177556_c() {
        return blockModel.func_177556_c();
    }

    @Override
    public boolean func_188618_c() {
        return blockModel.func_188618_c();
    }

    @Override
    public TextureAtlasSprite func_177554_e() {
        return blockModel.func_177554_e();
    }

    @Override public ItemOverrideList func_188617_f() {
        // A new anonymous list is created on every call from the overrides of the wrapped model's
        // list, so callers get a different instance each time.
        return new ItemOverrideList(blockModel.func_188617_f().getOverrides()) {
            @Override
            public IBakedModel handleItemState(IBakedModel originalModel, ItemStack stack, @Nullable World world, @Nullable EntityLivingBase entity) {
                stack.func_77978_p();
                // The model chosen is whatever the base class picks for the same arguments.
                return super.handleItemState(originalModel, stack, world, entity);
            }
        };
    }
}
