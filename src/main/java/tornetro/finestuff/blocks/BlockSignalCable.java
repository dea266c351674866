/*
 * A pipe-shaped cable block that switches a connected network of cables on or off as one unit. Its
 * state has six connection flags, recomputed from the neighbours whenever the state is resolved,
 * and a powered flag, which is the only part kept in metadata. On placement it powers itself if
 * Tools reports direct power. On a neighbour change it collects the whole network with
 * getCableStructure and powers it if any member touches a powered block. When removed, it checks
 * each adjacent cable's remaining network for outside power. Walks mark tiles with inNet to avoid
 * revisiting them. Propagation itself is done by TileSignalCable.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.tiles.TileSignalCable;
import tornetro.satako.BlockPipe;
import tornetro.satako.Pipe;
import tornetro.satako.Tools;

import java.util.HashSet;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

@Deprecated
public class BlockSignalCable extends BlockPipe implements Pipe{

	/**
	 * Assigned in func_180661_e, not at declaration, so they are null until that method runs.
	 * Anything reading them, including the constructor body, depends on that call having happened
	 * first.
	 */
	private static PropertyBool cableEast, cableWest, cableSouth, cableNorth, cableUp, cableDown;
	
	private static final String DOWN = "withdown";
	private static final String UP= "withup";
	private static final String EAST="witheast";
	private static final String WEST="withwest";
	private static final String SOUTH="withsouth";
	private static final String NORTH="withnorth";
	private static final String POWERED="powered";

	
	public static PropertyBool powered;
	
	public BlockSignalCable() {
		// Default state: no connections and unpowered.
		this.func_180632_j(this.func_176194_O().func_177621_b().func_177226_a(cableEast, false).func_177226_a(cableWest, false).func_177226_a(cableSouth, false).func_177226_a(cableNorth, false).func_177226_a(cableDown, false).func_177226_a(cableUp, false).func_177226_a(powered,false));

	}
	
	@Override
	public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
		boolean isPowered = state.func_177229_b(BlockSignalCable.powered);
		boolean connectdown = (worldIn.func_180495_p(pos.func_177977_b()).func_177230_c()==this || worldIn.func_180495_p(pos.func_177977_b()).func_185897_m());
		boolean connectup = (worldIn.func_180495_p(pos.func_177984_a()).func_177230_c() == this || worldIn.func_180495_p(pos.func_177984_a()).func_185897_m());
		boolean connectwest = (worldIn.func_180495_p(pos.func_177976_e()).func_177230_c() == this || worldIn.func_180495_p(pos.func_177976_e()).func_185897_m());
		boolean connecteast =(worldIn.func_180495_p(pos.func_177974_f()).func_177230_c() == this || worldIn.func_180495_p(pos.func_177974_f()).func_185897_m());
		boolean connectsouth = (worldIn.func_180495_p(pos.func_177968_d()).func_177230_c() == this || worldIn.func_180495_p(pos.func_177968_d()).func_185897_m());
		boolean connectnorth =(worldIn.func_180495_p(pos.func_177978_c()).func_177230_c() == this || worldIn.func_180495_p(pos.func_177978_c()).func_185897_m());
        return state.func_177226_a(cableSouth, connectsouth).func_177226_a(cableDown, connectdown).func_177226_a(cableUp, connectup).func_177226_a(cableWest, connectwest).func_177226_a(cableEast, connecteast).func_177226_a(cableNorth, connectnorth).func_177226_a(powered,isPowered);
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
		// The incoming state may hold stale connection flags, so they are recomputed first. For
		// example, a cable with neighbours above and to the east gets STANDALONE combined with
		// UPBOX and EASTBOX via func_111270_a.
		IBlockState blockState = this.func_176221_a(state, source, pos);
		AxisAlignedBB ALONE = Pipe.STANDALONE;
		if(blockState.func_177229_b(cableUp)){
			ALONE = ALONE.func_111270_a(Pipe.UPBOX);
		}
		if(blockState.func_177229_b(cableDown)){
			ALONE = ALONE.func_111270_a(Pipe.DOWNBOX);
		}
		if(blockState.func_177229_b(cableNorth)){
			ALONE = ALONE.func_111270_a(Pipe.NORTHBOX);
		}
		if(blockState.func_177229_b(cableSouth)){
			ALONE = ALONE.func_111270_a(Pipe.SOUTHBOX);
		}
		if(blockState.func_177229_b(cableWest)){
			ALONE = ALONE.func_111270_a(Pipe.WESTBOX);
		}
		if(blockState.func_177229_b(cableEast)){
			ALONE = ALONE.func_111270_a(Pipe.EASTBOX);
		}
		return ALONE;
	}
	
	@Override
	protected BlockStateContainer func_180661_e() {
		// Creates fresh instances each time it runs and overwrites the static fields that the
		// other methods read.
		powered= PropertyBool.func_177716_a(POWERED);
		cableDown=PropertyBool.func_177716_a(DOWN);
		cableEast = PropertyBool.func_177716_a(EAST);
		cableNorth= PropertyBool.func_177716_a(NORTH);
		cableSouth= PropertyBool.func_177716_a(SOUTH);
		cableUp = PropertyBool.func_177716_a(UP);
		cableWest= PropertyBool.func_177716_a(WEST);
		return new BlockStateContainer(this, cableDown, cableEast, cableNorth, cableSouth, cableUp, cableWest, powered);
	}
	
	
	@Override
	public boolean func_149744_f(IBlockState state) {
		return true;
	}
	
	
	
	@Override
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
		TileSignalCable cable = (TileSignalCable) worldIn.func_175625_s(pos);
		// A null result means no direct power. Otherwise the cable marks itself powered and
		// propagates across the full facing array.
		EnumFacing poweredfrom = Tools.isBlockDirectlyPowered(worldIn, pos);
		if(poweredfrom != null) {
			worldIn.func_175656_a(pos, state.func_177226_a(powered, true));
			cable.propagateSignal(EnumFacing.field_82609_l, true);
		}
	}
	
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
		TileSignalCable cable = (TileSignalCable) worldIn.func_175625_s(pos);
		if(cable!=null) {
			for(EnumFacing facing : EnumFacing.field_82609_l) {
				BlockPos sidepos = pos.func_177972_a(facing);
				TileEntity tileEntity = worldIn.func_175625_s(sidepos);
				IBlockState sideblockstate = worldIn.func_180495_p(sidepos);
				if(sideblockstate.func_177230_c() == this) {
					boolean poweroff = true;
					// Collects the network reached through this face, then resets this cable's own
					// visit mark.
					HashSet<BlockPos> set = cable.calculateGrid(new EnumFacing[]{facing}, new HashSet<>());
					cable.inNet = false;
					// The position being removed must not count as a source for what remains.
					set.remove(pos);
					// the remaining grid stays powered if any of its cables touches another powered block
					for(BlockPos blockPos : set) {
						for(EnumFacing sideFacing : EnumFacing.field_82609_l) {
							BlockPos side = blockPos.func_177972_a(sideFacing);
							IBlockState sidestate = worldIn.func_180495_p(side);
							Block sideblock = sidestate.func_177230_c();
							// Other cables and field_150488_af are skipped, so the network's own
							// output cannot keep it powered.
							if(sideblock != this && sideblock != Blocks.field_150488_af && sideblock.func_149744_f(sidestate)) {
								if(sideblock.func_180656_a(sidestate, worldIn, side, sideFacing) > 0) {
									poweroff = false;
									break;
								}
							}
						}
						if(!poweroff) {
							break;
						}
					}
					
					// Clears every visit mark so that later walks can pass through these cables
					// again.
					for(BlockPos next : set) {
						TileEntity nextTile = worldIn.func_175625_s(next);
						TileSignalCable signalCable = null;
						if(nextTile instanceof TileSignalCable) {
							signalCable = (TileSignalCable)nextTile;
						}
						if(signalCable!=null) {
							signalCable.inNet = false;
						}
					}
					cable.checked=false;
					if(poweroff) {
						// Turns off only the part reached through this face, and only when no
						// outside source was found.
						cable.propagateSignal(new EnumFacing[] {facing}, false);
					}
				}
			}
		}
		// Runs after the loop, which reads this position's tile entity.
		super.func_180663_b(worldIn, pos, state);
	}

	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn,
			BlockPos fromPos) {
		// Changes coming from another cable or from air are ignored, so cables switching each
		// other do not trigger another walk.
		if(blockIn != this && blockIn != Blocks.field_150350_a) {
			if(!worldIn.field_72995_K) {
				HashSet<BlockPos> cablePositions = getCableStructure(EnumFacing.values(), pos, worldIn, new HashSet<>());
				boolean turnOn = false;
				// power the network if any of its cables touches a powered normal block
				for(BlockPos cablePosition : cablePositions) {
					for(EnumFacing facing : EnumFacing.values()) {
						BlockPos sidepos = cablePosition.func_177972_a(facing);
						IBlockState sidestate = worldIn.func_180495_p(sidepos);
						Block sideblock = sidestate.func_177230_c();
						// Only non-cable neighbours other than field_150488_af whose state passes
						// func_185897_m can turn the network on, and only when the world reports
						// power above zero from that position.
						if(sideblock != this && sideblock != Blocks.field_150488_af && sidestate.func_185897_m()){
							if(worldIn.func_175651_c(sidepos, facing) > 0) {
								turnOn = true;
								break;
							}
						}
					}
					if(turnOn) {
						break;
					}
				}
				TileSignalCable signalCable = (TileSignalCable) worldIn.func_175625_s(pos);
				if(signalCable!=null) {
					// Sends the result across all six faces, switching the network either on or
					// off.
					signalCable.propagateSignal(EnumFacing.field_82609_l, turnOn);
				}
				return;
			}
		}else {
			return;
		}
	}
	
	/**
	 * Depth-first walk that adds `pos` and marks its tile with inNet. It recurses into each
	 * unmarked neighbouring cable across all six faces and only adds cables already marked. For a
	 * line A-B-C started at A: B is recursed into, B re-adds A, and C is recursed into. The set
	 * passed in is filled and returned, and its marks are left set.
	 */
	public HashSet<BlockPos> getCableStructure(EnumFacing[] checkedSides, BlockPos pos, World world, HashSet<BlockPos> positions) {
		positions.add(pos);
		TileSignalCable tileEntity = (TileSignalCable) world.func_175625_s(pos);
		if(tileEntity != null) {
			tileEntity.inNet = true;
			for(EnumFacing checkedSide : checkedSides) {
				BlockPos side = pos.func_177972_a(checkedSide);
				IBlockState next = world.func_180495_p(side);
				Block block = next.func_177230_c();
				if(block == this) {
					TileSignalCable tileSignalCable = (TileSignalCable) world.func_175625_s(side);
					if(tileSignalCable != null) {
						if(!tileSignalCable.inNet) {
							getCableStructure(EnumFacing.field_82609_l, side, world, positions);
						}else {
							positions.add(side);
						}
					}
				}
			}
		}
		return positions;
	}
	
	
	
	@Override
	public int func_176211_b(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
		IBlockState state = blockAccess.func_180495_p(pos.func_177972_a(side.func_176734_d()));
		// Strong power is given only when the block behind the queried side is field_150441_bU. It
		// then equals the weak output.
		if(state.func_177230_c() == Blocks.field_150441_bU) {
			return this.func_180656_a(blockState, blockAccess, pos, side);
		}else {
			return 0;
		}
	}
	
	@Override
	public int func_180656_a(IBlockState thisstate, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
		boolean isPowered = thisstate.func_177229_b(BlockSignalCable.powered);
		// 15 on every side while powered, otherwise 0.
		return isPowered ? 15 : 0;
	}
	
	@Override
	public boolean shouldCheckWeakPower(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
		return false;
	}
	
	
	
	@Override
	public int func_176201_c(IBlockState state) {
		boolean isPowered = state.func_177229_b(BlockSignalCable.powered);
		// Meta 1 means powered and 0 unpowered. Connection flags are not stored.
		return isPowered?1:0;
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
    {
        // Any value other than 1 decodes as unpowered.
        return this.func_176223_P().func_177226_a(powered, meta == 1);
    }

	
	@Override
	public boolean hasTileEntity(IBlockState state) {
		return true;
	}
	
	
	@Nullable
	@Override
	public TileEntity createTileEntity(World world, IBlockState state) {
		return new TileSignalCable();
	}

	
}
