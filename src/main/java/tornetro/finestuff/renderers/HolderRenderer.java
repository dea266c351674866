/*
 * Draws lid panels on each closed side of a holder block. Each side gets an outer quad and a
 * reversed inner quad, in two colours. A hybrid holder uses the same two RGB values as a regular
 * one, swapped between outside and inside. The class extends TileEntitySpecialRenderer directly
 * and reaches the quad helpers through TileEntityRenderer's static methods.
 */
package tornetro.finestuff.renderers;

import tornetro.finestuff.basics.TileEntityRenderer;
import tornetro.finestuff.tiles.TileHolder;
import tornetro.finestuff.tiles.TileHybridHolder;

import java.awt.Color;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.EnumFacing;

import org.lwjgl.opengl.GL11;

public class HolderRenderer extends TileEntitySpecialRenderer<TileHolder> {
    /**
     * Passed to addQuad and addReverseQuad in the slots where the gate renderers pass 1 and 0, so
     * lid values stay just inside the 0 to 1 range.
     */
    final float lidoffsetbig = 0.99f;
    final float lidoffsetsmall = 0.01f;
    Color regularHolderOutside = new Color(43, 164, 188);
    Color regularHolderInside = new Color(255, 195, 45);
    Color hybridHolderOutside = new Color(255, 195, 45);
    Color hybridHolderInside = new Color(43, 164, 188);


    @Override
    public void func_192841_a(TileHolder te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        // TileHybridHolder is checked here because a hybrid is also a TileHolder; any other holder
        // falls through to the regular colours.
        if(te instanceof TileHybridHolder)
            render(te, x, y, z, hybridHolderOutside, hybridHolderInside);
        else render(te, x, y, z, regularHolderOutside, regularHolderInside);
    }

    private void render(TileHolder tileHolder, double x, double y, double z, Color outside, Color inside) {
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder vertexBuffer = tessellator.func_178180_c();
        vertexBuffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181706_f);
        GlStateManager.func_179090_x();
        GlStateManager.func_179094_E();
        GlStateManager.func_179118_c();
        // An empty closedSides still begins and draws the buffer, only with no quads; each closed
        // side adds two quads, so three closed sides give six.
        for (EnumFacing facing : tileHolder.closedSides) {
            TileEntityRenderer.addQuad(outside, vertexBuffer, x, y, z, facing, lidoffsetbig, lidoffsetsmall, 1);
            TileEntityRenderer.addReverseQuad(inside, vertexBuffer, x, y, z, facing, lidoffsetbig, lidoffsetsmall, 1);
        }
        tessellator.func_78381_a();
        GlStateManager.func_179141_d();
        GlStateManager.func_179098_w();
        GlStateManager.func_179121_F();
    }

}
