/*
 * Checks its enabled side inputs on each evaluation and acts only when the result differs from the
 * POWERED state. Going on sets emitting_signal and schedules a tick 2 ticks later, and that tick
 * clears the flag and notifies neighbours; going off only updates POWERED. The pulse therefore
 * ends on that tick whatever the input does. Output is 15 on the face opposite DIRECTION while
 * emitting_signal holds, and the state packs the facing into three metadata bits and POWERED into
 * the fourth.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.tiles.TileLogicGate;
import tornetro.finestuff.tiles.TilePulser;
import tornetro.satako.Tools;

import java.util.ArrayList;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Turns the rising edge of its enabled side inputs into a 2-tick pulse on the output face, however
 * long the input stays on. POWERED remembers whether the inputs were on at the last check.
 */
public class BlockPulseFormer extends BlockLogicGate {

	static final PropertyBool POWERED = PropertyBool.func_177716_a("powered");

	public BlockPulseFormer() {
		super();
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(POWERED, false));
	}

	@Override
	boolean checkInputs(World world, BlockPos pos) {
		TileLogicGate pulser = (TileLogicGate) world.func_175625_s(pos);
		IBlockState state = world.func_180495_p(pos);
		ArrayList<EnumFacing> otherDirections = Tools.getSideDirections(state.func_177229_b(DIRECTION));
		boolean powered = false;
		for (EnumFacing otherDirection : otherDirections) {
			// One enabled, powered side is enough, unlike the AND gate, and the loop stops at the
			// first such side.
			if (pulser.enabledInputs.get(otherDirection)
					&& world.func_180495_p(pos.func_177972_a(otherDirection)).func_185911_a(world, pos.func_177972_a(otherDirection), otherDirection) > 0) {
				powered = true;
				break;
			}
		}
		if (powered != state.func_177229_b(POWERED)) {
			// Flag 2 sends the new state to clients without a block update to neighbours.
			world.func_180501_a(pos, state.func_177226_a(POWERED, powered), 2);
			if (powered) {
				pulser.emitting_signal = true;
				// For example, if the input rises at tick t, emitting_signal is set, and the tick
				// at t+2 clears it even if the input is still on.
				world.func_175684_a(pos, this, 2);
			}
		}
		// Returns the current flag, which can still be true from a pulse in progress after the
		// inputs have gone off.
		return pulser.emitting_signal;
	}

	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
		TileEntity tileEntity = worldIn.func_175625_s(pos);
		if (tileEntity instanceof TileLogicGate) {
			((TileLogicGate) tileEntity).emitting_signal = false;
			worldIn.func_175685_c(pos, this, false);
		}
	}

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		boolean handled = super.func_180639_a(worldIn, pos, state, playerIn, hand, facing, hitX, hitY, hitZ);
		if (!handled){
			TilePulser pulser = (TilePulser)worldIn.func_175625_s(pos);
			pulser.enabledInputs.put(facing,!pulser.enabledInputs.get(facing));
			checkInputs(worldIn,pos);
			worldIn.func_175685_c(pos,this,false);
		}
		return true;
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, DIRECTION, POWERED);
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// Bit 8 holds POWERED and the low three bits go to the parent's decoding; meta 9 gives
		// parent meta 1 with POWERED true.
		return super.func_176203_a(meta & 7).func_177226_a(POWERED, (meta & 8) > 0);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return super.func_176201_c(state) | (state.func_177229_b(POWERED) ? 8 : 0);
	}

	@Nullable
	@Override
	public TileEntity createTileEntity(World world, IBlockState state) {
		return new TilePulser();
	}

	@Override
	public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
		TilePulser pulser = (TilePulser)blockAccess.func_175625_s(pos);
		// 15 only on the face opposite DIRECTION and only during a pulse; 0 on every other face.
		return side == blockState.func_177229_b(DIRECTION).func_176734_d() && pulser.emitting_signal ? 15 : 0;
	}
}
