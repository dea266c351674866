// Stand-in for Forge 1.12.2: client hooks; the model perspective hook returns the model with no matrix.
package net.minecraftforge.client;

import javax.vecmath.Matrix4f;

import org.apache.commons.lang3.tuple.Pair;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;

public class ForgeHooksClient
{
	public static Pair<? extends IBakedModel, Matrix4f> handlePerspective(IBakedModel model, ItemCameraTransforms.TransformType type)
	{
		// Never asks the model, unlike Forge, which uses the model's own handlePerspective.
		return Pair.of(model, (Matrix4f) null);
	}
}
