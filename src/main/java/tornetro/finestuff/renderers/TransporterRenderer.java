/*
 * Shows a floating label over a transporter while the camera is aimed at it, naming a side and the
 * direction getDirectionFromSignalSide maps that side to.
 */
package tornetro.finestuff.renderers;

import tornetro.finestuff.basics.TileEntityRenderer;
import tornetro.finestuff.tiles.TileTransporter;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.EnumFacing;

import org.apache.commons.lang3.StringUtils;

public class TransporterRenderer extends TileEntityRenderer<TileTransporter> {
  @Override
  public void func_192841_a(TileTransporter te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
    if (field_147501_a.field_190057_j != null && te.func_174877_v().equals(field_147501_a.field_190057_j.func_178782_a())) {
      EnumFacing side;
    	// Without shift the opposite of the face looked at is used, so looking at the north face
    	// names south; holding shift names the face itself.
    	if (GuiScreen.func_175283_s()) {
		    side = field_147501_a.field_190057_j.field_178784_b;
	    } else {
        side = field_147501_a.field_190057_j.field_178784_b.func_176734_d();
	    }

	    // The lightmap is off only while the label is drawn so it shows at full brightness; 12 is
	    // the distance limit passed to the label.
	    func_190053_a(true);
	    func_190052_a(te, StringUtils.capitalize(side.func_176610_l()) + " -> " + te.getDirectionFromSignalSide(side).func_176610_l(), x, y, z, 12);
	    func_190053_a(false);
    }
  }
}
