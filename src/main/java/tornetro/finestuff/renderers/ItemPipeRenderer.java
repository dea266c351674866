/*
 * Draws the items travelling through an item pipe as scaled, turned item models, each at its own
 * offset inside the block. When the renderer's ray trace hit is this pipe and
 * GuiScreen.func_175283_s() returns true, it also labels the first pipe handler whose source is
 * the hit face.
 */
package tornetro.finestuff.renderers;

import tornetro.finestuff.basics.TileEntityRenderer;
import tornetro.finestuff.itemhandlers.PipeItemHandler;
import tornetro.finestuff.tiles.TileItemPipe;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.RayTraceResult;

public class ItemPipeRenderer extends TileEntityRenderer<TileItemPipe> {

    @Override
    public void func_192841_a(TileItemPipe te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        super.func_192841_a(te, x, y, z, partialTicks, destroyStage, alpha);
        // Each item's offset, 0.3 scale and rotation are applied inside its own bracket of calls,
        // opened at the start of the lambda and closed at its end, so nothing carries over to the
        // next item.
        te.pipedItems.forEach(pipedItem -> {
            GlStateManager.func_179094_E();
            // getX, getY and getZ are added to the renderer's origin, so they are positions
            // relative to the block.
            GlStateManager.func_179137_b(x + pipedItem.getX(), y + pipedItem.getY(), z + pipedItem.getZ());
            GlStateManager.func_179091_B();
            GlStateManager.func_179139_a(0.3, 0.3, 0.3);
            GlStateManager.func_179114_b(pipedItem.rotation, 0, 1, 0);
            // The texture is bound for each item, before the model call that uses it.
            func_147499_a(TextureMap.field_110575_b);
            Minecraft.func_71410_x().func_175599_af().func_181564_a(pipedItem.getContent(), ItemCameraTransforms.TransformType.NONE);
            GlStateManager.func_179101_C();
            GlStateManager.func_179121_F();
        });
        RayTraceResult rayTraceResult = field_147501_a.field_190057_j;
        // Both null checks come before equals, so the comparison only ever runs on a real
        // position, and the label shows only for the pipe the ray trace hit.
        if (rayTraceResult != null && rayTraceResult.func_178782_a() != null && rayTraceResult.func_178782_a().equals(te.func_174877_v())) {
            EnumFacing facing = rayTraceResult.field_178784_b;
            if (GuiScreen.func_175283_s())
                for (PipeItemHandler pipeItemHandler : te.pipeItemHandlers) {
                    // The break means only the first handler whose getFrom matches the hit face is
                    // labelled; the text joins both facings' func_176610_l values with "->".
                    if (pipeItemHandler.getFrom() == facing) {
                        func_190052_a(te, facing.func_176610_l() + "->" + pipeItemHandler.to.func_176610_l(), x, y, z, 7);
                        break;
                    }
                }
        }
    }
}
