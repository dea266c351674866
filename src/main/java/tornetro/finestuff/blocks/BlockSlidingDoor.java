/*
 * A two-block-tall sliding door driven by redstone. Placing it also puts the upper half above the
 * lower one, and breaking either half removes the other. Facing and half are packed into metadata
 * 0 to 7. Gaining power starts the tile's opening run and losing it starts the closing run, and
 * block events sent to both halves carry the progress value. The box is a thin slab shifted by
 * progress out of 32, and mob pathing reads that box to decide whether the door counts as open.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.basics.BlockTurnable;
import tornetro.finestuff.tiles.TileSlidingDoor;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDoor;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockSlidingDoor extends BlockTurnable
{ 
    public BlockSlidingDoor()
    {
        super();
        // The default half is LOWER; the facing comes from the parent's default state.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(DOOR_HALF, BlockDoor.EnumDoorHalf.LOWER));
    }
    
    /**
     * Reuses the vanilla door's half property, so its only values are UPPER and LOWER.
     */
    public static final PropertyEnum<BlockDoor.EnumDoorHalf> DOOR_HALF = BlockDoor.field_176523_O;
    /**
     * Slabs 2/16 thick, centred in the block (0.5625 - 0.4375 = 0.125). The X box spans the full X
     * width, and the Z box spans the full Z depth.
     */
    private static final AxisAlignedBB STATIC_X_BOX = new AxisAlignedBB(0, 0, 0.4375, 1, 1, 0.5625);
    private static final AxisAlignedBB STATIC_Z_BOX = new AxisAlignedBB(0.4375, 0, 0, 0.5625, 1, 1);
    
    @Override
    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, HORIZONTAL, DOOR_HALF);
    }
    
    @Override
    public IBlockState func_176203_a(int meta)
    {
        IBlockState defaultState = this.func_176223_P();
        // Round trip with the encoder below: for example, meta 6 decodes to LOWER facing NORTH,
        // which encodes back to 6.
        switch(meta) {
            //0-3 is the upper half, 4-7 is the lower half
            //anything else falls back to the parent
            case 0: return defaultState.func_177226_a(DOOR_HALF, BlockDoor.EnumDoorHalf.UPPER).func_177226_a(HORIZONTAL, EnumFacing.EAST);
            case 1: return defaultState.func_177226_a(DOOR_HALF, BlockDoor.EnumDoorHalf.UPPER).func_177226_a(HORIZONTAL, EnumFacing.WEST);
            case 2: return defaultState.func_177226_a(DOOR_HALF, BlockDoor.EnumDoorHalf.UPPER).func_177226_a(HORIZONTAL, EnumFacing.NORTH);
            case 3: return defaultState.func_177226_a(DOOR_HALF, BlockDoor.EnumDoorHalf.UPPER).func_177226_a(HORIZONTAL, EnumFacing.SOUTH);
            case 4: return defaultState.func_177226_a(DOOR_HALF, BlockDoor.EnumDoorHalf.LOWER).func_177226_a(HORIZONTAL, EnumFacing.EAST);
            case 5: return defaultState.func_177226_a(DOOR_HALF, BlockDoor.EnumDoorHalf.LOWER).func_177226_a(HORIZONTAL, EnumFacing.WEST);
            case 6: return defaultState.func_177226_a(DOOR_HALF, BlockDoor.EnumDoorHalf.LOWER).func_177226_a(HORIZONTAL, EnumFacing.NORTH);
            case 7: return defaultState.func_177226_a(DOOR_HALF, BlockDoor.EnumDoorHalf.LOWER).func_177226_a(HORIZONTAL, EnumFacing.SOUTH);
            default: return super.func_176203_a(meta);
        }
    }

    @Override
    public int func_176201_c(IBlockState state)
    {
        EnumFacing dir = state.func_177229_b(HORIZONTAL);
        BlockDoor.EnumDoorHalf doorHalf = state.func_177229_b(DOOR_HALF);
        if(doorHalf == BlockDoor.EnumDoorHalf.UPPER)
        {
            switch (dir) {
                case EAST: return 0;
                case WEST: return 1;
                case NORTH: return 2;
                case SOUTH: return 3;
                default: break;
            }
        }
        else
        {
            switch (dir) {
                case EAST: return 4;
                case WEST: return 5;
                case NORTH: return 6;
                case SOUTH: return 7;
                default: break;
            }
        }
        // Reached only when the facing matched none of the four cases; the parent's encoding is
        // used then.
        return super.func_176201_c(state);
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TileSlidingDoor();
    }

    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
        // The tile entity is cast and then used without a null check, so this position must hold a
        // TileSlidingDoor when a neighbour changes.
        TileSlidingDoor slidingDoor = (TileSlidingDoor) worldIn.func_175625_s(pos);
        BlockDoor.EnumDoorHalf doorHalf = state.func_177229_b(DOOR_HALF);
        if(worldIn.func_175640_z(pos)) {
            // Acts only if the door is not already opening. Opening resumes from closingProgress,
            // so a door stopped mid-close picks up from that point. Event id 0 with that progress
            // goes to this half and to its partner above or below; the partner's tile is reached
            // only through that event.
            if (!slidingDoor.opening) {
                slidingDoor.opening = true;
                slidingDoor.closing = false;
                slidingDoor.openingProgress = slidingDoor.closingProgress;
                slidingDoor.underPower = true;
                worldIn.func_175641_c(pos, this, 0, slidingDoor.openingProgress);
                if (doorHalf == BlockDoor.EnumDoorHalf.LOWER) {
                    worldIn.func_175641_c(pos.func_177984_a(), this, 0, slidingDoor.openingProgress);
                } else {
                    worldIn.func_175641_c(pos.func_177977_b(), this, 0, slidingDoor.openingProgress);
                }
            }
        } else {
            // Acts only if this tile recorded power; it mirrors the opening branch, copying
            // openingProgress into closingProgress and sending event id 1 to both halves.
            if(slidingDoor.underPower) {
                slidingDoor.opening = false;
                slidingDoor.closing = true;
                slidingDoor.underPower = false;
                slidingDoor.closingProgress = slidingDoor.openingProgress;
                worldIn.func_175641_c(pos, this, 1, slidingDoor.closingProgress);
                if (doorHalf == BlockDoor.EnumDoorHalf.LOWER) {
                    worldIn.func_175641_c(pos.func_177984_a(), this, 1, slidingDoor.closingProgress);
                } else {
                    worldIn.func_175641_c(pos.func_177977_b(), this, 1, slidingDoor.closingProgress);
                }
            }
        }
    }

    @Override
    public void func_176208_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player) {
        // Removes the other half: the block below when this is the upper half, otherwise the block
        // above.
        if(state.func_177229_b(DOOR_HALF) == BlockDoor.EnumDoorHalf.UPPER) {
            worldIn.func_175698_g(pos.func_177977_b());
        } else {
            worldIn.func_175698_g(pos.func_177984_a());
        }

    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        TileSlidingDoor slidingDoor = (TileSlidingDoor) source.func_175625_s(pos);
        // With no tile entity, or when neither opening nor closing is set, the inherited
        // field_185505_j box is returned instead.
        if(slidingDoor != null) {
            //Opening and closing progress go up to 32
            byte opentime = slidingDoor.openingProgress;
            byte closetime = slidingDoor.closingProgress;
            EnumFacing orientation = state.func_177229_b(HORIZONTAL);
            if(slidingDoor.opening) {
                switch (orientation) {
                    // Shifts the slab along its own length by 1 - progress/32. For example, at
                    // progress 8 EAST moves it +0.75 on Z, WEST -0.75 on Z, NORTH +0.75 on X and
                    // SOUTH -0.75 on X; at progress 32 every offset is 0.
                    case EAST: return STATIC_Z_BOX.func_72317_d(0, 0, 1 - opentime / 32D);
                    case WEST: return STATIC_Z_BOX.func_72317_d(0, 0, opentime/32D - 1);
                    case NORTH: return STATIC_X_BOX.func_72317_d(-(opentime/32D - 1), 0, 0);
                    case SOUTH: return STATIC_X_BOX.func_72317_d(opentime/32D - 1, 0, 0);
                    default: break;
                }
            }
            // Same offsets using closingProgress; when both flags are set, the opening branch
            // above returns first.
            if(slidingDoor.closing) {
                switch (orientation) {
                    case EAST: return STATIC_Z_BOX.func_72317_d(0, 0, 1 - closetime / 32D);
                    case WEST: return STATIC_Z_BOX.func_72317_d(0, 0, closetime / 32D - 1);
                    case NORTH: return STATIC_X_BOX.func_72317_d(-(closetime / 32D - 1), 0, 0);
                    case SOUTH: return STATIC_X_BOX.func_72317_d(closetime / 32D - 1, 0, 0);
                    default: break;
                }
            }
        }
        return field_185505_j;
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        // Drawn as an animated entity block, so the moving slab comes from a tile-entity renderer
        // rather than a static model.
        return EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        // Sets the position above to this same state with half UPPER, replacing whatever was
        // there.
        worldIn.func_175656_a(pos.func_177984_a(), state.func_177226_a(DOOR_HALF, BlockDoor.EnumDoorHalf.UPPER));
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    /**
     * Mobs see the door as open only while its box touches no edge of the block space; while the
     * slab reaches an edge, it counts as a closed iron door.
     */
    @Nullable
    @Override
    public PathNodeType getAiPathNodeType(IBlockState state, IBlockAccess world, BlockPos pos, @Nullable EntityLiving entity) {
        AxisAlignedBB axisAlignedBB = this.func_185496_a(state, world, pos);
        // Compares two upper bounds against 1 and two lower bounds against 0. The full-block
        // fallback meets all four, so a door that is neither opening nor closing always reads as a
        // closed iron door.
        return axisAlignedBB.field_72334_f != 1 && axisAlignedBB.field_72336_d != 1 && axisAlignedBB.field_72340_a != 0 && axisAlignedBB.field_72339_c != 0 ? PathNodeType.DOOR_OPEN : PathNodeType.DOOR_IRON_CLOSED;
    }
}
