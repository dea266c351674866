/*
 * Abstract block base that keeps a single facing property, DIRECTION. Placement computes the
 * facing from the placer's position. Metadata stores the facing's index. A player click and
 * rotateBlock both step that index forward through the facings, wrapping at the end.
 */
package tornetro.finestuff.basics;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class BlockDirectional extends BlockFine {
	
	/**
	 * Uses the library directional block's own property instance, and func_180661_e builds the
	 * state container with this property only.
	 */
	public static final PropertyDirection DIRECTION = net.minecraft.block.BlockDirectional.field_176387_N;
	
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
		// The placer's func_70093_af result is passed as fromPlayer, so the same check that gates
		// the rotation click in func_180639_a also decides whether func_176734_d is applied.
		orientate(worldIn, pos, state, placer, placer.func_70093_af());
	}

	/**
	 * Computes the facing with EnumFacing.func_190914_a from pos and placer and writes the new
	 * state with flag 2; when fromPlayer is true, that facing goes through func_176734_d first.
	 */
	protected void orientate(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, boolean fromPlayer) {
		if (fromPlayer) {
			worldIn.func_180501_a(pos, state.func_177226_a(DIRECTION, EnumFacing.func_190914_a(pos, placer).func_176734_d()), 2);
		} else {
			worldIn.func_180501_a(pos, state.func_177226_a(DIRECTION, EnumFacing.func_190914_a(pos, placer)), 2);
		}
	}

	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] { DIRECTION });
	}

	/**
	 * Meta becomes a facing through EnumFacing.func_82600_a, while func_176201_c stores
	 * func_176745_a, the same index that the rotation code cycles.
	 */
	public IBlockState func_176203_a(int meta) {
		return func_176223_P().func_177226_a(DIRECTION, EnumFacing.func_82600_a(meta));
	}

	@Override
	public int func_176201_c(IBlockState state) {
		EnumFacing facing = state.func_177229_b(DIRECTION);
		return facing.func_176745_a();
	}
	
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY,
			float hitZ) {
		// The facing changes and true is returned only when both player checks pass; otherwise the
		// method returns false and leaves the state as it was.
		if (playerIn.func_184614_ca().func_190926_b() && playerIn.func_70093_af()) {
			EnumFacing direction = state.func_177229_b(DIRECTION);
			int m = direction.func_176745_a();
			// The index advances by one and wraps after 5, so 2 becomes 3 and 5 becomes 0.
			if (m < 5) {
				m++;
				worldIn.func_175656_a(pos, state.func_177226_a(DIRECTION, EnumFacing.field_82609_l[m]));
			} else {
				worldIn.func_175656_a(pos, state.func_177226_a(DIRECTION, EnumFacing.field_82609_l[0]));
			}
			return true;
		}
		return false;
	}
	
	@Override
	public boolean rotateBlock(World world, BlockPos pos, EnumFacing axis) {
		// Reads the current state from the world; axis is not read, the facing steps through the
		// same cycle as func_180639_a, and the method always returns true.
		IBlockState state = world.func_180495_p(pos);
		EnumFacing direction = state.func_177229_b(DIRECTION);
		int i = direction.func_176745_a();
		if (i < 5) {
			i++;
			world.func_175656_a(pos, state.func_177226_a(DIRECTION, EnumFacing.field_82609_l[i]));
		} else {
			world.func_175656_a(pos, state.func_177226_a(DIRECTION, EnumFacing.field_82609_l[0]));
		}
		return true;
	}
}
