/*
 * Holds three public static maps shared across the package: block state to model location, model
 * location to wrapper, and wrapper back to block state, the last of which ModelWrapper reads when
 * building quads. As a model loader it accepts no location and returns null for any load. Its
 * reload hook leaves the maps untouched.
 */
package tornetro.finestuff.integration.mcmultipart;

import java.util.HashMap;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ICustomModelLoader;
import net.minecraftforge.client.model.IModel;

public class PanelModelLoader implements ICustomModelLoader {

    public static HashMap<IBlockState, ModelResourceLocation> stateModels = new HashMap<>();
    public static HashMap<ModelResourceLocation, ModelWrapper> modelWrappers = new HashMap<>();
    public static HashMap<ModelWrapper, IBlockState> stateMap = new HashMap<>();

    @Override
    public boolean accepts(ResourceLocation modelLocation) {
        return false;
    }

    @Override
    public IModel loadModel(ResourceLocation modelLocation) throws Exception {
        return null;
    }

    @Override
    public void func_110549_a(IResourceManager resourceManager) {
    }
}
