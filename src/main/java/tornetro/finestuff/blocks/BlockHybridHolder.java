/*
 * Extends the holder so that, when the parent click does not toggle a side, holding FT.fineTool
 * flips the isPowered flag of its TileHybridHolder and calls func_175685_c. Empty-hand side
 * toggling keeps priority because the parent runs first.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.FT;
import tornetro.finestuff.tiles.TileHybridHolder;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockHybridHolder extends BlockHolder {
	public BlockHybridHolder() {
		super();
	}

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
		boolean sidetoggled = super.func_180639_a(worldIn, pos, state, playerIn, hand, side, hitX, hitY, hitZ);
		// The item is read from field_71071_by.func_70448_g(), so the tool only counts when it is
		// that stack.
		if (!sidetoggled && playerIn.field_71071_by.func_70448_g().func_77973_b() == FT.fineTool) {
			TileHybridHolder hybridHolder = (TileHybridHolder) worldIn.func_175625_s(pos);
			// Each tool click flips the flag: false becomes true, and a second click makes it
			// false again.
			hybridHolder.isPowered = !hybridHolder.isPowered;
			worldIn.func_175685_c(pos, this, false);
			return true;
		}
		return sidetoggled;
	}

	@Override
	public void func_190948_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag advanced) {
		// The parent tooltip is called inside this branch, where its own check also passes, so
		// only its hint line is added before the two extra lines, and "Alt +" appears at most
		// once.
		if (GuiScreen.func_175283_s()) {
			super.func_190948_a(stack, world, tooltip, advanced);
			tooltip.add("Transfers items from breaker");
			tooltip.add("Signal can be toggled by Assigner");
		} else {
			tooltip.add("Alt +");
		}
	}

	@Nullable
	@Override
	public TileEntity createTileEntity(World world, IBlockState state) {
		return new TileHybridHolder();
	}

}
