/*
 * Drives a POWERED flag from the items in the tile at pos.func_177972_a(facing.func_176734_d()),
 * read through its item handler on facing. func_180650_b compares those items with the stack in
 * slot 0 of the TileItemCounter target and writes the new state. func_180656_a turns POWERED into
 * 15 or 0, and the metadata methods keep the flag in bit 8. Clicks the parent does not handle open
 * the ITEM_COUNTER GUI.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.FTGUIHandler;
import tornetro.finestuff.FTTools;
import tornetro.finestuff.basics.RotatableBlockWithItems;
import tornetro.finestuff.tiles.TileItemCounter;
import tornetro.satako.Tools;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockRedstoneComparator;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

public class BlockItemCounter extends RotatableBlockWithItems {
	/**
	 * Takes its PropertyBool from BlockRedstoneComparator rather than creating a new one.
	 */
	private static PropertyBool POWERED = BlockRedstoneComparator.field_176464_a;
	public BlockItemCounter() {
		super();
		// Starts unpowered and facing UP until placement sets DIRECTION.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(POWERED, false).func_177226_a(DIRECTION, EnumFacing.UP));
	}

	@Nullable
	@Override
	public TileEntity createTileEntity(World world, IBlockState state) {
		return new TileItemCounter();
	}

	/**
	 * Left empty so the facing chosen in getStateForPlacement is kept.
	 */
	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
	}


	@Override
	public boolean func_149744_f(IBlockState state) {
		return true;
	}

	@Override
	public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
		// The side equal to DIRECTION always reads 0; every other side gives 15 while POWERED is
		// set.
		if (blockState.func_177229_b(DIRECTION) == side) {
			return 0;
		}
		return blockState.func_177229_b(POWERED) ? 15 : 0;
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, POWERED, DIRECTION);
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// Bit 8 carries POWERED on top of the parent's value: 11 & 8 = 8, so 11 decodes as
		// powered.
		return super.func_176203_a(meta).func_177226_a(POWERED, (meta & 8) > 0);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		// Encoding is the reverse: a parent value of 3 with POWERED set becomes 3 | 8 = 11.
		int metadata = super.func_176201_c(state);
		boolean on = state.func_177229_b(POWERED);
		if (on) {
			metadata |= 8;
		}
		return metadata;
	}

	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
		return func_176223_P().func_177226_a(DIRECTION, facing);
	}


	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
		// The GUI opens only when the parent did not handle the click, yet true is returned either
		// way.
		boolean handled = super.func_180639_a(worldIn, pos, state, playerIn, hand, side, hitX, hitY, hitZ);
		if (!handled) {
			FTTools.openGui(playerIn, pos, FTGUIHandler.ITEM_COUNTER);
		}
		return true;
	}

	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
		boolean currentlyPowered = state.func_177229_b(POWERED);
		EnumFacing facing = state.func_177229_b(DIRECTION);
		TileEntity tileEntity = worldIn.func_175625_s(pos.func_177972_a(facing.func_176734_d()));
		// No tile, or no handler on facing, leaves the state untouched.
		if (tileEntity != null) {
			IItemHandler itemHandler = null;
			if (tileEntity.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, facing)) {
				itemHandler = tileEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, facing);
			}
			if (itemHandler != null) {
				TileItemCounter itemCounter = (TileItemCounter) worldIn.func_175625_s(pos);
				ItemStack matcher = itemCounter.target.getStackInSlot(0);
				// With an empty target, the output is on whenever any slot is in use; if all slots
				// are free, for example 9 of 9, it turns off.
				if (matcher.func_190926_b()) {
					if (FTTools.countFreeSlots(itemHandler) == itemHandler.getSlots()) {
						worldIn.func_175656_a(pos, state.func_177226_a(POWERED, false));
					} else {
						worldIn.func_175656_a(pos, state.func_177226_a(POWERED, true));
					}
				} else {
					int itemsPresent = 0;
					// Sums the counts of every stack whose type matches the target across all
					// slots; for example, stacks of 10 and 6 give 16.
					for (int i = 0; i < itemHandler.getSlots(); i++) {
						ItemStack stack = itemHandler.getStackInSlot(i);
						if (Tools.areItemTypesEqual(stack, matcher)) {
							itemsPresent += stack.func_190916_E();
						}
					}
					boolean turnon = false;
					// The target's own stack size is the threshold: with 16 wanted and 20 present,
					// MORE turns on while EQUAL and LESS stay off. Any other comparison value
					// leaves it off.
					switch (itemCounter.comparison) {
						case EQUAL:
							if (matcher.func_190916_E() == itemsPresent) {
								turnon = true;
							}
							break;
						case LESS:
							if (matcher.func_190916_E() > itemsPresent) {
								turnon = true;
							}
							break;
						case MORE:
							if (matcher.func_190916_E() < itemsPresent) {
								turnon = true;
							}
							break;
					}
					// The state is written on every run, even when POWERED already has that value.
					if (turnon) {
						worldIn.func_175656_a(pos, state.func_177226_a(POWERED, true));
					} else {
						worldIn.func_175656_a(pos, state.func_177226_a(POWERED, false));
					}
				}
			}
		}
	}
}
