/*
 * Lets the user edit three sequencer settings: the delay between sequences, the delay between
 * signals, and the signal count. func_73866_w_ creates three numeric fields 20 pixels apart, puts
 * a label to the left of each, and fills them from the tile. func_146281_b parses all three as
 * shorts. It sends a SequencerSettings packet only when all three are positive and the sequence
 * delay exceeds the signal delay times the count. Otherwise it reports the problem through
 * Tools.sendMessageToPlayer.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.FT;
import tornetro.finestuff.network.SequencerSettings;
import tornetro.finestuff.tiles.TileSequencer;
import tornetro.satako.General;
import tornetro.satako.Tools;
import tornetro.satako.gui.Label;
import tornetro.satako.gui.SlotlessGUI;
import tornetro.satako.gui.TextField;

import net.minecraft.client.Minecraft;

import org.apache.commons.lang3.math.NumberUtils;

public class UISequencer extends SlotlessGUI {
	TileSequencer sequencer;
	TextField delayBetweenSequences;
	TextField delayBetweenSignals;
	TextField signalCount;
	
	public UISequencer(TileSequencer tileSequencer) {
		sequencer = tileSequencer;
	}
	
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		delayBetweenSequences = new TextField(0, centerX, centerY, 60, TextField.NUMBERS);
		this.addTextField(delayBetweenSequences);
		// The label's x is the field's field_146209_f minus field_146218_h minus 80, which places
		// it to the left of the field at the same field_146210_g.
		this.addLabel(new Label("Delay between sequences", General.LIGHTGREEN, delayBetweenSequences.field_146209_f-delayBetweenSequences.field_146218_h-80, delayBetweenSequences.field_146210_g, false));
		delayBetweenSequences.func_146180_a(String.valueOf(sequencer.delayBetweenSequences));
		delayBetweenSignals = new TextField(1, centerX, centerY+20, 60, TextField.NUMBERS);
		this.addTextField(delayBetweenSignals);
		this.addLabel(new Label("Delay between signals", General.LIGHTGREEN, delayBetweenSignals.field_146209_f-delayBetweenSignals.field_146218_h-80, delayBetweenSignals.field_146210_g, false));
		delayBetweenSignals.func_146180_a(String.valueOf(sequencer.delayBetweenSignals));
		signalCount = new TextField(2, centerX, centerY+40, 60, TextField.NUMBERS);
		this.addTextField(signalCount);
		signalCount.func_146180_a(String.valueOf(sequencer.signalsToSend));
		this.addLabel(new Label("Signal count", General.LIGHTGREEN, signalCount.field_146209_f-signalCount.field_146218_h-80, signalCount.field_146210_g, false));
	}
	
	@Override
	public void func_146281_b() {
		super.func_146281_b();
		// toShort gives 0 for empty, unparsable or out-of-range text, so any of these in the three
		// fields ends in the "Zeroes not allowed" branch.
		short dbseq = NumberUtils.toShort(delayBetweenSequences.func_146179_b());
		short dbsig = NumberUtils.toShort(delayBetweenSignals.func_146179_b());
		short scount = NumberUtils.toShort(signalCount.func_146179_b());
		// dbsig*scount is computed as an int, so the product cannot wrap at short range. For
		// example, dbsig 5 and scount 4 give 20: dbseq 20 is rejected and 21 is accepted.
		if (dbsig > 0 && dbseq > 0 && scount > 0 && dbseq > dbsig*scount) {
			FT.SIMPLENETWORKWRAPPER.sendToServer(new SequencerSettings(sequencer.func_174877_v(), dbseq, dbsig, scount));
			sequencer.delayBetweenSignals = dbsig;
			sequencer.delayBetweenSequences = dbseq;
		} else if (dbsig != 0 && dbseq != 0 && scount != 0) {
			if (dbseq <= dbsig*scount) {
				Tools.sendMessageToPlayer(Minecraft.func_71410_x().field_71439_g, "Delay between sequences must be > (sequence count * delay between signals)");
			}
		} else Tools.sendMessageToPlayer(Minecraft.func_71410_x().field_71439_g, "Zeroes not allowed");
	}
}
