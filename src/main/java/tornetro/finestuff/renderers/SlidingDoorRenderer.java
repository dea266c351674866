/*
 * Draws a sliding door block's model in the world, choosing the top or bottom texture from the
 * block's half, turning it to face the block's horizontal direction, and shifting it sideways by
 * the tile's opening or closing progress. All transforms sit between one matrix push and pop, so
 * they stay out of other renderers.
 */
package tornetro.finestuff.renderers;

import tornetro.finestuff.basics.TileEntityRenderer;
import tornetro.finestuff.blocks.BlockSlidingDoor;
import tornetro.finestuff.tiles.ModelSlidingDoor;
import tornetro.finestuff.tiles.TileSlidingDoor;

import net.minecraft.block.BlockDoor;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;

public class SlidingDoorRenderer extends TileEntityRenderer<TileSlidingDoor> {
	private final ResourceLocation UPPER_PART = new ResourceLocation("fine_technology", "textures/blocks/fine_sliding_door_top.png");
	private final ResourceLocation LOWER_PART = new ResourceLocation("fine_technology", "textures/blocks/fine_sliding_door_bottom.png");
	
	ModelSlidingDoor modelSlidingDoor = new ModelSlidingDoor();
	
	@Override
	public void func_192841_a(TileSlidingDoor te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
		super.func_192841_a(te, x, y, z, partialTicks, destroyStage, alpha);
		
		// The block state is read from the world at the tile's position, and nothing is drawn
		// unless the block there is a sliding door.
		IBlockState blockState = te.func_145831_w().func_180495_p(te.func_174877_v());
		
		if (blockState.func_177230_c() instanceof BlockSlidingDoor) {
			EnumFacing direction = blockState.func_177229_b(BlockSlidingDoor.HORIZONTAL);
			
			GlStateManager.func_179094_E();
			// Moves the origin to the block's corner in camera-relative coordinates; every later
			// rotation and shift is measured from it.
			GlStateManager.func_179137_b(x, y, z);
				
			if (blockState.func_177229_b(BlockSlidingDoor.DOOR_HALF) == BlockDoor.EnumDoorHalf.UPPER) {
				func_147499_a(UPPER_PART);
			} else {
				func_147499_a(LOWER_PART);
			}
				
			// North has no branch and uses the model as it is. Each quarter or half turn about the
			// vertical axis comes with a one-block shift so the turned model lands back inside the
			// block's own cell.
			if (direction == EnumFacing.WEST) {
				GlStateManager.func_179114_b(90.0f, 0.0f, 1.0f, 0.0f);
				GlStateManager.func_179109_b(-1.0f, 0.0f, 0.0f);
			} else if (direction == EnumFacing.EAST) {
				GlStateManager.func_179114_b(270.0f, 0.0f, 1.0f, 0.0f);
				GlStateManager.func_179109_b(0.0f, 0.0f, -1.0f);
			} else if (direction == EnumFacing.SOUTH) {
				GlStateManager.func_179109_b(1.0f, 0.0f, 1.0f);
				GlStateManager.func_179114_b(180.0f, 0.0f, 1.0f, 0.0f);
			}
				
			// Slide the door sideways according to its progress
			if (te.opening) {
				// Progress is divided by 32, so the offset runs from 1 block at progress 0 down to
				// 0 at progress 32; at 16 the door sits half a block over.
				GlStateManager.func_179137_b(1.0 - (te.openingProgress / 32.0d), 0.0d, 0.0d);
			} else {
				GlStateManager.func_179137_b(1.0 - (te.closingProgress / 32.0d), 0.0d, 0.0d);
			}
				
			// 0.0625 is one sixteenth, the scale that turns model pixel units into blocks.
			modelSlidingDoor.door.func_78785_a(0.0625f);
		GlStateManager.func_179121_F();
		}
	}
}
