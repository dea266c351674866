/*
 * Draws effects between a translocator and each block position it is linked to: in debug mode a
 * purple line from its centre to the linked block's centre, and, when particles are switched on,
 * portal particles at each linked block. A counter kept on the renderer, not the tile, lets
 * particles appear on one render call in eleven.
 */
package tornetro.finestuff.renderers;

import tornetro.finestuff.FT;
import tornetro.finestuff.basics.TileEntityRenderer;
import tornetro.finestuff.tiles.TileTranslocator;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

public class TranslocatorRenderer extends TileEntityRenderer<TileTranslocator> {
	public static boolean showTranslocatorParticles = true;
	
  private int ticks;
  
  @Override
	public void func_192841_a(TileTranslocator te, double x, double y, double z,
	                          float partialTicks, int destroyStage, float alpha)
  {
	  for (BlockPos connected : te.positions) {
		  // Null entries in the position list are skipped.
		  if (connected == null) continue;
	    World world = te.func_145831_w();
	    // dx, dy and dz are this tile's position minus the linked one, so subtracting them from
	    // this block's centre gives the linked centre in the same camera-relative frame: a tile at
	    // x 10 linked to x 13 gives dx -3 and x2 = x1 + 3.
	    int dx = te.getX() - connected.func_177958_n();
	    int dy = te.getY() - connected.func_177956_o();
	    int dz = te.getZ() - connected.func_177952_p();
  
  
	    double x1 = x + 0.5D,
	           y1 = y + 0.5D,
	           z1 = z + 0.5D;
	    double x2 = x1 - dx,
	           y2 = y1 - dy,
	           z2 = z1 - dz;
  
	    if (FT.proxy.debug) {
		    // Texturing is off so the line takes its vertex colour, and it is turned back on after
		    // drawing.
		    GL11.glLineWidth(3.0f);
		    GlStateManager.func_179090_x();
		    BufferBuilder vertexbuffer = Tessellator.func_178181_a().func_178180_c();
		    vertexbuffer.func_181668_a(GL11.GL_LINES, DefaultVertexFormats.field_181706_f);
		    vertexbuffer.func_181662_b(x1, y1, z1).func_181666_a(0.5F, 0.2F, 0.67F, 1.0F).func_181675_d();
		    vertexbuffer.func_181662_b(x2, y2, z2).func_181666_a(0.5F, 0.2F, 0.67F, 0.5F).func_181675_d();
		    Tessellator.func_178181_a().func_78381_a();
		    GlStateManager.func_179098_w();
	    }
	    
	    // ticks climbs from 1 to 11, and particles fire only on the call where it is 11, after
	    // which it resets to 0 and is bumped back to 1. The offset to this tile is passed as the
	    // particle's motion values.
	    if (showTranslocatorParticles && (ticks > 10)) {
		    world.func_175688_a(EnumParticleTypes.PORTAL, connected.func_177958_n() + 0.5d, connected.func_177956_o() + 0.5d, connected.func_177952_p() + 0.5d, dx, dy - 0.5d, dz, new int[0]);
	    }
	  }

	  if (ticks > 10) ticks = 0;
    ticks++;
    super.func_192841_a(te, x, y, z, partialTicks, destroyStage, alpha);
  }
  
	@Override
	public boolean func_188185_a(TileTranslocator te) {
		// Marks the tile for global rendering whenever it has at least one link, so it is still
		// drawn when the block itself is outside the usual view check.
		return !te.positions.isEmpty();
	}
}
