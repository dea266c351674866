package tornetro.finestuff.containers;

import tornetro.finestuff.blocks.BlockTranslocator;
import tornetro.finestuff.tiles.TileTranslocator;
import tornetro.satako.Container2;
import tornetro.satako.gui.ItemHandlerDisplaySlot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

/**
 * Shows, without letting them be taken, the side slots of the inventory behind the translocator:
 * the slots its handler offers on the face that touches the translocator.
 */
public class ContainerTranslocator extends Container2 {

	public ContainerTranslocator(TileTranslocator translocator, EntityPlayer player) {
		BlockPos pos = translocator.func_174877_v();
		// The target lies opposite DIRECTION. Its face that points back at the translocator is
		// facing itself, so that face is the one asked.
		EnumFacing facing = translocator.func_145831_w().func_180495_p(pos).func_177229_b(BlockTranslocator.DIRECTION);
		TileEntity target = translocator.func_145831_w().func_175625_s(pos.func_177972_a(facing.func_176734_d()));
		if (target != null && target.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, facing)) {
			IItemHandler handler = target.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, facing);
			// With no target, no capability or a null handler, the container has no slots.
			// Otherwise display slots go nine to a row from (4,4).
			for (int i = 0; handler != null && i < handler.getSlots(); i++) {
				func_75146_a(new ItemHandlerDisplaySlot(handler, i, 4 + (i % 9) * 18, 4 + (i / 9) * 18));
			}
		}
	}
}
