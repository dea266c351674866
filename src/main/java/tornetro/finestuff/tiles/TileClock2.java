/*
 * Server-side repeating redstone clock: while switched on, it counts ticks, raises pulsing and
 * notifies its neighbours once the count passes delay, then lowers it shortly after. Its counters,
 * flags and delay persist in NBT.
 */
package tornetro.finestuff.tiles;

import tornetro.finestuff.basics.TileLogicEntity;
import tornetro.satako.NBTWriter;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;

public class TileClock2 extends TileLogicEntity implements ITickable
{
	private static final String DELAY = "Delay";
	private static final String CURRENT_TICK = "Ticked";
	private static final String TOGGLED = "Switched on";	
	private static final String PREV_STATE = "Previous state";

	public int delay = 20;
	private int currentTick;
	public boolean switchedOn;
	private boolean previousState;
	public boolean pulsing;
	
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		NBTWriter nbtWriter = new NBTWriter(compound);
		nbtWriter.setInt(DELAY, this.delay).setInt(CURRENT_TICK, this.currentTick).setBoolean(TOGGLED, this.switchedOn).setBoolean(PREV_STATE, this.previousState).setBoolean("Pulsing", this.pulsing);
		// Its own keys go in first; then the parent writes into the same compound.
		return super.func_189515_b(nbtWriter.getResult());
	}
	
	@Override
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		this.delay = compound.func_74762_e(DELAY);
		this.currentTick = compound.func_74762_e(CURRENT_TICK);
		this.switchedOn = compound.func_74767_n(TOGGLED);
		this.previousState = compound.func_74767_n(PREV_STATE);
		this.pulsing = compound.func_74767_n("Pulsing");
	}
	
	@Override
	public void func_73660_a()
	{		
		if(!this.field_145850_b.field_72995_K)
		{
			if(switchedOn)
			{
				// With delay 20, the pulse fires when the count reaches 21 and resets it, and the
				// increment leaves 1; two ticks later the count is 2, so pulsing drops. Pulses
				// come every 21 ticks and stay high for 2.
				if(this.currentTick >= this.delay + 1)
				{
					this.pulsing = true;
					this.field_145850_b.func_175685_c(func_174877_v(), func_145838_q(), false);
					this.currentTick = 0;
					this.previousState = true;
				}
				else if(this.previousState && this.currentTick > 1)
				{
					this.pulsing = false;
					this.field_145850_b.func_175685_c(func_174877_v(), func_145838_q(), false);
					this.previousState = false;
				}
				this.currentTick++;
			}
		}
	}
}
