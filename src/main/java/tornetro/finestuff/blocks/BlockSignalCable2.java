/*
 * A six-way cable block whose joined cables act as one network that is either fully powered or
 * fully unpowered. The connection flags and the box shape are worked out from the neighbouring
 * blocks each time, so the stored state keeps only the powered flag. When an outside neighbour
 * changes, a one-tick update is scheduled. The tick handler then collects every cable reachable
 * from this one with a recursive flood fill and sets the powered flag on all of them together.
 * Breaking a cable schedules updates on its six neighbouring positions so the cables left behind
 * re-evaluate.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.FTTools;
import tornetro.satako.BlockPipe;
import tornetro.satako.Pipe;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.apache.commons.lang3.ArrayUtils;

public class BlockSignalCable2 extends BlockPipe implements Pipe
{
    private static PropertyBool CONNECT_WEST;
    private static PropertyBool CONNECT_EAST;
    private static PropertyBool CONNECT_SOUTH;
    private static PropertyBool CONNECT_NORTH;
    private static PropertyBool CONNECT_UP;
    private static PropertyBool CONNECT_DOWN;
    private static PropertyBool POWERED;

    /**
     * Names under which each property appears in the block state; each must be unique within this
     * block.
     */
    private static final String DOWN = "withdown";
    private static final String UP = "withup";
    private static final String EAST = "witheast";
    private static final String WEST = "withwest";
    private static final String SOUTH = "withsouth";
    private static final String NORTH = "withnorth";
    private static final String IS_POWERED = "powered";

    public BlockSignalCable2()
    {
        super();
        // Every flag starts false; the connection flags are always recomputed from neighbours, so
        // only the powered default matters for storage.
        this.func_180632_j(this.func_176194_O().func_177621_b().func_177226_a(CONNECT_DOWN, false)
            .func_177226_a(CONNECT_EAST, false).func_177226_a(CONNECT_NORTH, false)
            .func_177226_a(CONNECT_SOUTH, false).func_177226_a(CONNECT_WEST, false)
            .func_177226_a(POWERED, false).func_177226_a(CONNECT_UP, false));
    }

    @Override
    public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos)
    {
        // Powered is the only stored value and is carried over unchanged, while the six connection
        // flags below are derived fresh on every call.
        boolean powered = state.func_177229_b(POWERED);

        // A side connects when the neighbour is another block of this same type, or when its state
        // passes the check called on it; each line reads the same neighbour position twice.
        boolean connectUp = worldIn.func_180495_p(pos.func_177984_a()).func_177230_c() == this || worldIn.func_180495_p(pos.func_177984_a()).func_185897_m();
        boolean connectDown = worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() == this || worldIn.func_180495_p(pos.func_177977_b()).func_185897_m();
        boolean connectSouth = worldIn.func_180495_p(pos.func_177968_d()).func_177230_c() == this || worldIn.func_180495_p(pos.func_177968_d()).func_185897_m();
        boolean connectNorth = worldIn.func_180495_p(pos.func_177978_c()).func_177230_c() == this || worldIn.func_180495_p(pos.func_177978_c()).func_185897_m();
        boolean connectEast = worldIn.func_180495_p(pos.func_177974_f()).func_177230_c() == this || worldIn.func_180495_p(pos.func_177974_f()).func_185897_m();
        boolean connectWest = worldIn.func_180495_p(pos.func_177976_e()).func_177230_c() == this || worldIn.func_180495_p(pos.func_177976_e()).func_185897_m();

        return state.func_177226_a(POWERED, powered)
            .func_177226_a(CONNECT_UP, connectUp)
            .func_177226_a(CONNECT_DOWN, connectDown)
            .func_177226_a(CONNECT_SOUTH, connectSouth)
            .func_177226_a(CONNECT_NORTH, connectNorth)
            .func_177226_a(CONNECT_EAST, connectEast)
            .func_177226_a(CONNECT_WEST, connectWest);
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        // Starts from the core box and, for each connected side, extends BOX to also cover that
        // side's arm box. For example, connections west and up give a box covering the core, the
        // west arm and the up arm.
        IBlockState actualstate = this.func_176221_a(state, source, pos);
        AxisAlignedBB BOX = STANDALONE;
        if (actualstate.func_177229_b(CONNECT_WEST))
        {
            BOX = BOX.func_111270_a(WESTBOX);
        }
        if (actualstate.func_177229_b(CONNECT_EAST))
        {
            BOX = BOX.func_111270_a(EASTBOX);
        }
        if (actualstate.func_177229_b(CONNECT_NORTH))
        {
            BOX = BOX.func_111270_a(NORTHBOX);
        }
        if (actualstate.func_177229_b(CONNECT_SOUTH))
        {
            BOX = BOX.func_111270_a(SOUTHBOX);
        }
        if (actualstate.func_177229_b(CONNECT_UP))
        {
            BOX = BOX.func_111270_a(UPBOX);
        }
        if (actualstate.func_177229_b(CONNECT_DOWN))
        {
            BOX = BOX.func_111270_a(DOWNBOX);
        }
        return BOX;
    }

    @Override
    protected BlockStateContainer func_180661_e()
    {
        // Creates fresh property objects on every call and stores them in the static fields, so
        // later code sees the most recent set.
        POWERED = PropertyBool.func_177716_a(IS_POWERED);
        CONNECT_EAST = PropertyBool.func_177716_a(EAST);
        CONNECT_DOWN = PropertyBool.func_177716_a(DOWN);
        CONNECT_NORTH = PropertyBool.func_177716_a(NORTH);
        CONNECT_SOUTH = PropertyBool.func_177716_a(SOUTH);
        CONNECT_UP = PropertyBool.func_177716_a(UP);
        CONNECT_WEST = PropertyBool.func_177716_a(WEST);
        return new BlockStateContainer(this, new IProperty[]{POWERED, CONNECT_DOWN, CONNECT_UP, CONNECT_SOUTH, CONNECT_NORTH, CONNECT_EAST, CONNECT_WEST});
    }

    @Override
    public boolean func_149744_f(IBlockState state)
    {
        return true;
    }

    @Override
    public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
    {
        // Full strength 15 on every face while powered, 0 otherwise.
        return (blockState.func_177229_b(POWERED)) ? 15 : 0;
    }

    @Override
    public int func_176211_b(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
    {
        // Strong output is given only toward one specific vanilla block found at the position
        // derived from side; that block gets the same 15 or 0 as above, and every other block gets
        // 0.
        IBlockState state = blockAccess.func_180495_p(pos.func_177972_a(side.func_176734_d()));
        if (state.func_177230_c() == Blocks.field_150441_bU)
        {
            return this.func_180656_a(blockState, blockAccess, pos, side);
        }
        return 0;
    }

    @Override
    public boolean shouldCheckWeakPower(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
    {
        return false;
    }

    @Override
    public int func_176201_c(IBlockState state)
    {
        // Metadata holds only the powered flag: 1 when powered, 0 otherwise. Connections need no
        // storage because they are derived.
        return (state.func_177229_b(POWERED)) ? 1 : 0;
    }

    @Override
    public IBlockState func_176203_a(int meta)
    {
        // Inverse of the encoder above: only meta 1 decodes as powered, and any other value
        // decodes as unpowered.
        return this.func_176223_P().func_177226_a(POWERED, meta == 1);
    }

    @Override
    public int func_149738_a(World worldIn)
    {
        return 0;
    }

    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
    {
        // Schedules a re-check one tick later only when field_72995_K is false. It also requires
        // the changed neighbour to be neither another cable nor one of the two named vanilla
        // blocks, so changes among cables themselves never trigger it.
        if (blockIn != this && blockIn != Blocks.field_150350_a && blockIn != Blocks.field_150488_af && (!worldIn.field_72995_K))
        {
            worldIn.func_175684_a(pos, this, 1);
        }
    }

    @Override
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
        // Seeds the flood fill with all six directions and an empty set; the result includes this
        // cable itself.
        HashSet<BlockPos> cables = getCableStructure(EnumFacing.field_82609_l, pos, worldIn, new HashSet<BlockPos>());
        boolean turnOn = false;
        BlockPos cable;
        Iterator<BlockPos> it;
        EnumFacing source;
        // First pass: the network turns on if any cable is powered from a side whose neighbouring
        // block is not a cable.
        for(it = cables.iterator(); it.hasNext();)
        {
            cable = it.next();
            source = FTTools.getIncomingPower(worldIn, cable, this);
            if(source != null && worldIn.func_180495_p(cable.func_177972_a(source)).func_177230_c() != this)
            {
                turnOn = true;
                break;
            }
        }
        // The network is switched off when no piece takes power from a source outside it; power
        // between cables is left out here too, so it cannot hold the network on.
        if(!turnOn)
        {
            // Runs only when no outside source was found. The network is cleared only if no cable
            // reports any incoming power at all; otherwise every state is left as it is.
            boolean poweroff = true;
            for(it = cables.iterator(); it.hasNext();)
            {
                cable = it.next();
                source = FTTools.getIncomingPower(worldIn, cable, this);
                if(source != null)
                {
                    poweroff = false;
                    break;
                }
            }
            if(poweroff)
            {
                for(it = cables.iterator(); it.hasNext();)
                {
                    cable = it.next();
                    // Re-reads each cable's current state and changes only its powered flag; the
                    // connection flags stay derived.
                    worldIn.func_175656_a(cable, worldIn.func_180495_p(cable).func_177226_a(POWERED, false));
                }
            }
            return;
        }
        // Reached only after an outside source was found: powers every cable in the set, including
        // those already powered.
        for(it = cables.iterator(); it.hasNext();)
        {
            cable = it.next();
            worldIn.func_175656_a(cable, worldIn.func_180495_p(cable).func_177226_a(POWERED, true));
        }
    }

    @Override
    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
    {
        // On placement, a check is scheduled only if this position already receives power; the
        // tick then decides for the whole network.
        EnumFacing source = FTTools.getIncomingPower(worldIn, pos);
        if(source != null)
        {
            worldIn.func_175684_a(pos, this, 1);
        }
    }

    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {
        // Schedules a one-tick check at all six neighbouring positions, so the remaining cables,
        // which may now form separate networks, recompute their power.
        for(EnumFacing value:EnumFacing.values())
        {
            worldIn.func_175684_a(pos.func_177972_a(value), this, 1);
        }
    }
    
    /**
     * Depth-first flood fill that adds pos, then recurses into each adjacent cable not yet in
     * positions. One set is shared across all calls, so each cable is expanded once. Each
     * recursive call gets the full direction array minus the entry derived from the side just
     * crossed, so it does not look straight back at the caller.
     */
    private HashSet<BlockPos> getCableStructure(EnumFacing[] checkedSides, BlockPos pos, World world, HashSet<BlockPos> positions)
    {
        positions.add(pos);
        
        for(int i = 0; i < checkedSides.length; i++)
        {
            EnumFacing checkedSide = checkedSides[i];
            BlockPos side = pos.func_177972_a(checkedSide);
            IBlockState next = world.func_180495_p(side);
            Block block = next.func_177230_c();
            if (block == this)
            {
                if (!positions.contains(side))
                {
                    getCableStructure(ArrayUtils.removeElement(EnumFacing.field_82609_l, checkedSide.func_176734_d()), side, world, positions);
                } else
                {
                    // Re-adding a cable that was already visited leaves the set unchanged; because
                    // this branch does not recurse, loops of cable do not cause endless recursion.
                    positions.add(side);
                }
            }
        }
        
        return positions;
    }
}
