/*
 * Holds a logic gate's state, namely whether it emits a signal, a checked flag and which sides
 * accept input (all six enabled by default), and saves and restores that state through NBT.
 */
package tornetro.finestuff.tiles;

import tornetro.satako.GeneralTileEntity;
import tornetro.satako.Tools;

import java.util.HashMap;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;

public class TileLogicGate extends GeneralTileEntity
{
	public boolean emitting_signal;
	public boolean checked;
	
	static final String ON = "Is on";
	static final String INPUT_CONFIGURATION = "Side configuration";
	
	public HashMap<EnumFacing, Boolean> enabledInputs = new HashMap<EnumFacing, Boolean>(6, 1f);
	
	public TileLogicGate()
	{
		enabledInputs.put(EnumFacing.UP, true);
		enabledInputs.put(EnumFacing.DOWN, true);
		enabledInputs.put(EnumFacing.EAST, true);
		enabledInputs.put(EnumFacing.WEST, true);
		enabledInputs.put(EnumFacing.SOUTH, true);
		enabledInputs.put(EnumFacing.NORTH, true);
	}
	
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{		
		// The side map is stored as one string and read back through Tools.stringToMap.
		String string = Tools.mapToString(enabledInputs);
		
		compound.func_74778_a(INPUT_CONFIGURATION, string);
		
		compound.func_74757_a(ON, emitting_signal);
		
		compound.func_74757_a("Checked", checked);
		
		return super.func_189515_b(compound);
	}
	
	@Override
	public void func_145839_a(NBTTagCompound compound)
	{
		String string = compound.func_74779_i(INPUT_CONFIGURATION);
		
		@SuppressWarnings("rawtypes")
		HashMap map = Tools.stringToMap(string);
		
		// Each key is cast to EnumFacing and each value is parsed with Boolean.parseBoolean, so
		// any text but true, in any case, disables the side; sides absent from the string keep
		// their current value.
		for(Object o : map.keySet())
			enabledInputs.put((EnumFacing) o, Boolean.parseBoolean((String) map.get(o)));
		
		emitting_signal = compound.func_74767_n(ON);
		
		checked = compound.func_74767_n("Checked");
		
		super.func_145839_a(compound);
	}
}
