package tornetro.finestuff.redstone;

import static org.junit.jupiter.api.Assertions.*;
import static tornetro.finestuff.redstone.Rs.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import standin.Host;
import tornetro.finestuff.FT;
import tornetro.finestuff.gui.UIFineRepeater;
import tornetro.finestuff.gui.UIRandomizer;
import tornetro.finestuff.gui.UISequencer;
import tornetro.finestuff.tiles.TileFineRepeater;
import tornetro.finestuff.tiles.TileRandomizer;
import tornetro.finestuff.tiles.TileSequencer;

/** R1-R8: the gates, placed by the player facing south (output face south, inputs east, west, up and down). */
class GateTest
{
	@BeforeAll
	static void load()
	{
		Host.load();
	}

	/** Places the gate, checks it faces the player, and clicks its up and down faces off so east and west are the inputs. */
	private static World gate(net.minecraft.block.Block block)
	{
		World w = world();
		place(block, P, EnumFacing.UP);
		assertEquals(EnumFacing.SOUTH, dir(P));
		click(P, EnumFacing.UP, false);
		click(P, EnumFacing.DOWN, false);
		return w;
	}

	@Test
	void andGateNeedsEveryEnabledInputAndTellsItsNeighbours()
	{
		World w = gate(FT.and_gate);
		set(P.func_177968_d(), FT.lightGate);
		power(P.func_177974_f());
		assertEquals(0, out(P, EnumFacing.SOUTH));
		power(P.func_177976_e());
		assertEquals(15, out(P, EnumFacing.SOUTH));
		assertEquals(0, out(P, EnumFacing.NORTH));
		// the light gate in front was told and lets light through
		assertEquals(0, w.func_180495_p(P.func_177968_d()).getLightOpacity(w, P.func_177968_d()));
		unpower(P.func_177974_f());
		assertEquals(0, out(P, EnumFacing.SOUTH));
		// with one input left enabled, that input alone decides
		click(P, EnumFacing.EAST, false);
		assertEquals(15, out(P, EnumFacing.SOUTH));
	}

	@Test
	void orGateNeedsAnyEnabledInput()
	{
		gate(FT.or_gate);
		assertEquals(0, out(P, EnumFacing.SOUTH));
		power(P.func_177974_f());
		assertEquals(15, out(P, EnumFacing.SOUTH));
		click(P, EnumFacing.EAST, false);
		assertEquals(0, out(P, EnumFacing.SOUTH));
	}

	@Test
	void nandGateIsOnUnlessEveryEnabledInputIsPowered()
	{
		gate(FT.nand_gate);
		power(P.func_177974_f());
		assertEquals(15, out(P, EnumFacing.SOUTH));
		power(P.func_177976_e());
		assertEquals(0, out(P, EnumFacing.SOUTH));
		unpower(P.func_177976_e());
		assertEquals(15, out(P, EnumFacing.SOUTH));
	}

	@Test
	void xorGateIsOnForAnOddNumberOfPoweredInputs()
	{
		gate(FT.xor_gate);
		power(P.func_177974_f());
		assertEquals(15, out(P, EnumFacing.SOUTH));
		power(P.func_177976_e());
		assertEquals(0, out(P, EnumFacing.SOUTH));
		click(P, EnumFacing.WEST, false);
		assertEquals(15, out(P, EnumFacing.SOUTH));
	}

	@Test
	void repeaterWaitsTheDelayTypedIntoItsScreen()
	{
		gate(FT.fine_repeater);
		click(P, EnumFacing.SOUTH, true);
		assertTrue(screen() instanceof UIFineRepeater);
		fill(field(0), "5");
		close();
		assertEquals(5, ((TileFineRepeater) Host.serverWorld.func_175625_s(P)).delay);
		// a number past what the delay holds keeps the delay
		click(P, EnumFacing.SOUTH, true);
		fill(field(0), "40000");
		close();
		assertEquals(5, ((TileFineRepeater) Host.serverWorld.func_175625_s(P)).delay);
		power(P.func_177974_f());
		Host.tick(4);
		assertEquals(0, out(P, EnumFacing.SOUTH));
		Host.tick(1);
		assertEquals(15, out(P, EnumFacing.SOUTH));
		unpower(P.func_177974_f());
		Host.tick(5);
		assertEquals(0, out(P, EnumFacing.SOUTH));
	}

	@Test
	void sequencerSendsTheBurstSetInItsScreen()
	{
		gate(FT.sequencer);
		click(P, EnumFacing.SOUTH, true);
		assertTrue(screen() instanceof UISequencer);
		fill(field(0), "30");
		fill(field(2), "3");
		close();
		TileSequencer tile = (TileSequencer) Host.serverWorld.func_175625_s(P);
		// the count reaches the tile only through SequencerSettings
		assertEquals(3, tile.signalsToSend);
		assertEquals(30, tile.delayBetweenSequences);
		power(P.func_177974_f());
		StringBuilder wave = new StringBuilder();
		for (int i = 0; i < 80; i++)
		{
			Host.tick(1);
			wave.append(out(P, EnumFacing.SOUTH) > 0 ? '#' : '.');
		}
		// three 2-tick signals one apart after the idle phase, then the next burst begins
		assertTrue(wave.toString().matches("\\.{30,}##\\.\\.##\\.\\.##\\.{30,}#+"), wave.toString());
		// an empty field is refused with a chat message
		click(P, EnumFacing.SOUTH, true);
		fill(field(1), "");
		close();
		assertEquals("Zeroes not allowed", Host.clientPlayer.standinChat.get(Host.clientPlayer.standinChat.size() - 1).func_150260_c());
		// a delay lowered below the idle ticks already counted starts the next burst at once
		unpower(P.func_177974_f());
		while (tile.currentTick < 20)
			Host.tick(1);
		click(P, EnumFacing.SOUTH, true);
		fill(field(0), "10");
		close();
		power(P.func_177974_f());
		wave.setLength(0);
		for (int i = 0; i < 8; i++)
		{
			Host.tick(1);
			wave.append(out(P, EnumFacing.SOUTH) > 0 ? '#' : '.');
		}
		assertTrue(wave.toString().contains("#"), wave.toString());
		// a count lowered below the signals already sent ends the burst
		click(P, EnumFacing.SOUTH, true);
		fill(field(1), "20");
		fill(field(2), "5");
		close();
		while (tile.currentSignal < 3)
			Host.tick(1);
		click(P, EnumFacing.SOUTH, true);
		fill(field(2), "2");
		close();
		for (int i = 0; i < 200; i++)
		{
			Host.tick(1);
			assertTrue(tile.currentSignal <= 3, "signal " + tile.currentSignal);
		}
		// a second sequencer beside it, each with its side toward the other as an input
		unpower(P.func_177974_f());
		place(FT.sequencer, P.func_177974_f(), EnumFacing.UP);
		assertEquals(0, out(P, EnumFacing.SOUTH));
		assertEquals(0, out(P.func_177974_f(), EnumFacing.SOUTH));
	}

	@Test
	void pulseFormerGivesTwoTicksForEachRisingInput()
	{
		gate(FT.pulse_former);
		power(P.func_177974_f());
		assertEquals(15, out(P, EnumFacing.SOUTH));
		Host.tick(1);
		assertEquals(15, out(P, EnumFacing.SOUTH));
		Host.tick(1);
		assertEquals(0, out(P, EnumFacing.SOUTH));
		Host.tick(5);
		assertEquals(0, out(P, EnumFacing.SOUTH));
		unpower(P.func_177974_f());
		power(P.func_177974_f());
		assertEquals(15, out(P, EnumFacing.SOUTH));
	}

	@Test
	void randomizerDrawsAgainstTheRangeSetInItsScreen()
	{
		gate(FT.randomizer);
		click(P, EnumFacing.SOUTH, true);
		assertTrue(screen() instanceof UIRandomizer);
		fill(field(0), "1");
		close();
		TileRandomizer tile = (TileRandomizer) Host.serverWorld.func_175625_s(P);
		assertEquals(1, tile.range);
		// an emptied field keeps the range
		click(P, EnumFacing.SOUTH, true);
		fill(field(0), "");
		close();
		assertEquals(1, tile.range);
		power(P.func_177974_f());
		assertEquals(15, out(P, EnumFacing.SOUTH));
		unpower(P.func_177974_f());
		assertEquals(0, out(P, EnumFacing.SOUTH));
		tile.range = 1000;
		int on = 0;
		for (int i = 0; i < 20; i++)
		{
			power(P.func_177974_f());
			on += out(P, EnumFacing.SOUTH) / 15;
			unpower(P.func_177974_f());
		}
		assertTrue(on < 5, "on " + on);
	}
}
