package tornetro.finestuff.blocks;

import tornetro.finestuff.FT;
import tornetro.finestuff.basics.BlockFine;
import tornetro.finestuff.registration.FineBlocks;
import tornetro.finestuff.tiles.TileTeleportCenter;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockTeleporterBase extends BlockFine {

  /**
   * Sides of an upright ring across X and Y; each entry, together with its rotation about Z, also
   * gives one corner. Both placement and breaking use this array.
   */
  public static final EnumFacing[] VERTICAL_LAYOUT1 = {EnumFacing.WEST, EnumFacing.UP, EnumFacing.EAST, EnumFacing.DOWN};
  /**
   * Same as above for a ring across Z and Y, with the corner found by rotating about X.
   */
  public static final EnumFacing[] VERTICAL_LAYOUT2 = {EnumFacing.NORTH, EnumFacing.UP, EnumFacing.SOUTH, EnumFacing.DOWN};

  @Nullable
  @Override
  public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
    return field_185506_k;
  }

  @Override
  public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {

    boolean horizontalLayout;

    //Horizontal layout
    horizontalLayout = true;
    boolean layoutAroundZ = true;
    boolean layoutAroundX = true;

    BlockPos playerpos = placer.func_180425_c();
    // diff is the block position minus the placer's position, so its sign on each axis shows which
    // side the placer stood on. For example, a block at y 70 with the placer at y 64 gives diff y
    // of 6, and a flat center facing DOWN.
    BlockPos diff = pos.func_177973_b(playerpos);

    // Horizontal frame: each horizontal neighbour, and the corner reached from it by turning around
    // Y, must be a base in its default state.
    for(EnumFacing horizontal : EnumFacing.field_176754_o) {
      BlockPos sidepos = pos.func_177972_a(horizontal);
      BlockPos corner = sidepos.func_177972_a(horizontal.func_176746_e());
      IBlockState sidestate = worldIn.func_180495_p(sidepos);
      IBlockState cornerstate = worldIn.func_180495_p(corner);
      // States are compared by identity with the default state; the first mismatch breaks out and
      // leaves horizontalLayout false.
      if (sidestate != func_176223_P() || cornerstate != func_176223_P()) {
        horizontalLayout = false;
        break;
      }
    }

    // The three ring checks are independent and each tests only the neighbours of pos, so if
    // several rings match, each later one writes the tile again and the last match decides the
    // layout.
    if(horizontalLayout) {
      worldIn.func_175656_a(pos, FineBlocks.teleporterCenter.func_176223_P());
      TileTeleportCenter teleportCenter = (TileTeleportCenter) worldIn.func_175625_s(pos);
      teleportCenter.layout = EnumFacing.Axis.Y;
      // A diff y above 0 gives DOWN; zero or below gives UP.
      if(diff.func_177956_o() > 0) teleportCenter.direction = EnumFacing.DOWN;
      else teleportCenter.direction = EnumFacing.UP;
    }

    for(EnumFacing enumFacing : VERTICAL_LAYOUT1) {
      BlockPos sidepos = pos.func_177972_a(enumFacing);
      BlockPos corner = pos.func_177972_a(enumFacing).func_177972_a(enumFacing.func_176732_a(EnumFacing.Axis.Z));
      IBlockState sidestate = worldIn.func_180495_p(sidepos);
      IBlockState cornerstate = worldIn.func_180495_p(corner);
      if(sidestate != func_176223_P() || cornerstate != func_176223_P()) {
        layoutAroundZ = false;
        break;
      }
    }

    if(layoutAroundZ) {
      worldIn.func_175656_a(pos, FineBlocks.teleporterCenter.func_176223_P());
      TileTeleportCenter teleportCenter = (TileTeleportCenter) worldIn.func_175625_s(pos);
      teleportCenter.layout = EnumFacing.Axis.Z;
      // When diff z is 0, neither branch runs and direction keeps whatever value the tile already
      // holds.
      if (diff.func_177952_p() > 0) teleportCenter.direction = EnumFacing.NORTH;
      else if (diff.func_177952_p() < 0) teleportCenter.direction = EnumFacing.SOUTH;
    }

    for(EnumFacing enumFacing : VERTICAL_LAYOUT2) {
      BlockPos sidepos = pos.func_177972_a(enumFacing);
      BlockPos corner = pos.func_177972_a(enumFacing).func_177972_a(enumFacing.func_176732_a(EnumFacing.Axis.X));
      IBlockState sidestate = worldIn.func_180495_p(sidepos);
      IBlockState cornerstate = worldIn.func_180495_p(corner);
      if(sidestate != func_176223_P() || cornerstate != func_176223_P()) {
        layoutAroundX = false;
        break;
      }
    }

    if(layoutAroundX) {
      worldIn.func_175656_a(pos, FineBlocks.teleporterCenter.func_176223_P());
      TileTeleportCenter teleportCenter = (TileTeleportCenter) worldIn.func_175625_s(pos);
      teleportCenter.layout = EnumFacing.Axis.X;
      // A positive diff x gives WEST and a negative one gives EAST; zero leaves direction as it
      // is, as in the Z case.
      if (diff.func_177958_n() > 0) teleportCenter.direction = EnumFacing.WEST;
      else if (diff.func_177958_n() < 0) teleportCenter.direction = EnumFacing.EAST;
    }
  }

  /**
   * After the super call, this looks for a teleport center beside this base, then at the horizontal
   * and vertical ring corners. Only the first one found has its channel removed and is turned back
   * into a base.
   */
  @Override
  public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
    super.func_180663_b(worldIn, pos, state);
    // The six direct neighbours are checked first, and each return stops at the first hit, so at
    // most one center is converted per broken base.
    for (EnumFacing enumFacing : EnumFacing.values()) {
      BlockPos sidePos = pos.func_177972_a(enumFacing);
      TileEntity tileEntity = worldIn.func_175625_s(sidePos);
      if(tileEntity instanceof TileTeleportCenter) {
        FT.proxy.removeTeleportationChannel(((TileTeleportCenter)tileEntity).channel);
        // The channel is read from the tile before the block at sidePos is replaced with a base.
        worldIn.func_175656_a(sidePos, func_176223_P());
        return;
      }
    }
    // Flat-ring corners: each horizontal neighbour is stepped once more along func_176746_e of
    // that direction, the same corners tested during placement.
    for(EnumFacing horizontal : EnumFacing.field_176754_o) {
      EnumFacing corner = horizontal.func_176746_e();
      BlockPos cornerpos = pos.func_177972_a(horizontal).func_177972_a(corner);
      TileEntity tileEntity = worldIn.func_175625_s(cornerpos);
      if(tileEntity instanceof TileTeleportCenter) {
        FT.proxy.removeTeleportationChannel(((TileTeleportCenter)tileEntity).channel);
        worldIn.func_175656_a(cornerpos, func_176223_P());
        return;
      }
    }
    // Upright-ring corners, built the same way as in the placer method.
    for(EnumFacing enumFacing : VERTICAL_LAYOUT1) {
      BlockPos corner = pos.func_177972_a(enumFacing).func_177972_a(enumFacing.func_176732_a(EnumFacing.Axis.Z));
      TileEntity tileEntity = worldIn.func_175625_s(corner);
      if(tileEntity instanceof TileTeleportCenter) {
        FT.proxy.removeTeleportationChannel(((TileTeleportCenter)tileEntity).channel);
        worldIn.func_175656_a(corner, func_176223_P());
        return;
      }
    }
    for(EnumFacing enumFacing : VERTICAL_LAYOUT2) {
      BlockPos corner = pos.func_177972_a(enumFacing).func_177972_a(enumFacing.func_176732_a(EnumFacing.Axis.X));
      TileEntity tileEntity = worldIn.func_175625_s(corner);
      if(tileEntity instanceof TileTeleportCenter) {
        FT.proxy.removeTeleportationChannel(((TileTeleportCenter)tileEntity).channel);
        worldIn.func_175656_a(corner, func_176223_P());
        return;
      }
    }
  }

  @Override
  public BlockRenderLayer func_180664_k() {
    return BlockRenderLayer.TRANSLUCENT;
  }

  @Override
  public boolean func_176225_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
    // The face is shown when the neighbour is neither a default base nor a default center, or when
    // it is air. For example, base beside base gives false, and base beside stone gives true.
    return blockAccess.func_180495_p(pos.func_177972_a(side)) != func_176223_P()
        && blockAccess.func_180495_p(pos.func_177972_a(side)) != FineBlocks.teleporterCenter.func_176223_P()
        || blockAccess.func_180495_p(pos.func_177972_a(side)) == Blocks.field_150350_a.func_176223_P();
  }

  @Override
  public boolean func_149686_d(IBlockState state) {
    return false;
  }

  @Override
  public boolean func_149662_c(IBlockState state) {
    return false;
  }
}
