/*
 * Ties the shredder block to its tile entity and screen: createTileEntity makes a new TileShredder
 * each time, and a click opens the CANESHREDDER screen through FTTools.openGui and returns that
 * call's result.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.FTGUIHandler;
import tornetro.finestuff.FTTools;
import tornetro.finestuff.basics.BlockWithItems;
import tornetro.finestuff.tiles.TileShredder;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The cane shredder block: places a TileShredder and opens GUI 7.
 */
public class BlockShredder extends BlockWithItems {

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		// There is no sneak or held-item check first, so every click on the block goes to the
		// screen.
		return FTTools.openGui(playerIn, pos, FTGUIHandler.CANESHREDDER);
	}

	@Override
	@Nullable
	public TileEntity createTileEntity(World world, IBlockState state) {
		return new TileShredder();
	}
}
