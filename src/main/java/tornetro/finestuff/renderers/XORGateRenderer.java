/*
 * Colours every face of a XOR gate block except its output face: faces whose input is enabled get
 * the OR gate renderer's enabled colour, the rest its disabled colour.
 */
package tornetro.finestuff.renderers;

import tornetro.finestuff.basics.TileEntityRenderer;
import tornetro.finestuff.blocks.BlockLogicGate;
import tornetro.finestuff.tiles.TileXORGate;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.util.EnumFacing;

public class XORGateRenderer extends TileEntityRenderer<TileXORGate> {
  @Override
  public void func_192841_a(TileXORGate te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
    super.func_192841_a(te, x, y, z, partialTicks, destroyStage, alpha);
	
	  // Every addQuad call sits between prepareForQuadDrawing and endQuadDrawing, which bracket
	  // the drawing.
	  BufferBuilder bufferBuilder = this.prepareForQuadDrawing();

		EnumFacing direction = func_178459_a().func_180495_p(te.func_174877_v()).func_177229_b(BlockLogicGate.DIRECTION);

    for (EnumFacing facing : EnumFacing.values()) {
    	// The face named by the block's DIRECTION property is the one left uncoloured.
    	if (direction == facing) continue;
	    boolean sideenabled = te.enabledInputs.get(facing).booleanValue();
	    if (sideenabled) {
		    addQuad(ORGateRenderer.enabledColor, bufferBuilder, x, y, z, facing, 1, 0, 1);
	    } else {
        addQuad(ORGateRenderer.disabledColor, bufferBuilder, x, y, z, facing, 1, 0, 1);
	    }
    }
    this.endQuadDrawing();
  }
}
