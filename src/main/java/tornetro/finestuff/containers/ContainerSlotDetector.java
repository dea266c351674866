/*
 * Builds a container from the item handlers of the six neighbouring blocks. Each side's slots are
 * laid out in rows of nine, the sides are stacked down the screen, and the map records which slots
 * belong to which side.
 */
package tornetro.finestuff.containers;

import tornetro.satako.Container2;
import tornetro.satako.ItemHandlerSlot;

import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.inventory.Slot;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

/**
 * The slots of every inventory beside the detector, one block of rows per side, grouped by side
 * in facingSlotMap. Sides without an inventory get no entry.
 */
public class ContainerSlotDetector extends Container2 {

	public Map<EnumFacing, Set<Slot>> facingSlotMap = new EnumMap<EnumFacing, Set<Slot>>(EnumFacing.class);

	public ContainerSlotDetector(BlockPos pos, World world) {
		int y = 18;
		for (EnumFacing facing : EnumFacing.field_82609_l) {
			TileEntity tileEntity = world.func_175625_s(pos.func_177972_a(facing));
			// Each neighbour is asked for its handler on the face pointing back at the detector,
			// so the block to the east is queried on its west face.
			if (tileEntity == null || !tileEntity.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, facing.func_176734_d()))
				continue;
			IItemHandler itemHandler = tileEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, facing.func_176734_d());
			// A handler with zero slots is skipped like a missing one, so it neither takes screen
			// space nor gets a map entry.
			if (itemHandler == null || itemHandler.getSlots() == 0)
				continue;
			Set<Slot> slots = new LinkedHashSet<Slot>();
			for (int i = 0; i < itemHandler.getSlots(); i++) {
				Slot slot = new ItemHandlerSlot(itemHandler, i, 8 + (i % 9) * 18, y + (i / 9) * 18);
				func_75146_a(slot);
				slots.add(slot);
			}
			facingSlotMap.put(facing, slots);
			// The next side starts below this side's rows plus a 12-pixel gap. For example, 27
			// slots give (27+8)/9 = 3 rows, so y grows by 3*18+12 = 66, from 18 to 84.
			y += ((itemHandler.getSlots() + 8) / 9) * 18 + 12;
		}
	}
}
