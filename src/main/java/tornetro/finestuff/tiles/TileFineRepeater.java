/*
 * A logic-gate tile that adds a delay value, default 1, saved under "Delay", and shows a display
 * name translated from the block's key with ".name" appended.
 */
package tornetro.finestuff.tiles;

import tornetro.finestuff.FT;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.util.text.translation.I18n;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

public class TileFineRepeater extends TileLogicGate
{
	public short delay = 1;
	
	private static final String DELAY = "Delay";
	
	@Nonnull
	@Override
	public NBTTagCompound func_189515_b(@Nonnull NBTTagCompound compound)
	{
		compound.func_74777_a(DELAY, delay);
		return super.func_189515_b(compound);
	}
	
	@Override
	public void func_145839_a(NBTTagCompound compound)
	{
		// The parent reads its own data first, and then the delay is read from the same compound.
		super.func_145839_a(compound);
		delay = compound.func_74765_d(DELAY);
	}
	
	@Nullable
	@Override public ITextComponent func_145748_c_()
	{
		// The name is translated into plain text on each call rather than returned as a
		// translatable component.
		return new TextComponentString(I18n.func_74838_a(FT.fine_repeater.func_149739_a()+".name"));
	}
}
