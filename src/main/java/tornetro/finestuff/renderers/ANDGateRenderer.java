/*
 * Draws a coloured overlay quad on every face of an AND gate except its output face: green where
 * that input is enabled, grey where it is not. The output face is read from the placed block's
 * DIRECTION property. Each other face is looked up in the tile's enabledInputs. The quads go into
 * a Tessellator buffer set up and drawn inline here, not through prepareForQuadDrawing.
 */
package tornetro.finestuff.renderers;

import tornetro.finestuff.basics.TileEntityRenderer;
import tornetro.finestuff.blocks.BlockANDGate;
import tornetro.finestuff.tiles.TileANDGate;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.EnumFacing;

import org.lwjgl.opengl.GL11;

public class ANDGateRenderer extends TileEntityRenderer<TileANDGate> {

    @Override
    public void func_192841_a(TileANDGate te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        super.func_192841_a(te, x, y, z, partialTicks, destroyStage, alpha);
        // The facing comes from the world's block state at the tile's position rather than from a
        // tile field, so the overlay follows the block as placed.
        IBlockState blockState = func_178459_a().func_180495_p(te.func_174877_v());

        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferBuilder = tessellator.func_178180_c();
        bufferBuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181706_f);
        GlStateManager.func_179090_x();
        GlStateManager.func_179094_E();
        GlStateManager.func_179118_c();
        EnumFacing facing = blockState.func_177229_b(BlockANDGate.DIRECTION);
        // Six facings minus the output face give five quads per call; with the output facing
        // north, every face but north is drawn.
        for(EnumFacing value : EnumFacing.field_82609_l) {
            if(facing != value) {
                // enabledInputs must give a value for each non-output face, since the result is
                // used directly as a boolean.
                boolean isEnabled = te.enabledInputs.get(value);
                if(isEnabled) {
                    addQuad(ORGateRenderer.enabledColor, bufferBuilder, x, y, z, value, 1, 0, 1);
                } else {
                    addQuad(ORGateRenderer.disabledColor, bufferBuilder, x, y, z, value, 1, 0, 1);
                }
            }
        }
        // The buffer is only drawn here, after all five quads have been added, and the
        // GlStateManager calls below follow the draw.
        tessellator.func_78381_a();
        GlStateManager.func_179141_d();
        GlStateManager.func_179098_w();
        GlStateManager.func_179121_F();
    }
}
