/*
 * Edits a timed sequencer's three tick settings through a screen of labelled numeric fields. When
 * the screen is set up, each field is filled from the tile's current value. When it is closed, all
 * three fields are parsed and checked as one set. A valid set is written to the client-side tile
 * and sent to the server in one packet; an invalid set leaves the tile unchanged and only shows
 * the player a message.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.FT;
import tornetro.finestuff.network.SynchronizeTimedSequncer;
import tornetro.finestuff.tiles.TileTimedSequencer;
import tornetro.satako.General;
import tornetro.satako.gui.Label;
import tornetro.satako.gui.SlotlessGUI;
import tornetro.satako.gui.TextField;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.TextComponentString;

public class UITimedSequencer extends SlotlessGUI{
    /**
     * Tile that this screen edits: read when the fields are built, and written only when a valid
     * set is accepted on close.
     */
    private TileTimedSequencer timedSequencer;
    private TextField pulseCount;
    private TextField timeBetweenSequences;
    private TextField timeBetweenPulses;
    
    public UITimedSequencer(TileTimedSequencer tileTimedSequencer) {
        timedSequencer = tileTimedSequencer;
    }
    
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Each label sits 20 pixels above its field, so the six rows run from centerY-80 down to
        // centerY+20; every field is 50 wide and uses the NUMBERS option.
        addLabel(Label.getCenteredLabel("Ticks between pulses:", General.PASTEL, centerX, centerY-80, false));
        timeBetweenPulses = new TextField(2, centerX, centerY-60, 50, TextField.NUMBERS);
        timeBetweenPulses.func_146180_a(String.valueOf(timedSequencer.timeBetweenPulses));
        addTextField(timeBetweenPulses);
        addLabel(Label.getCenteredLabel("Pulse count:", General.PASTEL, centerX, centerY-40, false));
        pulseCount = new TextField(0, centerX, centerY-20, 50, TextField.NUMBERS);
        pulseCount.func_146180_a(String.valueOf(timedSequencer.pulseCount));
        addTextField(pulseCount);
        addLabel(Label.getCenteredLabel("Ticks between sequences:", General.PASTEL, centerX, centerY, false));
        timeBetweenSequences = new TextField(1, centerX, centerY+20, 50, TextField.NUMBERS);
        timeBetweenSequences.func_146180_a(String.valueOf(timedSequencer.timeBetweenSequences));
        addTextField(timeBetweenSequences);
    }
    
    @Override
    public void func_146281_b() {
        super.func_146281_b();
        // This local shadows the field of the same name, which is why the field is reached through
        // this.timeBetweenPulses below.
        int pulses;
        int timeBetween;
        int timeBetweenPulses;
        // If any one of the three fails to parse (empty text, or a number outside int range), all
        // three fall back to 0, so the whole set is rejected even when the other two were valid.
        try {
            pulses = Integer.parseInt(pulseCount.func_146179_b());
            timeBetween = Integer.parseInt(timeBetweenSequences.func_146179_b());
            timeBetweenPulses = Integer.parseInt(this.timeBetweenPulses.func_146179_b());
        } catch (NumberFormatException e) {
            // unparsable (e.g. empty) input is reported as invalid below
            pulses = 0;
            timeBetween = 0;
            timeBetweenPulses = 0;
        }
        // Accepted ranges: pulse count at least 2, ticks between sequences at least 1, ticks
        // between pulses at least 2. For example, pulses 2, sequences 1, pulses-gap 2 passes,
        // while a pulse count of 1 is rejected.
        if(pulses <= 1 || timeBetween <= 0 || timeBetweenPulses<=1){
            Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString("Invalid value(s)"));
        } else {
            // The local tile copy is updated before the packet is sent, so the client matches what
            // it asks the server to store.
            timedSequencer.timeBetweenSequences = timeBetween;
            timedSequencer.pulseCount = pulses;
            timedSequencer.timeBetweenPulses = timeBetweenPulses;
            FT.SIMPLENETWORKWRAPPER.sendToServer(new SynchronizeTimedSequncer(timedSequencer, timeBetween, pulses, timeBetweenPulses));
        }
    }
    
    @Override
    public void func_73863_a(int mouseX, int mouseY, float tick) {
        super.func_73863_a(mouseX, mouseY, tick);
    }
}
