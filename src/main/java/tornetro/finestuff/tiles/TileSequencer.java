/*
 * Drives a logic-gate output in repeating bursts of pulses on the server. While idle, currentTick
 * counts up one per tick to delayBetweenSequences, and then a burst starts. During a burst the
 * tick counter lets only every second game tick take a step. Each step ends the burst once
 * signalsToSend pulses have gone out, or turns the output on when currentSignaltick has reached
 * delayBetweenSignals, or else counts up with the output off. The world hears only of changes in
 * the output, and every counter is saved so a burst resumes after a reload.
 */
package tornetro.finestuff.tiles;

import tornetro.finestuff.FT;

import javax.annotation.Nullable;

import net.minecraft.util.text.translation.I18n;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

public class TileSequencer extends TileLogicGate implements ITickable
{   
    public static final String PREVIOUS_STATE = "Previous state";
	public short signalsToSend = 2;
    public short delayBetweenSequences = 20;
    public short delayBetweenSignals = 1;
    public short currentTick;
    public short currentSignal;
    public short currentSignaltick;
    
    private boolean isRepeating;
    private boolean previousstate;
    /**
     * Alternates between 0 and 1 during a burst; steps run only at 1, so each step lasts two game
     * ticks.
     */
    private short tick;
        
    private static String IS_PULSING = "Is pulsing";
    private static String BASE_TICK = "Tick";
    private static String SIGNAL_COUNT = "Signal count";
    private static String DELAY_BETWEEN_SEQUENCES = "Sequence delay";
    private static String DELAY_BETWEEN_SIGNALS = "Signal delay";
    private static String CURRENT_TICK = "Current tick";
    private static String CURRENT_SIGNAL = "Current signal";
    private static String CURRENT_SIGNAL_TICK = "Current signal tick";
    
    public NBTTagCompound func_189515_b(NBTTagCompound compound)
    {
        compound.func_74757_a(IS_PULSING, isRepeating);
        compound.func_74777_a(BASE_TICK, tick);
        compound.func_74777_a(SIGNAL_COUNT, signalsToSend);
        compound.func_74777_a(DELAY_BETWEEN_SEQUENCES, delayBetweenSequences);
        compound.func_74777_a(DELAY_BETWEEN_SIGNALS, delayBetweenSignals);
        compound.func_74777_a(CURRENT_TICK, currentTick);
        compound.func_74777_a(CURRENT_SIGNAL, currentSignal);
        compound.func_74777_a(CURRENT_SIGNAL_TICK, currentSignaltick);
        compound.func_74757_a(PREVIOUS_STATE, previousstate);
        return super.func_189515_b(compound);
    }
    
    public void func_145839_a(NBTTagCompound compound)
    {
        super.func_145839_a(compound);
        isRepeating = compound.func_74767_n(IS_PULSING);
        tick = compound.func_74765_d(BASE_TICK);
        signalsToSend = compound.func_74765_d(SIGNAL_COUNT);
        delayBetweenSequences = compound.func_74765_d(DELAY_BETWEEN_SEQUENCES);
        delayBetweenSignals = compound.func_74765_d(DELAY_BETWEEN_SIGNALS);
        currentTick = compound.func_74765_d(CURRENT_TICK);
        currentSignal = compound.func_74765_d(CURRENT_SIGNAL);
        currentSignaltick = compound.func_74765_d(CURRENT_SIGNAL_TICK);
        previousstate = compound.func_74767_n(PREVIOUS_STATE);
    }
    
    @Override
    public void func_73660_a()
    {
        // Runs only on the server side.
        if(!field_145850_b.field_72995_K) 
        {
            if(!isRepeating) 
            {
                // Idle phase: count up to the delay, one step per tick, then start a burst; a delay
                // lowered below the count already reached starts it at once.
                if(currentTick >= delayBetweenSequences) 
                {
                    currentTick = 0;
                    isRepeating = true;
                }
                else
                {
                    currentTick ++;
                    isRepeating = false;
                }
            }
            else if(tick == 1) 
            {   
                // With the defaults of 2 signals and a signal delay of 1, the steps go off, on,
                // off, on, then off with the burst over. That gives two pulses, each two game
                // ticks long, followed by 21 idle ticks before the next burst.
                if(currentSignal >= signalsToSend) 
                {
                    currentSignal = 0;
                    isRepeating = false;
                    emitting_signal = false;
                }
                else if(currentSignaltick >= delayBetweenSignals)
                {
                    emitting_signal = true;
                    currentSignaltick = 0;
                    currentSignal ++;
                }
                else
                {
                    currentSignaltick ++;
                    emitting_signal = false;
                }
                tick = 0;
                // Compares against the last output passed to the world, so steady steps send
                // nothing. previousstate is saved, so after a reload an unchanged output is not
                // passed on again.
                if(previousstate != emitting_signal)
                {
                	field_145850_b.func_175685_c(field_174879_c, FT.sequencer, false);
                	previousstate = emitting_signal;
                }
            }
            else tick ++;
        }
    }
    
    /**
     * Gives the sequencer tile its display text: the translation of the key formed from
     * FT.sequencer.func_149739_a() plus ".name".
     */
    @Nullable
    public ITextComponent func_145748_c_()
	{
		return new TextComponentString(I18n.func_74838_a(FT.sequencer.func_149739_a() + ".name"));
	}
}
