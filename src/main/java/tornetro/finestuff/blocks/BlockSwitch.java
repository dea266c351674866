package tornetro.finestuff.blocks;

import tornetro.finestuff.basics.BlockFine;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockSwitch extends BlockFine {

  /**
   * This field is assigned only in func_180661_e, not at declaration, so it is null until that
   * method has run; the constructor and every other method depend on it already being set.
   */
  static PropertyBool powered;

	public BlockSwitch() {
		this.func_180632_j
        (this.func_176223_P()
            .func_177226_a(powered, false));
	}

  @Override
  public boolean func_149744_f(IBlockState state) {
    return true;
  }

  @Override
  protected BlockStateContainer func_180661_e() {
    // A new property object is built and stored each time this runs, so the static field always
    // holds the latest one.
    return new BlockStateContainer(this, powered = PropertyBool.func_177716_a("powered"));
  }

  @Override
  public boolean isNormalCube(IBlockState state, IBlockAccess world, BlockPos pos) {
    return true;
  }

  @Override
  public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
    boolean on = blockState.func_177229_b(powered);
    return on? 15 : 0;
  }

  @Override
  public boolean func_180639_a(World worldIn, BlockPos pos, final IBlockState state, EntityPlayer playerIn,
                               EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {

    boolean on = state.func_177229_b(powered);

    // The sound plays only when field_72995_K is true. Because on still holds the old value here,
    // the pitch is 0.5 when turning off and 0.6 when turning on.
    if (worldIn.field_72995_K) worldIn.func_184133_a(playerIn, pos, SoundEvents.field_187750_dc, SoundCategory.BLOCKS, 0.3F, on ? 0.5F : 0.6F);
    on = !on;
    // Writes back the state with the inverted flag, so the next interaction toggles it again.
    worldIn.func_175656_a(pos, state.func_177226_a(powered, on));

    return true;
  }

  @Override
  public int func_176201_c(IBlockState state) {
    boolean on = state.func_177229_b(powered);
    return on ? 1 : 0;
  }

  @Override
  public IBlockState func_176203_a(int meta) {
    // Only metadata 1 maps to powered; every other value gives the unpowered state.
    return this.func_176223_P().func_177226_a(powered, (meta== 1));
  }

  @Override
  public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side) {
    return true;
  }
}
