/*
 * Adjusts the range field of the TileHostilizer at pos on every click. An empty func_184614_ca()
 * lowers it, anything else raises it, and it is capped at 75. The change runs on whichever side
 * handles the click, but the chat message is sent only when field_72995_K is false. The click
 * always counts as handled.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.basics.BlockWithEntity;
import tornetro.finestuff.tiles.TileHostilizer;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class BlockHostilizer extends BlockWithEntity {
	public BlockHostilizer() {
		super();
	}

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand,
									EnumFacing side, float hitX, float hitY, float hitZ) {
		TileHostilizer tileHostilizer = (TileHostilizer) worldIn.func_175625_s(pos);
		if (playerIn.func_184614_ca().func_190926_b()) {
			tileHostilizer.range--;
			// Going below 0 jumps to 1: range 0 becomes -1 and is set to 1, while range 1 drops to
			// 0 and stays there.
			if (tileHostilizer.range < 0) {
				tileHostilizer.range = 1;
			}
			if (!worldIn.field_72995_K) {
				playerIn.func_145747_a(new TextComponentString("Decreased range to " + tileHostilizer.range));
			}
		} else {
			tileHostilizer.range++;
			// At 75 another click gives 76, which is clamped back to 75.
			if (tileHostilizer.range > 75) {
				tileHostilizer.range = 75;
			}
			if (!worldIn.field_72995_K) {
				playerIn.func_145747_a(new TextComponentString("Increased range to " + tileHostilizer.range));
			}
		}
		return true;
	}

	@Nullable
	@Override
	public TileEntity createTileEntity(World world, IBlockState state) {
		return new TileHostilizer();
	}

}
