/*
 * Abstract BlockDirectional that answers true to func_149744_f and hasTileEntity for every state.
 * It keeps the inherited facing, metadata and rotation handling, and requires subclasses to
 * implement func_180650_b, func_180656_a and func_189540_a.
 */
package tornetro.finestuff.basics;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public abstract class BlockWithLogicDirectional extends BlockDirectional {
	
	@Override
	public boolean func_149744_f(IBlockState state) {
		return true;
	}
	
	@Override
	public boolean hasTileEntity(IBlockState state) {
		return true;
	}
	
	@Override
	public abstract void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand);
	
	@Override
	@Nullable
	public abstract TileLogicEntity createTileEntity(World world, IBlockState state);
	
	@Override
	public abstract int func_180656_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side);

	@Override
	public abstract void func_189540_a(IBlockState state, World world, BlockPos pos, Block blockIn, BlockPos fromPos);

}
