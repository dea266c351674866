/*
 * Reports, as a signal strength, how full the energy store is in the tile at
 * pos.func_177972_a(facing.func_176734_d()). Placement sets DIRECTION to the clicked face, and
 * func_176213_c starts func_180650_b with 0. Each run of func_180650_b calls func_175685_c and
 * then queues itself again with 3, so the func_175685_c call keeps repeating.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.basics.BlockDirectional;

import java.util.Random;

import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;

/**
 * A block that emits a redstone signal proportional to the Forge Energy stored in the block behind it
 */
public class BlockEnergyDetector extends BlockDirectional {

	public BlockEnergyDetector() {
		super();
		// DIRECTION is UP until getStateForPlacement picks the clicked face.
		this.func_180632_j(this.func_176223_P().func_177226_a(DIRECTION, EnumFacing.UP));
	}


	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, DIRECTION);
	}


	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
		return func_176223_P().func_177226_a(DIRECTION, facing);
	}

	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
		// Keeps the clicked face instead of turning toward the placer.
	}

	@Override
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
		worldIn.func_175684_a(pos, this, 0);
	}

	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
		worldIn.func_175685_c(pos, this, true);
		worldIn.func_175684_a(pos, this, 3);
	}

	@Override
	public boolean func_149744_f(IBlockState state) {
		return true;
	}

	@Override
	public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
		EnumFacing facing = blockState.func_177229_b(DIRECTION);
		// Only the side equal to facing.func_176734_d() gets a value; every other side reads 0.
		if (facing.func_176734_d() != side) return 0;
		TileEntity tileEntity = blockAccess.func_175625_s(pos.func_177972_a(facing.func_176734_d()));
		// The capability is queried on facing; a missing tile, capability or storage all give 0.
		if (tileEntity != null && tileEntity.hasCapability(CapabilityEnergy.ENERGY, facing)) {
			IEnergyStorage energyStorage = tileEntity.getCapability(CapabilityEnergy.ENERGY, facing);
			if (energyStorage != null) {
				int capacity = energyStorage.getMaxEnergyStored();
				int stored = energyStorage.getEnergyStored();
				// A zero capacity returns 0 instead of dividing by it.
				if (capacity != 0) {
					// Integer division scales to 0..15: 500 of 1000 gives 7500 / 1000 = 7, a full
					// store gives 15 and an empty one 0.
					return stored * 15 / capacity;
				}
			}
		}
		return 0;
	}
}
