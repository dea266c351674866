// Stand-in for Minecraft 1.12.2: the monster spawner block with its spawner tile entity.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockMobSpawner extends BlockContainer {

	public BlockMobSpawner() {
		super(Material.field_151576_e);
	}

	@Override
	public TileEntity func_149915_a(World worldIn, int meta) {
		return new TileEntityMobSpawner();
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return Items.field_190931_a;
	}

	@Override
	public int func_149745_a(Random random) {
		return 0;
	}

	@Override
	public int getExpDrop(IBlockState state, IBlockAccess world, BlockPos pos, int fortune) {
		return 15 + RANDOM_XP.nextInt(15) + RANDOM_XP.nextInt(15);
	}

	private static final Random RANDOM_XP = new Random();

	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}

	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state) {
		return EnumBlockRenderType.MODEL;
	}

	@Override
	public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state) {
		return ItemStack.field_190927_a;
	}
}
