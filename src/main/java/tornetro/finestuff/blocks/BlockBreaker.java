/*
 * Defines a directional block that keeps its settings across breaking and placing by copying them
 * between its TileBreaker and an item's NBT compound. It also tracks an on flag both in the tile
 * and in bit 8 of the block metadata. Breaking writes range, distance, the mode flags and the
 * target and exclusion lists to a dropped item, and placing that item reads them back. Neighbour
 * changes set the on flag from an adjacent TileHybridHolder or, if there is none, from the world
 * check at the position, and each change is sent to clients within 32 blocks. Activation opens the
 * breaker GUI.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.FT;
import tornetro.finestuff.FTGUIHandler;
import tornetro.finestuff.basics.BlockDirectional;
import tornetro.finestuff.network.BreakerStateChange;
import tornetro.finestuff.tiles.TileBreaker;
import tornetro.finestuff.tiles.TileHybridHolder;
import tornetro.satako.Tools;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class BlockBreaker extends BlockDirectional {
    /**
     * Shared by every instance and assigned while func_180661_e builds the state container, so it
     * stays null until that method has run.
     */
    public static PropertyBool on;

    public BlockBreaker() {
        // The default state starts with on false; this relies on the static property already
        // having been assigned by func_180661_e.
        func_180632_j(func_176223_P().func_177226_a(on, false));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        super.func_180661_e();
        // The property is created and stored in the static field in the same expression that
        // builds the container from on and DIRECTION; the superclass result is discarded.
        return new BlockStateContainer(this, on = PropertyBool.func_177716_a("on"), DIRECTION);
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack){
        super.func_180633_a(worldIn,pos,state,placer,stack);
        // Only a stack that carries a compound restores settings; any other stack leaves the new
        // tile as it was created.
        if (stack.func_77942_o()) {
            TileBreaker tileBreaker=((TileBreaker)worldIn.func_175625_s(pos));
            NBTTagCompound nbtTagCompound=stack.func_77978_p();
            tileBreaker.circular=nbtTagCompound.func_74767_n("mode");
            tileBreaker.rangeLimit=nbtTagCompound.func_74765_d("range");
            tileBreaker.blockAction=nbtTagCompound.func_74767_n("Block action");
            tileBreaker.filterMode=nbtTagCompound.func_74767_n("Filter mode");
            tileBreaker.staticdistance=nbtTagCompound.func_74765_d("distance");
            tileBreaker.stringMatch=nbtTagCompound.func_74767_n("String match");
            // The lists are read by index up to the stored count, using the same keys
            // func_180663_b writes: a count of 3 reads Target_0, Target_1 and Target_2. Empty
            // entries are not added.
            int targetamount = nbtTagCompound.func_74762_e("Destroyables quantity");
            for (int i = 0; i < targetamount; i++) {
                String target = nbtTagCompound.func_74779_i("Target_"+i);
                if(!target.equals(""))
                    tileBreaker.destroyables.add(target);
            }
            int exclamount = nbtTagCompound.func_74762_e("Exclusion quantity");
            for (int i = 0; i < exclamount; i++) {
                // Exclusion keys have no underscore, matching the Excluded prefix written when the
                // block is broken.
                String exclusion = nbtTagCompound.func_74779_i("Excluded"+i);
                if(!exclusion.equals(""))
                    tileBreaker.exclusions.add(exclusion);
            }
        }
    }

    @Override
    public void func_176213_c(World world, BlockPos pos, IBlockState blockState) {
        // When the world check at pos passes as the block is added, both the tile flag and the
        // state property are switched on; otherwise neither is changed here.
        if (world.func_175640_z(pos)) {
            ((TileBreaker) world.func_175625_s(pos)).on = true;
            world.func_175656_a(pos, blockState.func_177226_a(on, true));
        }
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    @Nullable
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TileBreaker();
    }

    @Override
    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player){
        // Builds a fresh stack of the tile's block holding only the scalar settings. Unlike the
        // drop in func_180663_b, it writes no target or exclusion lists or their counts, so
        // placing a picked stack adds no targets or exclusions.
        TileBreaker breaker=(TileBreaker) world.func_175625_s(pos);
        ItemStack stack=new ItemStack((breaker.func_145838_q()));
        NBTTagCompound n=new NBTTagCompound();
        n.func_74777_a("range", breaker.rangeLimit);
        n.func_74777_a("distance", breaker.staticdistance);
        n.func_74757_a("mode",breaker.circular);
        n.func_74757_a("Filter mode",breaker.filterMode);
        n.func_74757_a("Block action",breaker.blockAction);
        n.func_74757_a("String match",breaker.stringMatch);
        stack.func_77982_d(n);
        return stack;
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        IBlockState state = super.func_176203_a(meta);
        // Bit 8 carries the on flag and the rest of the state comes from the superclass: meta 11
        // decodes as on true, since 11&8 is 8.
        return state.func_177226_a(on, (meta&8) > 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
            // Inverse of func_176203_a: the superclass value with bit 8 set when on, so superclass
            // meta 3 with on true encodes as 11.
            int meta = super.func_176201_c(state);
            boolean on = state.func_177229_b(BlockBreaker.on);
            if (on) meta |= 8;
            return meta;
        }

    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state){
        // Serialises the whole tile configuration into a new item so that func_180633_a can
        // restore it; every tile read happens before the superclass call at the end.
        TileBreaker breaker= (TileBreaker) worldIn.func_175625_s(pos);
        NBTTagCompound n=new NBTTagCompound();
        ItemStack drop=new ItemStack(FT.breaker);
        n.func_74777_a("range", breaker.rangeLimit);
        n.func_74777_a("distance", breaker.staticdistance);
        n.func_74757_a("mode",breaker.circular);
        n.func_74757_a("Filter mode",breaker.filterMode);
        // The index counts entries as they are written, so keys run Excluded0, Excluded1 and so on
        // in the set's iteration order.
        byte index=0;
        for (String s : breaker.exclusions)
            n.func_74778_a("Excluded"+(index++),s);
        n.func_74768_a("Exclusion quantity",breaker.exclusions.size());

        index=0;
        for (String s : breaker.destroyables)
            n.func_74778_a("Target_"+(index++),s);
        // The count comes from the index after the loop, which equals the number of Target_
        // entries just written.
        n.func_74768_a("Destroyables quantity",index);

        n.func_74757_a("Block action",breaker.blockAction);
        n.func_74757_a("String match",breaker.stringMatch);

        drop.func_77982_d(n);
        // The item is spawned at the horizontal centre of the block, at the block's base height,
        // and the three fields below are set to 0 before it is added to the world.
        EntityItem entityItem=new EntityItem(worldIn,pos.func_177958_n()+0.5,pos.func_177956_o(),pos.func_177952_p()+0.5,drop);
        entityItem.field_70159_w=0;
        entityItem.field_70179_y=0;
        entityItem.field_70181_x=0;
        worldIn.func_72838_d(entityItem);
        // The stack in slot 0 of the upgrade handler is dropped separately, alongside the
        // configured item.
        Tools.spawnItemInWorld(breaker.upgradeHandler.getStackInSlot(0), worldIn, pos);
        super.func_180663_b(worldIn,pos,state);
    }

    /**
     * Drops nothing; the item carrying the tile data is spawned when the block is broken.
     */
    @Override
    @Nullable
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return null;
    }

    //Attempt to open GUI
    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        boolean handled=super.func_180639_a(worldIn,pos,state,playerIn,hand,side,hitX,hitY,hitZ);
        // The GUI opens only when the superclass did not handle the click, and the method reports
        // the click as handled either way.
        if (!handled) playerIn.openGui(FT.instance,FTGUIHandler.BREAKER_GUI,worldIn, pos.func_177958_n(),pos.func_177956_o(),pos.func_177952_p());
        return true;
    }

    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos from)
    {
        TileBreaker breaker= (TileBreaker) worldIn.func_175625_s(pos);
        boolean poweredByholder = false;
        // Visits each facing in turn. Every adjacent TileHybridHolder copies its isPowered into
        // the tile and the state and sends its own packet, so with two holders the one visited
        // last decides the final value.
        for (EnumFacing facing : EnumFacing.field_82609_l) {
            BlockPos sidepos = pos.func_177971_a(facing.func_176730_m());
            TileEntity sideentity = worldIn.func_175625_s(sidepos);
            if(sideentity instanceof TileHybridHolder) {
                TileHybridHolder hybridHolder = (TileHybridHolder) sideentity;
                breaker.on = hybridHolder.isPowered;
                worldIn.func_180501_a(pos, state.func_177226_a(on,hybridHolder.isPowered), 2);
                // Clients within 32 blocks in the same dimension receive the new on value through
                // a BreakerStateChange.
                NetworkRegistry.TargetPoint targetPoint=new NetworkRegistry.TargetPoint(worldIn.field_73011_w.getDimension(),pos.func_177958_n(),pos.func_177956_o(),pos.func_177952_p(),32);
                FT.SIMPLENETWORKWRAPPER.sendToAllAround(new BreakerStateChange(pos,hybridHolder.isPowered),targetPoint);
                poweredByholder = true;
            }
        }
        // Only when no holder is adjacent does the world check at pos decide the on flag; both
        // outcomes update the tile, the state and clients in the same way.
        if(!poweredByholder) {
            if (worldIn.func_175640_z(pos)) {
                breaker.on = true;
                worldIn.func_180501_a(pos, state.func_177226_a(on, true), 2);
                NetworkRegistry.TargetPoint targetPoint = new NetworkRegistry.TargetPoint(worldIn.field_73011_w.getDimension(), pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 32);
                FT.SIMPLENETWORKWRAPPER.sendToAllAround(new BreakerStateChange(pos, breaker.on), targetPoint);
            } else {
                breaker.on = false;
                worldIn.func_180501_a(pos, state.func_177226_a(on, false), 2);
                NetworkRegistry.TargetPoint targetPoint = new NetworkRegistry.TargetPoint(worldIn.field_73011_w.getDimension(), pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 32);
                FT.SIMPLENETWORKWRAPPER.sendToAllAround(new BreakerStateChange(pos, breaker.on), targetPoint);
            }
        }
    }

    @Override
    public void func_190948_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag advanced){
        NBTTagCompound n=stack.func_77978_p();
        // A stack with no compound gets no lines at all.
        if(n!=null){
            boolean blockaction=n.func_74767_n("Block action");
            // Block action false reads as Destroy and true as Harvest; the same flag decides which
            // list is shown below.
            if(!blockaction)
                tooltip.add("Action: Destroy");
            else
                tooltip.add("Action: Harvest");
            boolean mode=n.func_74767_n("mode");
            // The mode flag picks the number shown: true shows range, false shows distance.
            if(mode){
                tooltip.add("Mode: ranged");
                tooltip.add("Range="+n.func_74765_d("range"));
            }
            else {
                tooltip.add("Mode: point");
                tooltip.add("Distance="+n.func_74765_d("distance"));
            }

            int setsize=n.func_74762_e("Exclusion quantity");
            // Exclusions and the filter mode are listed only in Harvest mode and only when at
            // least one exclusion was stored; filter true shows destroy and false shows skip.
            if(setsize>0 && blockaction) {
                boolean filterMode = n.func_74767_n("Filter mode");
                if (filterMode)
                    tooltip.add("Filter mode: destroy");
                else tooltip.add("Filter mode: skip");
                tooltip.add("Exclusions:");
                for (int e = 0; e < setsize; e++) {
                    String exc = n.func_74779_i("Excluded" + e);
                    tooltip.add("  " + exc);
                }
            }
            byte targetCount=n.func_74771_c("Destroyables quantity");
            // Targets are listed only in Destroy mode, read with the same Target_ keys written on
            // break.
            if(targetCount>0 && !blockaction){
                tooltip.add("Targets:");
                for(byte b=0;b<targetCount;b++)
                    tooltip.add("   "+n.func_74779_i("Target_"+b));
            }
        }
    }
}
