/*
 * Evaluates the gate from the side neighbours of its facing, stores the result in the tile's
 * emitting_signal, and reports that flag as 15 on the face opposite DIRECTION. Clicking a face
 * flips that face's input, re-evaluates at once and notifies neighbours.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.tiles.TileANDGate;
import tornetro.finestuff.tiles.TileLogicGate;
import tornetro.satako.Tools;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Output is on when every enabled side input is powered, and at least one side is enabled.
 */
public class BlockANDGate extends BlockLogicGate {
	@Override
	boolean checkInputs(World world, BlockPos pos) {
		// Cast without a check: the tile at pos must be a TileLogicGate, and enabledInputs needs a
		// value for each side direction, since a missing entry fails when it is unboxed.
		TileLogicGate andGate = (TileLogicGate) world.func_175625_s(pos);
		EnumFacing facing = world.func_180495_p(pos).func_177229_b(DIRECTION);
		ArrayList<EnumFacing> otherDirections = Tools.getSideDirections(facing);
		boolean anyEnabled = false;
		for (EnumFacing otherDirection : otherDirections) {
			boolean sideenabled = andGate.enabledInputs.get(otherDirection);
			if (sideenabled){
				anyEnabled = true;
				IBlockState sideState = world.func_180495_p(pos.func_177972_a(otherDirection));
				// The first enabled side with no power ends the check as off, so the remaining
				// sides are not read.
				if (sideState.func_185911_a(world,pos.func_177972_a(otherDirection),otherDirection)<=0){
					andGate.emitting_signal = false;
					return false;
				}
			}
		}
		// Reached only when no enabled side was unpowered; with no side enabled anyEnabled stays
		// false, so the output is off rather than on by default.
		andGate.emitting_signal = anyEnabled;
		return anyEnabled;
	}

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		boolean handled = super.func_180639_a(worldIn, pos, state, playerIn, hand, facing, hitX, hitY, hitZ);
		if (!handled){
			TileANDGate tileANDGate = (TileANDGate)worldIn.func_175625_s(pos);
			// Flips whichever face was clicked; unlike checkInputs, this cast needs the tile to be
			// a TileANDGate.
			tileANDGate.enabledInputs.put(facing,!tileANDGate.enabledInputs.get(facing));
			checkInputs(worldIn,pos);
			// Neighbours are told after the flag is updated so they read the new output.
			worldIn.func_175685_c(pos,this,false);
		}
		return true;
	}

	@Nullable
	@Override
	public TileEntity createTileEntity(World world, IBlockState state) {
		return new TileANDGate();
	}

	@Override
	public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
		TileANDGate andGate = (TileANDGate)blockAccess.func_175625_s(pos);
		// Gives 15 only on that one face and only while emitting_signal is set, and 0 otherwise.
		return side == blockState.func_177229_b(DIRECTION).func_176734_d() && andGate.emitting_signal ? 15 : 0;
	}
}
