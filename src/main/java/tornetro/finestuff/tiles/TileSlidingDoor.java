/*
 * Animates a sliding door with two tick counters that stay within 0 to 32. Block event id 0 starts
 * opening from a given value and id 1 starts closing from one; each tick then moves the active
 * counter one step. All flags and counters are written through an NBTWriter and read back on load.
 */
package tornetro.finestuff.tiles;

import tornetro.satako.GeneralTileEntity;
import tornetro.satako.NBTWriter;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;

public class TileSlidingDoor extends GeneralTileEntity implements ITickable
{
    
	private static String IS_CLOSING = "Closing", IS_OPENING = "Opening", UNDER_SIGNAL = "Under signal", OPENING_PROGRESS = "Opening state", CLOSING_PROGRESS = "Closing state";
	
	public boolean closing, opening, underPower = true;

	//In ticks
	public byte closingProgress = 32, openingProgress = 32;

	@Override
	public void func_73660_a() {
		// Opening counts down toward 0 and closing counts up toward 32, so a counter started at 32
		// opens in 32 ticks.
		if (opening && openingProgress > 0) openingProgress--;
		if (closing && closingProgress < 32) closingProgress++;
		
	}
	

	@Override
	public boolean func_145842_c(int id, int type) {
		if (id == 0)
		{
			// The event value is cast to byte, so 200 becomes -56; a negative start means opening
			// never counts.
			openingProgress = (byte) type;
			opening = true;
			closing = false;
			return true;
		}
		if (id == 1)
		{
			closingProgress = (byte) type;
			opening = false;
			closing = true;
			return true;
		}
		// Ids other than 0 and 1 go to the parent's handling.
		return super.func_145842_c(id, type);
	}
	
    
    public NBTTagCompound func_189515_b(NBTTagCompound compound)
    {
    	
		NBTWriter writer = new NBTWriter(compound)
				.setBoolean(IS_CLOSING, this.closing)
				.setBoolean(IS_OPENING, this.opening)
				.setBoolean(UNDER_SIGNAL, this.underPower)
				.setByte(OPENING_PROGRESS, openingProgress)
				.setByte(CLOSING_PROGRESS, closingProgress)
		;
    	
        return super.func_189515_b(writer.getResult());
    }

    public void func_145839_a(NBTTagCompound compound)
    {
        super.func_145839_a(compound);
        this.closing = compound.func_74767_n(IS_CLOSING);
        this.opening = compound.func_74767_n(IS_OPENING);
        this.underPower = compound.func_74767_n(UNDER_SIGNAL);
        this.openingProgress = compound.func_74771_c(OPENING_PROGRESS);
        this.closingProgress = compound.func_74771_c(CLOSING_PROGRESS);
    }
	
    
}
