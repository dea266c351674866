package tornetro.finestuff.blocks;

import tornetro.finestuff.FT;
import tornetro.finestuff.FTGUIHandler;
import tornetro.finestuff.basics.BlockWithItems;
import tornetro.finestuff.tiles.TileStrongChest;

import javax.annotation.Nullable;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockStrongChest extends BlockWithItems {
  private static final String property = "type";
  /**
   * The allowed values are 0, 1 and 2, matching the three stacks added in the listing method.
   */
  public static PropertyInteger CHESTTYPE = PropertyInteger.func_177719_a(property, 0, 2);

  public BlockStrongChest() {
    super();
    this.func_180632_j
        (this.func_176223_P()
            .func_177226_a(CHESTTYPE, 0));
  }

  @Override
  protected BlockStateContainer func_180661_e() {
    return new BlockStateContainer(this, CHESTTYPE);
  }

  @Override
  public int func_176201_c(IBlockState state) {
    return state.func_177229_b(CHESTTYPE);
  }

  @Override
  public IBlockState func_176203_a(int meta) {
    return this.func_176223_P().func_177226_a(CHESTTYPE, meta);
  }

  @Override
  public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> list) {
    list.add(new ItemStack(this, 1, 0));
    list.add(new ItemStack(this, 1, 1));
    list.add(new ItemStack(this, 1, 2));
  }

  @Override
  public boolean func_149740_M(IBlockState state) {
    return true;
  }

  @Override
  public int func_180641_l(IBlockState blockState, World worldIn, BlockPos pos) {
    // Precondition: the tile at pos is a TileStrongChest, since the cast is unchecked.
    TileStrongChest strongChest = (TileStrongChest) worldIn.func_175625_s(pos);
    int amount = strongChest.itemStackHandler.getSlots();
    int filled = 0;
    for (int i = 0; i < amount; i++) {
      if(!strongChest.itemStackHandler.getStackInSlot(i).func_190926_b())
        filled++;
    }
    // Integer scaling of the filled fraction to 0..15: with 40 slots, 2 filled gives 30/40 = 0,
    // and 40 filled gives 15.
    int level = filled*15/amount;
    // A chest holding anything reports at least 1, so the 2-of-40 case above returns 1 instead of
    // 0.
    if(level == 0 && filled > 0) return 1;
    return level;
  }

  @Override
  public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
    TileStrongChest strongChest = (TileStrongChest)worldIn.func_175625_s(pos);
    if(strongChest.canBeUsedBy(playerIn)) {
      playerIn.openGui(FT.instance, FTGUIHandler.STRONGCHEST, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
      worldIn.func_184134_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(),
                            SoundEvents.field_187877_gO, SoundCategory.BLOCKS, 0.8F, 0.6F, false);
    }
    else {
      strongChest.notifyAlienPlayer(playerIn);
    }
    // True is returned in both branches, including when the player is refused.
    return true;
  }

  @Override
  public int func_180651_a(IBlockState state) {
    // Gives back the type number, the same value the listed stacks carry, so a state maps back to
    // its variant.
    return state.func_177229_b(CHESTTYPE);
  }

  @Nullable
  @Override
  public TileEntity createTileEntity(World world, IBlockState state) {
    // The tile receives the type through func_176201_c, so it gets 0, 1 or 2 from the state.
    return new TileStrongChest(func_176201_c(state));
  }
}
