/*
 * Moves one block (with its tile entity) or one non-player living entity through the stack's tag.
 * A sneak-use on a block while empty stores the block's state id and tile entity NBT, then clears
 * that spot to air. With data stored, the same sneak-use places the block or spawns the entity
 * next to the clicked face. A sneak-interaction with an entity stores its NBT and removes it.
 * holdsNothing decides between capturing and placing, each success damages the stack by 1, and
 * placing clears the tag so the mover is empty again.
 */
package tornetro.finestuff.items;

import tornetro.satako.Methods;
import tornetro.satako.Tools;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.BlockFluidBase;

public class ItemTileMover extends Item {

    private final String TILEDATA = "Tile data";
    private final String STATEDATA = "State data";
    private final String ENTITY_DATA = "Entity data";

    @Override
    public EnumActionResult func_180614_a(EntityPlayer playerIn, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        ItemStack stack = playerIn.func_184586_b(hand);
        if(playerIn.func_70093_af()) {
            // A tag without stored block or entity data means the mover is free; with stored data
            // the same sneak-click places instead.
            if(holdsNothing(stack)) {
                IBlockState state = worldIn.func_180495_p(pos);
                // A hardness of -1 marks an unbreakable block, which is never picked up.
                if(state.func_185887_b(worldIn, pos) != -1f) {
                    if(!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
                    TileEntity tileEntity = worldIn.func_175625_s(pos);
                    if(tileEntity != null) {
                        NBTTagCompound tilecompound = tileEntity.serializeNBT();
                        stack.func_77978_p().func_74782_a(TILEDATA, tilecompound);
                    }
                    // The block state is kept as one combined id int and rebuilt from that id when
                    // placed.
                    stack.func_77978_p().func_74768_a(STATEDATA, Block.func_176210_f(state));
                    worldIn.func_184133_a(playerIn, pos, SoundEvents.field_187638_cR, SoundCategory.PLAYERS, 0.5f, 0.6f);
                    // Air is set and the tile entity removed without the usual updates, then a
                    // single notify with flag 3 updates neighbours and clients.
                    Methods.setBlockStateSilently(worldIn, pos, Blocks.field_150350_a.func_176223_P());
                    Methods.removeTileEntitySilently(pos, worldIn);
                    worldIn.markAndNotifyBlock(pos, null, Blocks.field_150350_a.func_176223_P(), Blocks.field_150350_a.func_176223_P(), 3);
                    stack.func_77972_a(1, playerIn);
                    return EnumActionResult.SUCCESS;
                }
            } else {
                NBTTagCompound tiledata = stack.func_179543_a(TILEDATA);
                // With no state key the read gives 0, which decodes to air, so an entity-only
                // mover takes the entity branch.
                IBlockState iBlockState = Block.func_176220_d(stack.func_77978_p().func_74762_e(STATEDATA));
                if(iBlockState != Blocks.field_150350_a.func_176223_P()) {
                    BlockPos target = pos.func_177972_a(facing);
                    Block block = worldIn.func_180495_p(target).func_177230_c();
                    // Places only into air or fluid, so solid blocks are never overwritten.
                    if(worldIn.func_180495_p(target) == Blocks.field_150350_a.func_176223_P() || block instanceof BlockLiquid || block instanceof BlockFluidBase) {
                        worldIn.func_175656_a(target, iBlockState);
                        worldIn.func_184133_a(playerIn, pos, SoundEvents.field_187638_cR, SoundCategory.PLAYERS, 0.5f, 0.6f);
                        if(tiledata != null) {
                            // The tile entity is rebuilt from the block, loaded with the saved
                            // NBT, and then moved to the target; setting the position after
                            // loading overrides the coordinates stored in that NBT.
                            TileEntity tileEntity = iBlockState.func_177230_c().createTileEntity(worldIn, iBlockState);
                            if(tileEntity != null) {
                                tileEntity.deserializeNBT(tiledata);
                                tileEntity.func_174878_a(target);
                                worldIn.func_175690_a(target, tileEntity);
                            }
                        }
                        // Clearing the tag makes holdsNothing true, so the next sneak-use captures
                        // again.
                        stack.func_77982_d(null);
                        stack.func_77972_a(1, playerIn);
                        return EnumActionResult.SUCCESS;
                    }
                } else {
                    NBTTagCompound data = stack.func_179543_a(ENTITY_DATA);
                    if(data != null) {
                        BlockPos blockPos = pos.func_177972_a(facing);
                        NBTTagList tagList = new NBTTagList();
                        // Centres the entity on the target block: target (3, 70, -2) gives
                        // position (3.5, 70.0, -1.5).
                        tagList.func_74742_a(new NBTTagDouble(blockPos.func_177958_n() + 0.5));
                        tagList.func_74742_a(new NBTTagDouble(blockPos.func_177956_o()));
                        tagList.func_74742_a(new NBTTagDouble(blockPos.func_177952_p() + 0.5));
                        data.func_74782_a("Pos", tagList);
                        // A fresh UUID keeps the spawned entity from reusing the stored one.
                        data.func_186854_a("UUID", UUID.randomUUID());
                        Entity entity = EntityList.func_75615_a(data, worldIn);
                        if(entity != null) {
                            // The entity is added to the world only on the server, while the
                            // sound, tag clearing and damage happen on both sides.
                            if(!worldIn.field_72995_K) worldIn.func_72838_d(entity);
                            worldIn.func_184133_a(playerIn, blockPos, SoundEvents.field_187638_cR, SoundCategory.PLAYERS, 0.5f, 0.6f);
                            stack.func_77982_d(null);
                            stack.func_77972_a(1, playerIn);
                            return EnumActionResult.SUCCESS;
                        }
                    }
                }
            }
        }
        // PASS when not sneaking, or when the block can't be taken or the target spot is blocked.
        return EnumActionResult.PASS;
    }

    /** A mover holds nothing unless its tag has stored block or entity data. */
    private boolean holdsNothing(ItemStack mover) {
        // && binds tighter than ||: the mover is empty if it has no tag at all, or if its tag has
        // neither key.
        return !mover.func_77942_o() || !mover.func_77978_p().func_74764_b(STATEDATA) && !mover.func_77978_p().func_74764_b(ENTITY_DATA);
    }

    @Override
    public boolean func_111207_a(ItemStack stack, EntityPlayer playerIn, EntityLivingBase target, EnumHand hand) {
        World world = playerIn.field_70170_p;
        ItemStack mover = playerIn.func_184586_b(hand);
        // Capture works only while sneaking with an empty mover, so one stack holds at most one
        // block or entity; players are never captured.
        if(playerIn.func_70093_af() && !(target instanceof EntityPlayer) && holdsNothing(mover)) {
            NBTTagCompound tagCompound = mover.func_77978_p();
            // Creates and attaches a tag when the stack has none, so the entity data has somewhere
            // to go.
            if(tagCompound == null) mover.func_77982_d(tagCompound = new NBTTagCompound());
            NBTTagCompound nbtTagCompound = target.serializeNBT();
            tagCompound.func_74782_a(ENTITY_DATA, nbtTagCompound);
            world.func_184133_a(playerIn, target.func_180425_c(), SoundEvents.field_187638_cR, SoundCategory.PLAYERS, 0.5f, 0.6f);
            mover.func_77972_a(1, playerIn);
            // The entity is removed only after its NBT is stored.
            target.func_70106_y();
            return true;
        }
        return false;
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag tooltipFlag) {
        if(stack.func_77942_o()) {
            NBTTagCompound tagCompound = stack.func_77978_p();
            // A missing state key decodes to air, so no block line is shown for an entity-only
            // mover.
            IBlockState state = Block.func_176220_d(tagCompound.func_74762_e(STATEDATA));
            if(state != Blocks.field_150350_a.func_176223_P()) tooltip.add("Stored: " + Tools.getBlockName(state));
            if(tagCompound.func_74764_b(ENTITY_DATA)) {
                NBTTagCompound nbtTagCompound = tagCompound.func_74775_l(ENTITY_DATA);
                tooltip.add("Stored: " + nbtTagCompound.func_74779_i("id"));
            }
        }
    }
}
