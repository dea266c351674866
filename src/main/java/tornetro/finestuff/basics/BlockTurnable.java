/*
 * Gives subclasses one four-way horizontal property that is chosen when the block is placed and
 * kept in the low two bits of metadata.
 */
package tornetro.finestuff.basics;

import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Base for blocks with a four-way horizontal facing stored in metadata; the facing is taken from
 * the placer, turned towards it.
 */
public abstract class BlockTurnable extends BlockFine {

	public static final PropertyDirection HORIZONTAL = BlockHorizontal.field_185512_D;

	public BlockTurnable() {
		super();
	}

	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
		// The placer's horizontal facing is reversed, so a block placed by someone looking north
		// faces south, back towards them.
		return func_176223_P().func_177226_a(HORIZONTAL, placer.func_174811_aO().func_176734_d());
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] { HORIZONTAL });
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// Only the low two bits are read, so meta 5 (binary 101) gives the same facing as meta 1;
		// the horizontal index runs 0 to 3.
		return func_176223_P().func_177226_a(HORIZONTAL, EnumFacing.func_176731_b(meta & 3));
	}

	@Override
	public int func_176201_c(IBlockState state) {
		// Writes the horizontal index 0..3, which the decoding above reads back unchanged, so
		// state and metadata round-trip.
		return state.func_177229_b(HORIZONTAL).func_176736_b();
	}
}
