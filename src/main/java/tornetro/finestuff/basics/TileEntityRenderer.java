/*
 * Draws flat colored squares and textured box faces for blocks whose extent along one axis is cut
 * by lid offsets, and places a tile entity's name label. A caller brackets drawing with
 * prepareForQuadDrawing, then adds four vertices per square through addQuad or addReverseQuad into
 * the returned buffer, then calls endQuadDrawing, which draws the batch and makes the
 * GlStateManager calls that follow the ones made at the start. getQuadForSide builds one
 * TexturedQuad from a unit cube with one side moved in, and depends on the static texture map size
 * being set first. The label override moves the text beside the block when something other than
 * air sits above it.
 */
package tornetro.finestuff.basics;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.model.PositionTextureVertex;
import net.minecraft.client.model.TexturedQuad;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

/**
 * The helpers are static and need no instance; only the label override reads the renderer's own
 * field_147501_a and font state.
 */
public class TileEntityRenderer<T extends TileEntity> extends TileEntitySpecialRenderer<T> {

	/**
	 * Pixel size of the texture map, read only by getQuadForSide, which divides it by 16; while
	 * left at 0 every quad it builds gets a texture size of 0.
	 */
	public static int textureMapWidth = 0;
	public static int textureMapHeight = 0;

	/**
	 * Returns the shared Tessellator's buffer already begun in GL_QUADS mode with the
	 * field_181706_f vertex format, so callers must add vertices in groups of four with a position
	 * and a color. The three GlStateManager calls here are followed by three more in
	 * endQuadDrawing, so every call must be paired with one endQuadDrawing call before other
	 * rendering.
	 */
	protected static BufferBuilder prepareForQuadDrawing() {
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder worldrenderer = tessellator.func_178180_c();
		worldrenderer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181706_f);
		GlStateManager.func_179090_x();

		GlStateManager.func_179094_E();
		GlStateManager.func_179118_c();
		return worldrenderer;
	}

	/**
	 * Finishes the batch begun by prepareForQuadDrawing on the same Tessellator instance, so the
	 * vertices added since then are drawn before the GlStateManager calls that follow.
	 */
	protected static void endQuadDrawing() {
		Tessellator tessellator = Tessellator.func_178181_a();
		tessellator.func_78381_a();
		GlStateManager.func_179141_d();
		GlStateManager.func_179098_w();
		GlStateManager.func_179121_F();
	}

	/**
	 * Adds one square of side size, centred in the unit cell at (x, y, z) and lying flat at one
	 * offset along the facing axis: UP, SOUTH and EAST use lidoffsetbig, DOWN, NORTH and WEST use
	 * lidoffsetsmall. Color channels are scaled from 0–255 to 0–1 and alpha is fixed at 1.0.
	 */
	public static void addQuad(Color c, BufferBuilder vertexbuffer, double x, double y, double z, EnumFacing direction, float lidoffsetbig, float lidoffsetsmall, float size) {
		float r, g, b;
		r = c.getRed()/255f;
		g = c.getGreen()/255f;
		b = c.getBlue()/255f;
		// Only the upper bound is clamped; a size of 0 gives small 0.5 and a quad collapsed to the
		// cell's centre.
		if(size >1)size=1;
		// Centring margin: size 0.5 gives small 0.25, so the square spans 0.25 to 0.75 on both of
		// its axes.
		float small = (1f-size)/2f;
		switch(direction) {
		case UP:
			vertexbuffer.func_181662_b( x + small,  y + lidoffsetbig, z + small).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b( x + small,  y + lidoffsetbig,  z + size + small).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b( x + size + small,  y + lidoffsetbig,  z + size + small).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b( x + size  + small,  y + lidoffsetbig, z +  small).func_181666_a(r, g, b, 1.0F).func_181675_d();
			break;
		case DOWN:
			vertexbuffer.func_181662_b(x + size  + small,  y + lidoffsetsmall, z +  small).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b(x + size  + small,  y + lidoffsetsmall,  z + size + small).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b( x + small,  y + lidoffsetsmall,  z + size + small).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b( x + small,  y + lidoffsetsmall, z + small).func_181666_a(r, g, b, 1.0F).func_181675_d();
			break;
		case NORTH:
			vertexbuffer.func_181662_b( x + small,  y + small, z + lidoffsetsmall).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b( x + small,  y + size + small, z + lidoffsetsmall).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b( x + small + size,  y + size + small, z + lidoffsetsmall).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b( x + size  + small,  y + small, z + lidoffsetsmall).func_181666_a(r, g, b, 1.0F).func_181675_d();
			break;
		case SOUTH:
			vertexbuffer.func_181662_b( x + size + small,  y + small, z + lidoffsetbig).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b( x + size + small,  y + size + small, z + lidoffsetbig).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b(x  + small,  y + size + small, z + lidoffsetbig).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b(x + small,  y + small, z + lidoffsetbig).func_181666_a(r, g, b, 1.0F).func_181675_d();
			break;
		case WEST:
			vertexbuffer.func_181662_b( x + lidoffsetsmall,  y + small, z + small).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b( x + lidoffsetsmall,  y + small,  z + size + small).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b( x + lidoffsetsmall,  y + size + small,  z + size +small).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b( x + lidoffsetsmall,  y + size + small, z + small).func_181666_a(r, g, b, 1.0F).func_181675_d();
			break;
		case EAST:
			vertexbuffer.func_181662_b( x + lidoffsetbig,  y + size + small, z +  small).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b( x + lidoffsetbig,  y + size + small,  z + size + small).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b( x + lidoffsetbig,  y + small,  z + size + small).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b( x + lidoffsetbig,  y + small, z +  small).func_181666_a(r, g, b, 1.0F).func_181675_d();
			break;
		default:
			break;
		}
	}


	/**
	 * Uses the same corners, offsets and color as addQuad for each direction but adds the four
	 * vertices in the reverse order, giving the square the opposite winding.
	 */
	public static void addReverseQuad(Color c, BufferBuilder vertexbuffer, double x, double y, double z, EnumFacing direction, float lidoffsetbig, float lidoffsetsmall, float size) {
		float r, g, b;
		r = c.getRed()/255f;
		g = c.getGreen()/255f;
		b = c.getBlue()/255f;
		if(size >1)size=1;
		float small = (1f-size)/2f;
		switch(direction) {
		case UP:
			vertexbuffer.func_181662_b( x + size  + small,  y + lidoffsetbig, z + small).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b( x + size  + small,  y + lidoffsetbig,  z + size + small).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b( x + small,  y + lidoffsetbig,  z + size + small).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b( x + small,  y + lidoffsetbig, z +  small).func_181666_a(r, g, b, 1.0F).func_181675_d();
			break;
		case DOWN:
			vertexbuffer.func_181662_b( x + small,  y + lidoffsetsmall, z + small).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b( x + small,  y + lidoffsetsmall,  z + size + small).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b( x + size  + small,  y + lidoffsetsmall,  z + size + small).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b( x + size  + small,  y + lidoffsetsmall, z +  small).func_181666_a(r, g, b, 1.0F).func_181675_d();
			break;
		case NORTH:
			vertexbuffer.func_181662_b( x + size  + small,  y + small, z + lidoffsetsmall).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b( x + small + size,  y + size + small, z + lidoffsetsmall).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b( x + small,  y + size + small, z + lidoffsetsmall).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b( x + small,  y + small, z + lidoffsetsmall).func_181666_a(r, g, b, 1.0F).func_181675_d();
			break;
		case SOUTH:
			vertexbuffer.func_181662_b( x + small,  y + small, z + lidoffsetbig).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b( x + small,  y + size + small, z + lidoffsetbig).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b( x + size + small,  y + size + small, z + lidoffsetbig).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b( x + size + small,  y + small, z + lidoffsetbig).func_181666_a(r, g, b, 1.0F).func_181675_d();
			break;
		case WEST:
			vertexbuffer.func_181662_b( x + lidoffsetsmall,  y + size + small, z + small).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b( x + lidoffsetsmall,  y + size + small,  z + size +small).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b( x + lidoffsetsmall,  y + small,  z + size + small).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b( x + lidoffsetsmall,  y + small, z + small).func_181666_a(r, g, b, 1.0F).func_181675_d();
			break;
		case EAST:
			vertexbuffer.func_181662_b( x + lidoffsetbig,  y + small, z + small).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b( x + lidoffsetbig,  y + small,  z + size + small).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b( x + lidoffsetbig,  y + size + small, z + size + small).func_181666_a(r, g, b, 1.0F).func_181675_d();
			vertexbuffer.func_181662_b( x + lidoffsetbig,  y + size + small, z + small).func_181666_a(r, g, b, 1.0F).func_181675_d();
			break;
		default:
			break;
		}
	}

	/**
	 * Draws the tile entity's label. When the block above is not air and the facing taken from
	 * field_147501_a is not UP, the label is drawn one block out along that facing, and only if
	 * the squared distance from the entity field_147551_g is within maxDistance squared. Otherwise
	 * the superclass draws it at its usual place.
	 */
	@Override
	protected void func_190052_a(T te, String text, double x, double y, double z, int maxDistance) {
		BlockPos originPos = te.func_174877_v();
		IBlockState stateAbove = te.func_145831_w().func_180495_p(originPos.func_177984_a());
		EnumFacing direction = this.field_147501_a.field_190057_j.field_178784_b; 
		float playerYaw = this.field_147501_a.field_147562_h;
		float playerPitch = this.field_147501_a.field_147563_i;

		// The air check compares against the air block's default state by reference, so any other
		// block, or another state, takes the side-label path.
		if(stateAbove != Blocks.field_150350_a.func_176223_P() && direction != EnumFacing.UP) {
			Entity entity = field_147501_a.field_147551_g;
			double distanceSquared = te.func_145835_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);

			// maxDistance is squared so it can be compared with the squared distance without a
			// square root; the product is computed in int.
			if (distanceSquared <= maxDistance * maxDistance) {
				func_190053_a(true);
				// The label sits at the block centre plus the facing's x and z steps; for NORTH (z
				// step -1) it lands at x + 0.5, z - 0.5. Height is y - 0.5 for DOWN and y + 0.5
				// for every horizontal facing.
				EntityRenderer.func_189692_a(this.func_147498_b(), text, (float) (x + 0.5 + direction.func_82601_c()), 
						direction == EnumFacing.DOWN ? (float) (y - 0.5) : (float) y + 0.5F, (float) (z + 0.5 + direction.func_82599_e()), 0, 
						playerYaw, playerPitch, false, false);
				func_190053_a(false);
			}
		} else {
			func_190053_a(true);
			super.func_190052_a(te, text, x, y, z, maxDistance);
			func_190053_a(false);
		}
		// Runs after either path, including when the distance check skips drawing.
		GlStateManager.func_187432_a(0F, 0F, 0F);
	}


	/**
	 * Builds a TexturedQuad for one face of a unit cube whose extent along the direction axis is
	 * cut by the lid offset. With lidoffset 0.25 and direction UP, the four bottom corners rise to
	 * y 0.75, so the box spans y 0.75 to 1; with DOWN the top corners drop to y 0.25. Side then
	 * chooses which face is returned.
	 */
	public static TexturedQuad getQuadForSide(EnumFacing side, EnumFacing direction, float lidoffset, float minu, float minv, float maxu, float maxv) {
		//				biglid
		//		-------------------
		//		|	         |     |
		//		|   		 |	   |
		//		|up			 |big  |
		//		|			 |	   |
		//		-------------------
		//	smalllid|   down      |
		//		-------------------
		float biglid = 0.5F + lidoffset;
		// Corner names give the compass corner and t or b for y 1 or 0; each starts on the unit
		// cube with texture coordinates of 0 or 8.
		PositionTextureVertex vertexNEt = new PositionTextureVertex(1f,1f,0f, 8f, 8f); //0 t
		PositionTextureVertex vertexNWt = new PositionTextureVertex(0f,1f,0f, 8f, 0f); //1 t
		PositionTextureVertex vertexSWb = new PositionTextureVertex(0f,0f,1f, 0f, 0f); //2 b
		PositionTextureVertex vertexSEb = new PositionTextureVertex(1f,0f,1f, 0f, 8f); //3 b
		PositionTextureVertex vertexSEt = new PositionTextureVertex(1f,1f,1f, 8f, 8f); //4 t
		PositionTextureVertex vertexSWt = new PositionTextureVertex(0f,1f,1f, 8f, 0f); //5 t
		PositionTextureVertex vertexNWb = new PositionTextureVertex(0f,0f,0f, 0f, 0f); //6 b
		PositionTextureVertex vertexNEb = new PositionTextureVertex(1f,0f,0f, 0f, 8f); //7 b
		// Each case replaces the four corners on one side of the box: DOWN, WEST and NORTH move
		// them to lidoffset, UP, EAST and SOUTH to 0.5 plus lidoffset.
		switch(direction) {
		case DOWN:
			vertexNEt = new PositionTextureVertex(1f,lidoffset,0f, 8f, 8f); //0 t
			vertexSEt = new PositionTextureVertex(1f,lidoffset,1f, 8f, 8f); //4 t
			vertexSWt = new PositionTextureVertex(0f,lidoffset,1f, 8f, 0f); //5 t
			vertexNWt = new PositionTextureVertex(0f,lidoffset,0f, 8f, 0f); //1 t
			break;
		case UP:
			vertexNEb = new PositionTextureVertex(1f,biglid,0f, 0f, 8f); //7 b
			vertexNWb = new PositionTextureVertex(0f,biglid,0f, 0f, 0f); //6 b
			vertexSWb = new PositionTextureVertex(0f,biglid,1f, 0f, 0f); //2 b
			vertexSEb = new PositionTextureVertex(1f,biglid,1f, 0f, 8f); //3 b
			break;
		case EAST:
			vertexSWb = new PositionTextureVertex(biglid,0f,1f, 0f, 0f); //2 b
			vertexNWb = new PositionTextureVertex(biglid,0f,0f, 0f, 0f); //6 b
			vertexNWt = new PositionTextureVertex(biglid,1f,0f, 8f, 0f); //1 t
			vertexSWt = new PositionTextureVertex(biglid,1f,1f, 8f, 0f); //5 t
			break;
		case WEST:
			vertexSEb = new PositionTextureVertex(lidoffset,0f,1f, 0f, 8f); //3 b
			vertexNEb = new PositionTextureVertex(lidoffset,0f,0f, 0f, 8f); //7 b
			vertexNEt = new PositionTextureVertex(lidoffset,1f,0f, 8f, 8f); //0 t
			vertexSEt = new PositionTextureVertex(lidoffset,1f,1f, 8f, 8f); //4 t
			break;
		case NORTH:
			vertexSWt = new PositionTextureVertex(0f,1f,lidoffset, 8f, 0f); //5 t
			vertexSEt = new PositionTextureVertex(1f,1f,lidoffset, 8f, 8f); //4 t
			vertexSEb = new PositionTextureVertex(1f,0f,lidoffset, 0f, 8f); //3 b
			vertexSWb = new PositionTextureVertex(0f,0f,lidoffset, 0f, 0f); //2 b
			break;
		case SOUTH:
			vertexNWb = new PositionTextureVertex(0f,0f,biglid, 0f, 0f); //6 b
			vertexNEb = new PositionTextureVertex(1f,0f,biglid, 8f, 8f); //7 b
			vertexNEt = new PositionTextureVertex(1f,1f,biglid, 8f, 8f); //0 t
			vertexNWt = new PositionTextureVertex(0f,1f,biglid, 8f, 0f); //1 t
			break;
		default:
			break;
		}

		PositionTextureVertex top1;
		PositionTextureVertex bottom1;
		PositionTextureVertex bottom2;
		PositionTextureVertex top2;
		// The four chosen corners are passed in the order top1, bottom1, bottom2, top2, matching
		// the diagram above, so changing this order changes how the texture maps onto the face.
		switch(side) {
		//		-------------------
		//		|t1	         t2|
		//		|   		 	   |
		//		|        up  	   |
		//		|			 	   |
		//		|b1			 b2|
		//		-------------------
		case NORTH:
			top1 = vertexNEb;
			bottom1 = vertexNWb;
			bottom2 = vertexNWt;
			top2 = vertexNEt;
			break;
		case SOUTH:
			top1 = vertexSWb;
			bottom1 = vertexSEb;
			bottom2 = vertexSEt;
			top2 = vertexSWt;
			break;
		case EAST:
			top1 = vertexSEb;
			bottom1 = vertexNEb;
			bottom2 = vertexNEt;
			top2 = vertexSEt;
			break;
		case WEST:
			top1 = vertexNWb;
			bottom1 = vertexSWb;
			bottom2 = vertexSWt;
			top2 = vertexNWt;
			break;
		case UP:
			top1 = vertexNEt;
			bottom1 = vertexNWt;
			bottom2 = vertexSWt;
			top2 = vertexSEt;
			break;
		case DOWN:
			top1 = vertexSEb;
			bottom1 = vertexSWb;
			bottom2 = vertexNWb;
			top2 = vertexNEb;
			break;
		default:
			return null;
		}
		// The texture bounds are truncated to whole numbers, so 3.7 becomes 3.
		int u1 = (int) minu;
		int v1 = (int) minv;
		int u2 = (int) maxu;
		int v2 = (int) maxv;
		// texture map size comes from the static fields, which have to be set before rendering
		int textureWidth = textureMapWidth/16;
		// Integer division: a 256 by 512 map gives 16 and 32, and any size under 16 gives 0.
		int textureHeight = textureMapHeight/16;
		return new TexturedQuad(new PositionTextureVertex[] {top1, bottom1, bottom2, top2}, u1, v1,
				u2, v2, textureWidth, textureHeight);
	}
}
