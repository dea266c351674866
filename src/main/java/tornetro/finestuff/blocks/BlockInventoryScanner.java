/*
 * Keeps the connections of its TileInventoryScanner in step with the surrounding tiles that expose
 * an item handler. func_176213_c and func_189540_a both queue func_180650_b with 0, and each scan
 * queues the next one with 10. The list is therefore refreshed both after those calls and on a
 * steady loop.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.basics.BlockWithEntity;
import tornetro.finestuff.tiles.TileInventoryScanner;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;

public class BlockInventoryScanner extends BlockWithEntity {

	public BlockInventoryScanner() {
		super();
	}

	@Override
	@Nullable
	public TileEntity createTileEntity(World world, IBlockState state) {
		return new TileInventoryScanner();
	}

	@Override
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
		worldIn.func_175684_a(pos, this, 0);
	}

	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos from) {
		worldIn.func_175684_a(pos, this, 0);
	}

	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
		// Cast without a check, so the tile at pos must be a TileInventoryScanner.
		TileInventoryScanner inventoryScanner = (TileInventoryScanner) worldIn.func_175625_s(pos);
		for (EnumFacing facing : EnumFacing.field_82609_l) {
			BlockPos side = pos.func_177972_a(facing);
			TileEntity tileEntity = worldIn.func_175625_s(side);
			// The capability is tested on facing.func_176734_d(); a position that no longer
			// qualifies is removed, so stale entries drop out.
			if (tileEntity != null && tileEntity.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, facing.func_176734_d())) {
				inventoryScanner.connections.add(side);
			} else {
				inventoryScanner.connections.remove(side);
			}
		}
		// Rescan the neighbours every 10 ticks
		worldIn.func_175684_a(pos, this, 10);
	}

}
