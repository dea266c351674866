package tornetro.finestuff.tiles;

import tornetro.finestuff.FT;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

/**
 * XOR variant of the logic gate, which only changes the display name.
 */
public class TileXORGate extends TileLogicGate
{
	@Nullable
	@Override
	public ITextComponent func_145748_c_() 
	{
		// The name is resolved through client localisation from the block's translation key.
		return new TextComponentString(I18n.func_135052_a(FT.xor_gate.func_149739_a() + ".name"));
	}
}
