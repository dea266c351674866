// Stand-in for Minecraft 1.12.2: fire; it burns out unless something keeps it.
package net.minecraft.block;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockFire extends Block {

	public static final PropertyInteger field_176543_a = PropertyInteger.func_177719_a("age", 0, 15);

	public BlockFire() {
		super(Material.field_151581_o);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176543_a, Integer.valueOf(0)));
		this.func_149675_a(true);
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] { field_176543_a });
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		return this.func_176223_P().func_177226_a(field_176543_a, Integer.valueOf(meta));
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(field_176543_a).intValue();
	}

	@Override
	public int func_149738_a(World worldIn) {
		return 30;
	}

	@Override
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
		worldIn.func_175684_a(pos, this, this.func_149738_a(worldIn) + worldIn.field_73012_v.nextInt(10));
	}

	/** canPlaceBlockAt: on a solid top or beside something that burns. */
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos) {
		if (!super.func_176196_c(worldIn, pos)) return false;
		if (worldIn.func_180495_p(pos.func_177977_b()).func_185896_q()) return true;
		for (net.minecraft.util.EnumFacing f : net.minecraft.util.EnumFacing.field_82609_l)
			if (worldIn.func_180495_p(pos.func_177972_a(f)).func_185904_a().func_76228_b()) return true;
		return false;
	}

	/** Whether rain may put this fire out here. */
	protected boolean func_176537_d(World worldIn, BlockPos pos) {
		// Always false, so rain never ends this fire; Minecraft's check looks for rain at the spot
		// and its four sides.
		return false;
	}

	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
		if (worldIn.field_72995_K) return;
		int age = state.func_177229_b(field_176543_a).intValue();
		// Age climbs by exactly one each tick and no neighbour ever catches fire, whereas
		// Minecraft's fire ages in random steps and spreads.
		if (age < 15) {
			worldIn.func_180501_a(pos, state.func_177226_a(field_176543_a, Integer.valueOf(age + 1)), 4);
			worldIn.func_175684_a(pos, this, this.func_149738_a(worldIn) + rand.nextInt(10));
		} else {
			Block below = worldIn.func_180495_p(pos.func_177977_b()).func_177230_c();
			if (below == net.minecraft.init.Blocks.field_150424_aL || below == net.minecraft.init.Blocks.field_189877_df) return;
			worldIn.func_175698_g(pos);
		}
	}

	@Override
	@Nullable
	public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
		return field_185506_k;
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state) {
		return false;
	}

	@Override
	public int func_149745_a(Random random) {
		return 0;
	}
}
