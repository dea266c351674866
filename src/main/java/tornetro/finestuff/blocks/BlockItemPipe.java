/*
 * A pipe block that keeps a TileItemPipe at every position and works out its six connection flags
 * from neighbouring tile entities that expose the item-handler capability. Only HAS_FILTER is kept
 * in metadata. func_176221_a rebuilds the connection flags from the world each time it runs, so
 * they are never stored. Player interaction either opens the item-pipe GUI or spills the tile's
 * pipedItems into the world. func_180663_b spills them the same way before handing over to the
 * superclass.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.FT;
import tornetro.finestuff.FTGUIHandler;
import tornetro.finestuff.PipedItem;
import tornetro.finestuff.itemhandlers.PipeItemHandler;
import tornetro.finestuff.tiles.TileItemPipe;
import tornetro.satako.BlockPipe;
import tornetro.satako.Tools;

import java.util.HashSet;

import javax.annotation.Nullable;

import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;

public class BlockItemPipe extends BlockPipe {
    /**
     * Six per-direction connection flags, set only by func_176221_a; func_176201_c ignores them,
     * so they do not survive the metadata round trip.
     */
    public static PropertyBool CONNECT_UP = PropertyBool.func_177716_a("with_up");
    public static PropertyBool CONNECT_DOWN = PropertyBool.func_177716_a("with_down");
    public static PropertyBool CONNECT_EAST = PropertyBool.func_177716_a("with_east");
    public static PropertyBool CONNECT_WEST = PropertyBool.func_177716_a("with_west");
    public static PropertyBool CONNECT_SOUTH = PropertyBool.func_177716_a("with_south");
    public static PropertyBool CONNECT_NORTH = PropertyBool.func_177716_a("with_north");
    /**
     * The one flag held in metadata: true maps to 1 and false to 0.
     */
    public static PropertyBool HAS_FILTER = PropertyBool.func_177716_a("has_filter");

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        // Unless the held stack passes func_190926_b or the player holds FT.fineTool, the
        // interaction is refused with false.
        if (!playerIn.func_184614_ca().func_190926_b() && !Tools.isHoldingItem(FT.fineTool,playerIn))
            return false;
        if (playerIn.func_70093_af()) {
            // Sneaking empties the pipe, dropping its items on the server
            TileItemPipe itemPipe = (TileItemPipe)worldIn.func_175625_s(pos);
            if (!worldIn.field_72995_K)
                itemPipe.pipedItems.forEach(pipedItem -> Tools.spawnItemInWorld(pipedItem.getContent(),worldIn,pos));
            // The list is cleared on both sides, so the client copy empties too even though only
            // the server spawns the drops.
            itemPipe.pipedItems.clear();
            return true;
        }
        // Otherwise the ITEM_PIPE GUI opens at this block's coordinates and the interaction counts
        // as handled.
        playerIn.openGui(FT.instance,FTGUIHandler.ITEM_PIPE,worldIn,pos.func_177958_n(),pos.func_177956_o(),pos.func_177952_p());
        return true;
    }

    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
        TileItemPipe tileItemPipe = (TileItemPipe)worldIn.func_175625_s(pos);
        // Items are gathered into a separate set and removed after the loop, so the collection is
        // not changed while forEach is still walking it.
        HashSet<PipedItem> toRemove = new HashSet<>(tileItemPipe.pipedItems.size());
        tileItemPipe.pipedItems.forEach(pipedItem -> {
            Tools.spawnItemInWorld(pipedItem.getContent(),worldIn,pos);
            toRemove.add(pipedItem);
        });
        tileItemPipe.pipedItems.removeAll(toRemove);
        // The pipe is emptied before the superclass runs.
        super.func_180663_b(worldIn, pos, state);
    }

    @Override
    public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos){
        // Each flag passes the facing of the other side, e.g. up passes DOWN. shouldConnect
        // offsets the position by side.func_176734_d() to find the neighbour and queries it with
        // the passed side.
        boolean up = shouldConnect(worldIn,pos,EnumFacing.DOWN);
        boolean down = shouldConnect(worldIn,pos,EnumFacing.UP);
        boolean east = shouldConnect(worldIn,pos,EnumFacing.WEST);
        boolean west = shouldConnect(worldIn,pos,EnumFacing.EAST);
        boolean south = shouldConnect(worldIn,pos,EnumFacing.NORTH);
        boolean north = shouldConnect(worldIn,pos,EnumFacing.SOUTH);

        return state.func_177226_a(CONNECT_DOWN,down).func_177226_a(CONNECT_EAST,east).func_177226_a(CONNECT_NORTH,north).func_177226_a(CONNECT_SOUTH,south).func_177226_a(CONNECT_UP,up).func_177226_a(CONNECT_WEST,west);
    }

    /**
     * Returns true when the neighbour at blockPos offset by side.func_176734_d() has a tile entity
     * exposing the item-handler capability on side; a missing tile entity gives false.
     */
    private boolean shouldConnect(IBlockAccess blockAccess, BlockPos blockPos, EnumFacing side){
        TileEntity sidetile = blockAccess.func_175625_s(blockPos.func_177972_a(side.func_176734_d()));
        TileEntity thisEntity = blockAccess.func_175625_s(blockPos);
        // A handler whose to matches the neighbour's direction confirms the connection; otherwise
        // the capability check below decides.
        if (sidetile!=null && sidetile.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY,side) && thisEntity instanceof TileItemPipe){
            TileItemPipe thispipe = (TileItemPipe)thisEntity;
            for (PipeItemHandler pipeItemHandler : thispipe.pipeItemHandlers) {
                if (pipeItemHandler.to == side.func_176734_d())
                    return true;
            }
        }
        if (sidetile!=null)
            return sidetile.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY,side);
        else
            return false;
    }

    @Override
    public int func_176201_c(IBlockState state)
    {
        return state.func_177229_b(HAS_FILTER) ? 1 : 0;
    }

    public IBlockState func_176203_a(int meta)
    {
        // Any meta other than 1, such as 0 or 5, yields HAS_FILTER false.
        return meta==1 ?  this.func_176223_P().func_177226_a(HAS_FILTER, true):  this.func_176223_P().func_177226_a(HAS_FILTER, false);
    }

    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT_MIPPED;
    }

    public boolean isSideSolid(IBlockState base_state, IBlockAccess world, BlockPos pos, EnumFacing side)
    {
        // No face counts as solid, whatever the connection flags say.
        return false;
    }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        // Returns the same STANDALONE box whatever the connection flags are.
        return STANDALONE;
    }

    protected BlockStateContainer func_180661_e() {
        // All seven properties must be listed here, because func_176221_a and func_176203_a set
        // each of them on states from this container.
        return new BlockStateContainer(this,CONNECT_DOWN,CONNECT_EAST,CONNECT_NORTH,CONNECT_SOUTH,CONNECT_UP,CONNECT_WEST,HAS_FILTER);
    }

    @Override
    public boolean hasTileEntity(IBlockState state)
    {
        // The casts to TileItemPipe in the methods above depend on this tile entity being present.
        return true;
    }

    @Override
    @Nullable
    public TileEntity createTileEntity(World world, IBlockState state)
    {
        return new TileItemPipe();
    }

}
