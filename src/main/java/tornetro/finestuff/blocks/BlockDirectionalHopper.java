package tornetro.finestuff.blocks;

import tornetro.finestuff.FTGUIHandler;
import tornetro.finestuff.FTTools;
import tornetro.finestuff.basics.RotatableBlockWithItems;
import tornetro.finestuff.tiles.TileDirectionalHopper;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Hopper that moves items from behind to the block its DIRECTION points at. A click opens its
 * filter slots (GUI 54); a sneak-click with an empty hand turns it.
 */
public class BlockDirectionalHopper extends RotatableBlockWithItems {

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		// The parent's handling, such as turning, comes first. Only a click it did not use opens
		// the filter screen.
		if (super.func_180639_a(worldIn, pos, state, playerIn, hand, facing, hitX, hitY, hitZ))
			return true;
		// openGui's result becomes the click's result.
		return FTTools.openGui(playerIn, pos, FTGUIHandler.FILTER_HOPPER);
	}

	@Nullable
	@Override
	public TileEntity createTileEntity(World world, IBlockState state) {
		return new TileDirectionalHopper();
	}
}
