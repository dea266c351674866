// Stand-in for Minecraft 1.12.2: one state of a block (its property values); state-level calls go to the block.
package net.minecraft.block.state;

import java.util.Collection;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableMap;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.material.Material;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * This stub declares the IBlockBehaviors and IBlockProperties calls directly and only some of
 * them; Minecraft's IBlockState extends those two interfaces, which carry more calls, such as map
 * colour, collision boxes and ray tracing.
 */
public interface IBlockState {

	Collection<IProperty<?>> func_177227_a();

	<T extends Comparable<T>> T func_177229_b(IProperty<T> property);

	<T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);

	<T extends Comparable<T>> IBlockState func_177231_a(IProperty<T> property);

	ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b();

	Block func_177230_c();

	// IBlockBehaviors
	boolean func_189547_a(World world, BlockPos pos, int id, int param);

	void func_189546_a(World world, BlockPos pos, Block block, BlockPos fromPos);

	// IBlockProperties
	Material func_185904_a();

	boolean func_185913_b();

	int func_185891_c();

	int getLightOpacity(IBlockAccess world, BlockPos pos);

	int func_185906_d();

	int getLightValue(IBlockAccess world, BlockPos pos);

	IBlockState func_185907_a(Rotation rot);

	boolean func_185917_h();

	EnumBlockRenderType func_185901_i();

	boolean func_185898_k();

	boolean func_185915_l();

	boolean func_185897_m();

	int func_185911_a(IBlockAccess world, BlockPos pos, EnumFacing side);

	boolean func_185912_n();

	int func_185888_a(World world, BlockPos pos);

	float func_185887_b(World world, BlockPos pos);

	int func_185893_b(IBlockAccess world, BlockPos pos, EnumFacing side);

	IBlockState func_185899_b(IBlockAccess world, BlockPos pos);

	AxisAlignedBB func_185918_c(World world, BlockPos pos);

	boolean func_185894_c(IBlockAccess world, BlockPos pos, EnumFacing side);

	boolean func_185914_p();

	@Nullable
	AxisAlignedBB func_185890_d(IBlockAccess world, BlockPos pos);

	AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos);

	boolean func_185896_q();

	boolean isSideSolid(IBlockAccess world, BlockPos pos, EnumFacing side);
}
