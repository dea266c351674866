/*
 * Gives the NAND gate tile its display text: the translation of the key formed from
 * FT.nand_gate.func_149739_a() plus ".name".
 */
package tornetro.finestuff.tiles;

import tornetro.finestuff.FT;

import javax.annotation.Nullable;

import net.minecraft.util.text.translation.I18n;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

public class TileNANDGate extends TileLogicGate
{
	@Nullable
	public ITextComponent func_145748_c_()
	{
		return new TextComponentString(I18n.func_74838_a(FT.nand_gate.func_149739_a() + ".name"));
	}
}
