/*
 * Block with a TileSlotDetector that opens the slot detector screen when it is clicked without
 * sneaking.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.FTGUIHandler;
import tornetro.finestuff.FTTools;
import tornetro.finestuff.basics.BlockFine;
import tornetro.finestuff.tiles.TileSlotDetector;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Clicking it opens the slot detector screen (53), which shows the slots of the inventories on
 * each of its sides.
 */
public class BlockSlotDetector extends BlockFine {

	@Override
	public boolean hasTileEntity(IBlockState state) {
		return true;
	}

	@Nullable
	@Override
	public TileEntity createTileEntity(World world, IBlockState state) {
		return new TileSlotDetector();
	}

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		// A sneaking click returns false, so this block leaves the click unhandled.
		if (playerIn.func_70093_af()) {
			return false;
		}
		// Only the server opens the screen. The client still returns true below, so both sides
		// treat the click as handled.
		if (!worldIn.field_72995_K) {
			FTTools.openGui(playerIn, pos, FTGUIHandler.SLOT_DETECTOR);
		}
		return true;
	}
}
