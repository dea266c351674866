/*
 * Runs a repeating timer while it is switched on. It waits a set number of idle ticks, then spends
 * a run of pulse intervals notifying neighbouring blocks on every tick. Its counters are saved, so
 * a reload resumes mid-cycle.
 */
package tornetro.finestuff.tiles;

import tornetro.finestuff.basics.TileLogicEntity;
import tornetro.finestuff.registration.FineBlocks;
import tornetro.satako.NBTWriter;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;

public class TileTimedSequencer extends TileLogicEntity implements ITickable {
	public int timeBetweenSequences = 20;
	public int pulseCount = 2;
	public int currentSequence;
	public int idleTick;
	public int actionTick;
	public int timeBetweenPulses = 20;
	public boolean ticking;
	public boolean switchedOn;

	@Override
	public void func_73660_a() {
		if (switchedOn) {
			if (!ticking) {
				// The idle phase lasts until idleTick reaches timeBetweenSequences + 1. The
				// counter is then reset and bumped, so later idle phases start from 1. With the
				// default of 20, a fresh timer waits 21 ticks.
				if (idleTick >= timeBetweenSequences + 1) {
					idleTick = 0;
					ticking = true;
				}
				idleTick++;
			}
			if (ticking) {
				// Each time actionTick reaches timeBetweenPulses + 1, one pulse interval ends, and
				// pulsing stops after pulseCount of them. Neighbours are still notified on the
				// tick where it stops, since that call sits inside the already-entered block.
				if (actionTick >= timeBetweenPulses + 1) {
					currentSequence++;
					actionTick = 0;
					if (currentSequence >= pulseCount) {
						ticking = false;
						currentSequence = 0;
					}
				}
				actionTick++;
				field_145850_b.func_175685_c(func_174877_v(), FineBlocks.timedSequencer, false);
			}
		}
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		NBTWriter writer = new NBTWriter(compound);
		writer.setInt("Idle tick", this.idleTick).setInt("Action tick", this.actionTick)
			.setInt("Time between pulses", this.timeBetweenPulses).setInt("Time between sequences", this.timeBetweenSequences)
			.setBoolean("Switched on", this.switchedOn).setBoolean("Is pulsing", this.ticking)
			.setInt("Sequence count", this.pulseCount).setInt("Current sequence", this.currentSequence);

		return super.func_189515_b(compound);
	}

	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		idleTick = compound.func_74762_e("Idle tick");
		actionTick = compound.func_74762_e("Action tick");
		// Absent keys read as 0 or false, so the defaults of 20 and 2 are replaced by 0.
		timeBetweenPulses = compound.func_74762_e("Time between pulses");
		timeBetweenSequences = compound.func_74762_e("Time between sequences");
		pulseCount = compound.func_74762_e("Sequence count");
		currentSequence = compound.func_74762_e("Current sequence");
		switchedOn = compound.func_74767_n("Switched on");
		ticking = compound.func_74767_n("Is pulsing");
	}

}
