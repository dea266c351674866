package tornetro.finestuff.blocks;

import tornetro.finestuff.FT;
import tornetro.finestuff.basics.BlockWithEntity;
import tornetro.finestuff.network.TeleportPlayer;
import tornetro.finestuff.registration.FineBlocks;
import tornetro.finestuff.tiles.TileTeleportCenter;
import tornetro.satako.Tools;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockTeleportCenter extends BlockWithEntity {

  @Override
  public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
    Tools.openClientGui(worldIn, playerIn, 52, pos, FT.instance);
    return true;
  }

  @Override
  public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
    TileTeleportCenter teleportCenter = (TileTeleportCenter) worldIn.func_175625_s(pos);
    FT.proxy.removeTeleportationChannel(teleportCenter.channel);
    FT.proxy.channelPositions.remove(teleportCenter.channel);
    super.func_180663_b(worldIn, pos, state);
  }

  @Override
  public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn) {
    TileTeleportCenter teleportCenter = (TileTeleportCenter) worldIn.func_175625_s(pos);
    // Nothing happens until the tile has a destination, even if a linked teleporter is set.
    if(teleportCenter.collidersDestination != null) {
      Vec3d dest = teleportCenter.collidersDestination;
      if(entityIn instanceof EntityPlayer && ((EntityPlayer) entityIn).func_175144_cb()) {
        FT.SIMPLENETWORKWRAPPER.sendToServer(new TeleportPlayer(dest.field_72450_a, dest.field_72448_b, dest.field_72449_c));
      } else {
        double width = entityIn.field_70130_N;

        // The linked position is looked up on every contact; if the block there is no longer a
        // center, the stored destination is used instead.
        TileEntity tileEntity = worldIn.func_175625_s(teleportCenter.linkedTeleporter);
        if (tileEntity instanceof TileTeleportCenter) {
          // Entities are moved only when field_72995_K is false.
          if(!worldIn.field_72995_K) {
            BlockPos target = tileEntity.func_174877_v();
            EnumFacing telepfacing = ((TileTeleportCenter) tileEntity).direction;

            // When the linked center's direction passes this axis test, the target is its
            // neighbour toward DOWN; otherwise the target is its neighbour along that direction.
            if (telepfacing.func_176740_k().func_176720_b()) {
              target = target.func_177972_a(EnumFacing.DOWN);
            } else {
              target = target.func_177972_a(telepfacing);
            }

            // Adds 0.5 to X and Z to centre the entity in the target block's column: for example,
            // target (10, 64, 9) gives (10.5, 64.0, 9.5).
            Vec3d vec3d = new Vec3d(target.func_177958_n() + 0.5, target.func_177956_o(), target.func_177952_p() + 0.5);
            // wide entities are pushed further out so they don't end up inside the frame
            if (width > 1) {
              // Only X and Z shift, each by the facing's unit offset times width. A width of 1.5
              // with offsets (1, 0) moves X from 10.5 to 12.0, while a facing with zero X and Z
              // offsets leaves the point unchanged.
              vec3d = vec3d.func_72441_c(telepfacing.func_82601_c() * width, 0, telepfacing.func_82599_e() * width);
            }

            entityIn.func_70634_a(vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c);
          }
        }
        else {
          if (!worldIn.field_72995_K) {
            entityIn.func_70634_a(dest.field_72450_a, dest.field_72448_b, dest.field_72449_c);
            FT.info("Using old position");
          }
        }
      }
    }
  }

  @Nullable
  @Override
  public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
    return null;
  }

  @Override
  public boolean func_149686_d(IBlockState state) {
    return false;
  }

  @Override
  public boolean func_149662_c(IBlockState state) {
    return false;
  }

  @Override
  public Item func_180660_a(IBlockState state, Random rand, int fortune) {
    return Item.func_150898_a(FineBlocks.teleporterBase);
  }

  @Nullable
  @Override
  public TileEntity createTileEntity(World world, IBlockState state) { return new TileTeleportCenter(); }

  @Override
  public BlockRenderLayer func_180664_k() {
    return BlockRenderLayer.TRANSLUCENT;
  }

  @Override
  public boolean func_176225_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
    // Returns false only when the neighbour on that side is a default-state teleporter base; any
    // other neighbour, air included, gives true.
    return blockAccess.func_180495_p(pos.func_177972_a(side)) != FineBlocks.teleporterBase.func_176223_P()
        || blockAccess.func_180495_p(pos.func_177972_a(side)) == Blocks.field_150350_a.func_176223_P();
  }
}
