/*
 * Draws input overlays for an OR gate and holds the two colours every gate renderer uses. Each
 * face other than the block's DIRECTION face gets one quad: green if enabledInputs marks it
 * enabled, grey otherwise. All the quads are written between prepareForQuadDrawing and
 * endQuadDrawing.
 */
package tornetro.finestuff.renderers;

import tornetro.finestuff.basics.TileEntityRenderer;
import tornetro.finestuff.blocks.BlockLogicGate;
import tornetro.finestuff.tiles.TileORGate;

import java.awt.Color;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.util.EnumFacing;

public class ORGateRenderer extends TileEntityRenderer<TileORGate> {
    /**
     * Public, static and not final, so changing it recolours the AND, NAND, fine repeater, pulser,
     * randomizer and sequencer overlays too; RGB 7, 127, 0.
     */
    public static Color enabledColor = new Color(7, 127, 0);
    /**
     * RGB 136, 137, 138, used for faces whose input is off.
     */
    public static Color disabledColor = new Color(136, 137, 138);

    @Override
    public void func_192841_a(TileORGate te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        super.func_192841_a(te, x, y, z, partialTicks, destroyStage, alpha);

        BufferBuilder bufferBuilder = prepareForQuadDrawing();
        IBlockState blockState = func_178459_a().func_180495_p(te.func_174877_v());

        EnumFacing facing = blockState.func_177229_b(BlockLogicGate.DIRECTION);

        // With DIRECTION east, the loop draws the other five faces, one quad each.
        for(EnumFacing enumFacing : EnumFacing.values()) {
            if(enumFacing != facing) {
                boolean sideenabled = te.enabledInputs.get(enumFacing);
                if (sideenabled) {
                    addQuad(enabledColor, bufferBuilder, x, y, z, enumFacing, 1, 0, 1);
                } else {
                    addQuad(disabledColor, bufferBuilder, x, y, z, enumFacing, 1, 0, 1);
                }
            }
        }
        endQuadDrawing();

    }
}
