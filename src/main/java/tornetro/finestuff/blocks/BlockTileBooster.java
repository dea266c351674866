package tornetro.finestuff.blocks;

import tornetro.finestuff.FT;
import tornetro.finestuff.FTGUIHandler;
import tornetro.finestuff.basics.BlockWithEntity;
import tornetro.finestuff.tiles.TileBooster;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockTileBooster extends BlockWithEntity {
  /**
   * Created once when the class loads and shared by every instance; the constructor, the metadata
   * methods and the state container all use this same object.
   */
  public static PropertyBool ACTIVE = PropertyBool.func_177716_a("active");

  public BlockTileBooster() {
    this.func_180632_j
        (this.func_176223_P().func_177226_a(ACTIVE, false));
  }

  @Nullable
  @Override
  public TileEntity createTileEntity(World world, IBlockState state) {
    return new TileBooster();
  }

  @Override
  public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
    playerIn.openGui(FT.instance, FTGUIHandler.BOOSTER, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    // Returns true regardless of what openGui does.
    return true;
  }

  @Override
  public int func_176201_c(IBlockState state) {
    return state.func_177229_b(ACTIVE).booleanValue() ? 1:0;
  }

  @Override
  public IBlockState func_176203_a(int meta) {
    // Only 1 maps to active; any other metadata value gives the inactive state.
    return meta == 1 ? this.func_176223_P().func_177226_a(ACTIVE, true) : this.func_176223_P().func_177226_a(ACTIVE, false);
  }

  @Override
  protected BlockStateContainer func_180661_e() {
    return new BlockStateContainer(this, ACTIVE);
  }

  @Override
  public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos from) {
    // The state is written on every call, even when active already matches, because both branches
    // set it.
    if (worldIn.func_175640_z(pos)) {
      worldIn.func_175656_a(pos, state.func_177226_a(ACTIVE, true));
    } else {
      worldIn.func_175656_a(pos, state.func_177226_a(ACTIVE, false));
    }
  }
}
