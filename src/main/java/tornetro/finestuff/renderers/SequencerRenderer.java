/*
 * Draws a sequencer's input overlays like the other logic gate renderers. There is one quad for
 * each face except the block's DIRECTION face: green when enabledInputs marks it enabled, grey
 * when not.
 */
package tornetro.finestuff.renderers;

import tornetro.finestuff.basics.TileEntityRenderer;
import tornetro.finestuff.blocks.BlockLogicGate;
import tornetro.finestuff.tiles.TileSequencer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.util.EnumFacing;

public class SequencerRenderer extends TileEntityRenderer<TileSequencer> {
    @Override
    public void func_192841_a(TileSequencer te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        super.func_192841_a(te, x, y, z, partialTicks, destroyStage, alpha);
        // The block state is read here before prepareForQuadDrawing, whereas PulserRenderer reads
        // it after; the addQuad calls still fall inside the bracket.
        IBlockState blockState = func_178459_a().func_180495_p(te.func_174877_v());
        EnumFacing dir = blockState.func_177229_b(BlockLogicGate.DIRECTION);
        BufferBuilder bufferBuilder = prepareForQuadDrawing();

        for(EnumFacing facing : EnumFacing.values()) {
            if(facing != dir) {
                // Each of the five non-output faces is looked up, so enabledInputs must give a
                // value for all of them.
                boolean sideenabled = te.enabledInputs.get(facing);
                if (sideenabled) {
                    addQuad(ORGateRenderer.enabledColor, bufferBuilder, x, y, z, facing, 1, 0, 1);
                } else {
                    addQuad(ORGateRenderer.disabledColor, bufferBuilder, x, y, z, facing, 1, 0, 1);
                }
            }
        }
        endQuadDrawing();
    }
}
