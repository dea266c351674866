/*
 * Adds a range, default 2, and a previous-state flag to the logic gate tile and saves both beside
 * the parent's data. A tile saved without them reads range back as 0.
 */
package tornetro.finestuff.tiles;

import net.minecraft.nbt.NBTTagCompound;

public class TileRandomizer extends TileLogicGate
{
	public short range = 2;
	public boolean previousstate;
	private static final String RANGE = "Range";
	
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		compound.func_74777_a(RANGE, range);
		compound.func_74757_a("Previous state", previousstate);
		return super.func_189515_b(compound);
	}
	
	@Override
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		range = compound.func_74765_d(RANGE);
		previousstate = compound.func_74767_n("Previous state");
	}
}
