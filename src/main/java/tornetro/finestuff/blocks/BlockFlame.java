/*
 * A BlockFire variant that reports light 15 in every state and returns false from func_176537_d
 * for any position. Each run of func_180650_b first applies func_70015_d(8) to living entities
 * inside its own block space, then continues with BlockFire's handler.
 */
package tornetro.finestuff.blocks;

import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockFire;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockFlame extends BlockFire {

	@Override
	protected boolean func_176537_d(World worldIn, BlockPos pos) {
		return false;
	}

	@Override
	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) {
		return 15;
	}

	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
		AxisAlignedBB axisAlignedBB = new AxisAlignedBB(pos);
		List<EntityLivingBase> creatures = worldIn.func_72872_a(EntityLivingBase.class, axisAlignedBB);
		for (EntityLivingBase c : creatures) {
			// Entities for which either check returns true are left alone.
			if (!c.func_70045_F() && !c.func_70027_ad()) {
				c.func_70015_d(8);
			}
		}
		super.func_180650_b(worldIn, pos, state, rand);
	}
}
