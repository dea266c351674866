/*
 * On every tick, calls the world's func_175685_c with this position and FT.signalCounter, then
 * resets pulsesCounted to 0 once it reaches pulsesNeeded. Both counts are written before and read
 * before the parent's save and load.
 */
package tornetro.finestuff.tiles;

import tornetro.finestuff.FT;
import tornetro.finestuff.basics.TileLogicEntity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;

public class TileSignalCounter extends TileLogicEntity implements ITickable {
		
		private static final String PULSES_NEEDED = "Pulses needed", PULSES_GOT = "Pulses counted";

		/**Pulses event triggers on*/
		public int pulsesNeeded = 2, pulsesCounted;
		
		public boolean checked;

		public NBTTagCompound func_189515_b(NBTTagCompound compound)
		{
			compound.func_74768_a(PULSES_NEEDED, this.pulsesNeeded);
			compound.func_74768_a(PULSES_GOT, this.pulsesCounted);
			return super.func_189515_b(compound);
		}

		public static final String CURRENT_TICK = "Current tick";
		
		public void func_145839_a(NBTTagCompound compound)
		{
			this.pulsesNeeded = compound.func_74762_e(PULSES_NEEDED);
			this.pulsesCounted = compound.func_74762_e(PULSES_GOT);
			super.func_145839_a(compound);
		}

		@Override
		public void func_73660_a() {
			field_145850_b.func_175685_c(field_174879_c, FT.signalCounter, false);
			// Using >= rather than == means a count pushed past the target, or a target lowered
			// below it, still resets.
			if (pulsesCounted >= pulsesNeeded) pulsesCounted = 0;
		}
		
	}
