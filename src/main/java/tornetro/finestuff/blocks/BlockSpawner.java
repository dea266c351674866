/*
 * Extends the vanilla mob spawner block so that each living entity type gets its own item stack,
 * and a placed block spawns that type. The listing method stores each entity's registry name under
 * "id" in a tag compound carried by a stack. The placer method reads that "id" back from the stack
 * into the spawner tile's logic, so both methods must use the same key.
 */
package tornetro.finestuff.blocks;

import tornetro.satako.Tools;

import net.minecraft.block.BlockMobSpawner;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class BlockSpawner extends BlockMobSpawner {

  @Override
  public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> list) {
    for(EntityEntry entity : ForgeRegistries.ENTITIES.getValues()) {
      // Only entity classes for which Tools.isSuperClass holds with EntityLivingBase get a stack;
      // other registered entities are skipped.
      if(Tools.isSuperClass(EntityLivingBase.class, entity.getEntityClass())) {
        NBTTagCompound tagCompound = new NBTTagCompound();
        tagCompound.func_74778_a("id", entity.getRegistryName().toString());
        ItemStack stack = new ItemStack(this);
        stack.func_77982_d(tagCompound);
        stack.func_151001_c(entity.getName() + " Spawner");
        list.add(stack);
      }
    }
  }

  @Override
  public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
    NBTTagCompound compound = stack.func_77978_p();
    // A stack without a compound leaves the tile unchanged.
    if (compound != null) {
      TileEntityMobSpawner tileEntityMobSpawner = (TileEntityMobSpawner)worldIn.func_175625_s(pos);
      tileEntityMobSpawner.func_145881_a().func_190894_a(new ResourceLocation(compound.func_74779_i("id")));
    }
  }
}
