package tornetro.finestuff.tiles;

import tornetro.finestuff.FT;

import javax.annotation.Nullable;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.translation.I18n;

/**
 * XOR variant of the logic gate, which only changes the display name.
 */
public class TileXORGate extends TileLogicGate
{
	@Nullable
	@Override
	public ITextComponent func_145748_c_() 
	{
		// The name is resolved from the block's translation key by the localisation both sides have.
		return new TextComponentString(I18n.func_74838_a(FT.xor_gate.func_149739_a() + ".name"));
	}
}
