/*
 * Pairs the experience store block with a new TileEXPStorage per placement and opens screen 26 on
 * every click through Tools.openClientGui.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.FT;
import tornetro.finestuff.basics.BlockWithEntity;
import tornetro.finestuff.tiles.TileEXPStorage;
import tornetro.satako.Tools;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Stores experience; its screen (GUI 26, client only) puts and takes the player's experience.
 */
public class BlockEXPStorage extends BlockWithEntity {

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
		Tools.openClientGui(worldIn, playerIn, 26, pos, FT.instance);
		// Returns true on every click, so the click counts as handled and the held item is not
		// used on the block.
		return true;
	}

	@Override
	@Nullable
	public TileEntity createTileEntity(World world, IBlockState state) {
		return new TileEXPStorage();
	}
}
