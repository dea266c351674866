/*
 * A cutout-rendered block holding a TileHolder whose sides are toggled by clicking while
 * func_184614_ca() is empty. A click updates the tile and then calls markAndNotifyBlock with the
 * unchanged state. The method returns whether it acted, so a subclass can fall back to its own
 * behaviour.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.basics.BlockWithEntity;
import tornetro.finestuff.tiles.TileHolder;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockHolder extends BlockWithEntity {

	public BlockHolder() {
		super();
	}

	@Override
	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.CUTOUT;
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}

	@Override
	public void func_190948_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag tooltipFlag) {
		// Shows the full hint only while GuiScreen.func_175283_s() is true; otherwise only the
		// "Alt +" prompt appears.
		if (GuiScreen.func_175283_s()) {
			tooltip.add("Click with empty hand to toggle side");
		} else {
			tooltip.add("Alt +");
		}
	}

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
		if (playerIn.func_184614_ca().func_190926_b()) {
			// Cast without a check, so the tile at pos must be a TileHolder; the clicked face is
			// the side that gets toggled.
			TileHolder holder = (TileHolder) worldIn.func_175625_s(pos);
			holder.toggleSide(side);
			// Old and new state are the same object, so only the notification with flag 2 goes out
			// and the block state itself does not change.
			worldIn.markAndNotifyBlock(pos, worldIn.func_175726_f(pos), state, state, 2);
			return true;
		}
		// Returning false here lets BlockHybridHolder try its tool action.
		return false;
	}


	@Nullable
	@Override
	public TileEntity createTileEntity(World world, IBlockState state) {
		return new TileHolder();
	}


}
