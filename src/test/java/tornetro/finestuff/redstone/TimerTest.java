package tornetro.finestuff.redstone;

import static org.junit.jupiter.api.Assertions.*;
import static tornetro.finestuff.redstone.Rs.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import standin.Host;
import tornetro.finestuff.FT;
import tornetro.finestuff.gui.UIClock;
import tornetro.finestuff.gui.UIDelayCircuit;
import tornetro.finestuff.gui.UISignalCounter;
import tornetro.finestuff.gui.UITimedSequencer;
import tornetro.finestuff.registration.FineBlocks;
import tornetro.finestuff.tiles.TileSignalCounter;
import tornetro.finestuff.tiles.TileTimedSequencer;

/** R9-R12: blocks with a screen whose values reach the tile by packet, then drive the output over ticks. */
class TimerTest
{
	@BeforeAll
	static void load()
	{
		// Loaded once for the whole class; each test then places its block again through open.
		Host.load();
	}

	/** Places the block, opens its screen with a client-side click and returns the position behind it (its input). */
	private static BlockPos open(Block block, Class<?> screen)
	{
		world();
		place(block, P, EnumFacing.UP);
		click(P, EnumFacing.UP, true);
		assertTrue(screen.isInstance(screen()), String.valueOf(screen()));
		return P.func_177972_a(dir(P).func_176734_d());
	}

	/**
	 * One character per tick, read after that tick: '#' while the side gives power, '.' otherwise,
	 * so 5 dark ticks and then 2 lit ones read ".....##".
	 */
	private static String wave(int ticks, EnumFacing side)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < ticks; i++)
		{
			Host.tick(1);
			sb.append(out(P, side) > 0 ? '#' : '.');
		}
		return sb.toString();
	}

	/**
	 * Power for exactly one tick, then one tick without, so the block sees both a rising and a
	 * falling edge before the next step.
	 */
	private static void pulse(BlockPos pos)
	{
		power(pos);
		Host.tick(1);
		unpower(pos);
		Host.tick(1);
	}

	@Test
	void clockRunsAtTheScreensDelayInPulseAndSwitchMode()
	{
		BlockPos back = open(FineBlocks.betterClock, UIClock.class);
		EnumFacing side = dir(P).func_176746_e();
		fill(field(0), "4");
		close();
		// a number past the int range is refused with a chat message
		click(P, EnumFacing.UP, true);
		// Eleven digits go past 2147483647, the largest int, so the value is refused and the delay
		// of 4 stays.
		fill(field(0), "99999999999");
		close();
		assertEquals("Only a positive value allowed", Host.clientPlayer.standinChat.get(Host.clientPlayer.standinChat.size() - 1).func_150260_c());
		// With the delay set but no pulse on the back yet, the clock stays dark.
		assertEquals("..........", wave(10, side));
		// pulse mode: a pulse on the back switches it on, 2 ticks on every delay + 1
		pulse(back);
		// Delay 4 gives a 5-tick period: 2 ticks lit, then 3 dark.
		assertTrue(wave(20, side).contains("##...##...##"));
		// The back face never gives power, not even while the clock runs.
		assertEquals(0, out(P, dir(P).func_176734_d()));
		// switched off between two pulses (the tile keeps a pulse that is on when it is switched off)
		while (out(P, side) == 0)
			Host.tick(1);
		while (out(P, side) > 0)
			Host.tick(1);
		// The waits above end right after a lit stretch, so this pulse falls in the dark gap; ten
		// dark ticks must follow.
		pulse(back);
		assertFalse(wave(10, side).contains("#"));
		// switch mode: runs while the back is powered
		click(P, EnumFacing.UP, true);
		// The label names the current mode; one click turns pulse mode into switch mode.
		assertTrue(standinClick(button("Activation mode: pulse")));
		close();
		power(back);
		assertTrue(wave(20, side).contains("##...##"));
		unpower(back);
		// These 3 ticks are not checked; only the 10 after them must stay dark.
		Host.tick(3);
		assertFalse(wave(10, side).contains("#"));
	}

	private static boolean standinClick(net.minecraft.client.gui.GuiButton b)
	{
		return screen().standinClick(b);
	}

	@Test
	void timedSequencerSendsTheCountedPulsesItsScreenSet()
	{
		BlockPos back = open(FineBlocks.timedSequencer, UITimedSequencer.class);
		fill(field(0), "2");
		fill(field(1), "3");
		fill(field(2), "5");
		close();
		TileTimedSequencer tile = (TileTimedSequencer) Host.serverWorld.func_175625_s(P);
		// The second field holds the pulse count: "3" here.
		assertEquals(3, tile.pulseCount);
		pulse(back);
		assertTrue(tile.switchedOn);
		String w = wave(60, dir(P));
		// Three one-tick pulses two ticks apart, at least 6 dark ticks, then the same three pulses
		// again.
		assertTrue(w.matches("\\.*#\\.\\.#\\.\\.#\\.{6,}#\\.\\.#\\.\\.#.*"), w);
		// an invalid count is refused with a chat message and changes nothing
		click(P, EnumFacing.UP, true);
		// A count of 1 is refused.
		fill(field(1), "1");
		close();
		assertEquals(3, tile.pulseCount);
		assertEquals("Invalid value(s)", Host.clientPlayer.standinChat.get(Host.clientPlayer.standinChat.size() - 1).func_150260_c());
		// a second pulse on the back switches it off
		pulse(back);
		assertFalse(wave(30, dir(P)).contains("#"));
	}

	@Test
	void delayCircuitPulsesAfterTheScreensDelay()
	{
		BlockPos back = open(FineBlocks.delayCircuit, UIDelayCircuit.class);
		fill(field(0), "6");
		close();
		// an emptied field is refused with a chat message and keeps the delay
		click(P, EnumFacing.UP, true);
		fill(field(0), "");
		close();
		assertEquals("Delay must be positive", Host.clientPlayer.standinChat.get(Host.clientPlayer.standinChat.size() - 1).func_150260_c());
		power(back);
		// Delay 6: the output is first lit on the sixth tick after power comes and stays lit for 2
		// ticks.
		assertEquals(".....##..", wave(9, dir(P)));
	}

	@Test
	void signalCounterGivesATickAtTheScreensCount()
	{
		BlockPos back = open(FT.signalCounter, UISignalCounter.class);
		fill(field(0), "3");
		close();
		World w = Host.serverWorld;
		BlockPos front = P.func_177972_a(dir(P));
		set(front, FT.lightGate);
		TileSignalCounter tile = (TileSignalCounter) w.func_175625_s(P);
		pulse(back);
		// One pulse of the 3 needed, so nothing is sent yet.
		assertEquals(1, tile.pulsesCounted);
		// a new count from the screen also resets what was counted
		click(P, EnumFacing.UP, true);
		fill(field(0), "2");
		close();
		assertEquals(0, tile.pulsesCounted);
		// an emptied field is refused with a chat message and keeps the count
		click(P, EnumFacing.UP, true);
		fill(field(0), "");
		close();
		assertEquals("Can be only a positive value", Host.clientPlayer.standinChat.get(Host.clientPlayer.standinChat.size() - 1).func_150260_c());
		assertEquals(2, tile.pulsesNeeded);
		// The count was reset to 0 by the new setting, so this pulse is only the first of 2, and
		// the gate stays at 255.
		pulse(back);
		assertEquals(255, w.func_180495_p(front).getLightOpacity(w, front));
		// The second rising edge reaches the count of 2.
		power(back);
		Host.tick(1);
		// the count was reached: the light gate in front got the tick of power, and the count wrapped
		assertEquals(0, w.func_180495_p(front).getLightOpacity(w, front));
		assertEquals(0, tile.pulsesCounted);
		Host.tick(1);
		// The output lasts a single tick: one tick later the gate is back at 255.
		assertEquals(255, w.func_180495_p(front).getLightOpacity(w, front));
	}
}
