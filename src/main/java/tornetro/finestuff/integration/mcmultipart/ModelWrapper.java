/*
 * Wraps a baked model so that its quads are built for the block state stored under this wrapper in
 * PanelModelLoader.stateMap, not the state the caller passes. GUI and ground rendering also get
 * extra GL transforms before Forge's usual perspective handling. Every other query is forwarded
 * unchanged to the wrapped model.
 */
package tornetro.finestuff.integration.mcmultipart;

import java.util.List;

import javax.annotation.Nullable;
import javax.vecmath.Matrix4f;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.client.ForgeHooksClient;

import org.apache.commons.lang3.tuple.Pair;
import org.lwjgl.opengl.GL11;

public class ModelWrapper implements IBakedModel {
    /**
     * The model that every query is forwarded to; it is set once in the constructor.
     */
    private IBakedModel blockModel;

    public ModelWrapper(IBakedModel blockModel){
        this.blockModel = blockModel;
    }

    public Pair<? extends IBakedModel, Matrix4f> handlePerspective(ItemCameraTransforms.TransformType cameraTransformType) {
        // For GUI it rotates 45 degrees about Y, then -30 about X, then scales all axes by 1.3;
        // for GROUND it squashes X to a quarter. These change the current GL matrix directly,
        // before the Forge transform pair is returned, and other transform types get no extra
        // change.
        if(cameraTransformType == ItemCameraTransforms.TransformType.GUI) {
            GL11.glRotatef(45, 0, 1, 0);
            GL11.glRotatef(-30, 1, 0, 0);
            GL11.glScalef(1.3f, 1.3f, 1.3f);
        } else if(cameraTransformType == ItemCameraTransforms.TransformType.GROUND) {
            GL11.glScalef(0.25f, 1, 1);
        }
        return ForgeHooksClient.handlePerspective(blockModel, cameraTransformType);
    }

    @Override
    public List<BakedQuad> func_188616_a(@Nullable IBlockState state, @Nullable EnumFacing side, long rand) {
        // The lookup uses this instance as the key. ModelWrapper does not override equals or
        // hashCode, so only the exact object stored in stateMap matches; with no entry, the
        // wrapped model receives a null state.
        IBlockState blockState = PanelModelLoader.stateMap.get(this);
        return blockModel.func_188616_a(blockState, side, rand);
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

    @Override
    public ItemOverrideList func_188617_f() {
        return blockModel.func_188617_f();
    }
}
