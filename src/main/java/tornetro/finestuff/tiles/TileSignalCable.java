/*
 * Walks chains of adjacent TileSignalCable tiles by recursion, either collecting their positions
 * or setting the powered property on each. calculateGrid uses inNet and propagateSignal uses
 * checked to mark cables already visited, so a loop of cables is walked once. The update method
 * clears both marks every tick, so a new walk can visit each cable again on a later tick.
 * Recursion depth grows with the length of the chain.
 */
package tornetro.finestuff.tiles;

import tornetro.finestuff.blocks.BlockSignalCable;
import tornetro.satako.GeneralTileEntity;

import java.util.HashSet;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;

import org.apache.commons.lang3.ArrayUtils;

/**This is to be used for keeping track of all cables in a power grid.*/
@Deprecated
public class TileSignalCable extends GeneralTileEntity implements ITickable {

	/**
	 * Visit marks: without them the recursion would go back and forth between two neighbouring
	 * cables without end.
	 */
	public boolean checked, inNet;

	private final String CHECKED = "Switched";

	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		NBTTagCompound nbtTagCompound = super.func_189515_b(compound);
		nbtTagCompound.func_74757_a(CHECKED, this.checked);
		nbtTagCompound.func_74757_a("In a net", this.inNet);
		nbtTagCompound.func_74768_a("Times called", timesCalled);
		return nbtTagCompound;
	}
	
	public int timesCalled = 0;

	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		this.checked = compound.func_74767_n(CHECKED);
		this.inNet = compound.func_74767_n("In a net");
		this.timesCalled = compound.func_74762_e("Times called");
	}

	@Override
	public void func_73660_a() {
		// Clearing all marks each tick lets each tick start a fresh walk; a mark lasts no longer
		// than that cable's next update.
		this.checked = false;
		this.inNet = false;
		this.timesCalled = 0;
	}
	
	public HashSet<BlockPos> calculateGrid(EnumFacing[] checkdirections, HashSet<BlockPos> positions)
	{
		if (!this.inNet)
		{
			// Counts first visits only, since a repeat call skips this block.
			this.timesCalled++;
			this.inNet = true;
			positions.add(this.func_174877_v());
			
			for (EnumFacing direction : checkdirections)
			{
				BlockPos sidepos = this.func_174877_v().func_177972_a(direction);
				TileEntity sideEntity = this.field_145850_b.func_175625_s(sidepos);
				TileSignalCable cable = null;
				if (sideEntity instanceof TileSignalCable)
					cable = (TileSignalCable)sideEntity;
				
				if (cable != null)
				{
					positions.add(sidepos);
					// The neighbour is added here and again by its own call; the HashSet absorbs
					// the duplicate. The recursion passes field_82609_l rather than
					// checkdirections, so only the starting cable is limited to the directions it
					// was given.
					cable.calculateGrid(EnumFacing.field_82609_l, positions);
				}
						
			}
			
		}
		
		return positions;
	}

	
	@SuppressWarnings("deprecation")
	public void propagateSignal(EnumFacing[] directions, boolean turnOn)
	{

		if (!checked)
		{
			// Set before recursing, so neighbours calling back into this cable stop at the guard.
			checked = true;
			
			IBlockState localstate = this.field_145850_b.func_180495_p(this.field_174879_c);
			TileSignalCable tileSignalCable = null;
			//this = cable
			{
				TileEntity worldTileEntity = this.field_145850_b.func_175625_s(this.field_174879_c);
				if (worldTileEntity instanceof TileSignalCable) tileSignalCable = (TileSignalCable) worldTileEntity;
				if (tileSignalCable != null)
				{
					// Only the state at this cable's own position changes, and only when a
					// TileSignalCable is found there and the state is not the default state of
					// Blocks.field_150350_a.
					if (localstate != Blocks.field_150350_a.func_176223_P()) this.field_145850_b.func_175656_a(this.field_174879_c, localstate.func_177226_a(BlockSignalCable.powered, turnOn));
				}
			}
			
			for (EnumFacing direction : directions)
			{
				BlockPos sidepos = this.func_174877_v().func_177972_a(direction);
				//side = cable
				{
					TileEntity tileEntity = this.field_145850_b.func_175625_s(sidepos);
					TileSignalCable cable = null;
					if (tileEntity instanceof TileSignalCable) cable = (TileSignalCable) tileEntity;
					// The neighbour gets field_82609_l with the direction pointing back here
					// removed by ArrayUtils.removeElement; stepping east, west is left out.
					if (cable != null)
						cable.propagateSignal(ArrayUtils.removeElement(EnumFacing.field_82609_l, direction.func_176734_d()), turnOn);
				}
			}
		}	
	}
	
	@Override
	public String toString() {
		return this.getClass().getSimpleName() + " " + this.func_174877_v();
	}
}
