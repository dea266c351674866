/*
 * All state lives in the tile rather than the block state: checkInputs updates emitting_signal and
 * previousstate and marks the tile changed, and the power method reads emitting_signal for the
 * face opposite DIRECTION. A click on the face DIRECTION points to opens the range screen, and a
 * click on any other face flips that face's input and re-evaluates.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.FT;
import tornetro.finestuff.tiles.TileRandomizer;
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
 * Each time its enabled side inputs turn on, draws a random number below the tile's range; the
 * output is on while the inputs stay on if that number was 0 (a chance of 1 in range).
 * previousstate holds the inputs' state at the last check. Clicking the output face opens the
 * range screen (42).
 */
public class BlockRandomizer extends BlockLogicGate {
	@Override
	boolean checkInputs(World world, BlockPos pos) {
		TileRandomizer randomizer = (TileRandomizer) world.func_175625_s(pos);
		EnumFacing facing = world.func_180495_p(pos).func_177229_b(DIRECTION);
		ArrayList<EnumFacing> otherDirections = Tools.getSideDirections(facing);
		boolean powered = false;
		for (EnumFacing otherDirection : otherDirections) {
			if (randomizer.enabledInputs.get(otherDirection)
					&& world.func_180495_p(pos.func_177972_a(otherDirection)).func_185911_a(world, pos.func_177972_a(otherDirection), otherDirection) > 0) {
				powered = true;
				break;
			}
		}
		// A check that finds the inputs off clears the output at once.
		if (!powered) {
			randomizer.emitting_signal = false;
		} else if (!randomizer.previousstate) {
			// A range of 1 or less turns the output on without calling nextInt, which cannot take
			// 0 or less; with range 4 the output is on when nextInt(4) returns 0, one time in
			// four.
			randomizer.emitting_signal = randomizer.range <= 1 || world.field_73012_v.nextInt(randomizer.range) == 0;
		}
		// Stored after the draw, so a later check while the inputs are still on sees true and
		// keeps the earlier result instead of drawing again.
		randomizer.previousstate = powered;
		// Marks the tile changed so previousstate and emitting_signal are saved.
		randomizer.func_70296_d();
		return randomizer.emitting_signal;
	}

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		boolean handled = super.func_180639_a(worldIn, pos, state, playerIn, hand, facing, hitX, hitY, hitZ);
		if (!handled){
			// Only the face equal to DIRECTION opens the screen; every other face is treated as an
			// input toggle.
			if (state.func_177229_b(DIRECTION) == facing) {
				Tools.openClientGui(worldIn, playerIn, 42, pos, FT.instance);
			} else {
				TileRandomizer randomizer = (TileRandomizer)worldIn.func_175625_s(pos);
				randomizer.enabledInputs.put(facing,!randomizer.enabledInputs.get(facing));
				checkInputs(worldIn,pos);
				// Neighbours are told after the new result is stored.
				worldIn.func_175685_c(pos,this,false);
			}
		}
		return true;
	}

	@Nullable
	@Override
	public TileEntity createTileEntity(World world, IBlockState state) {
		return new TileRandomizer();
	}

	@Override
	public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
		TileRandomizer randomizer = (TileRandomizer)blockAccess.func_175625_s(pos);
		// Gives 15 on that one face while emitting_signal is set, and 0 otherwise.
		return side == blockState.func_177229_b(DIRECTION).func_176734_d() && randomizer.emitting_signal ? 15 : 0;
	}
}
