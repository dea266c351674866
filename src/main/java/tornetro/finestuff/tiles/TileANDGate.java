/*
 * A TileLogicGate whose only change is func_145748_c_. It returns the translation of FT.and_gate's
 * func_149739_a() key plus ".name" as plain text.
 */
package tornetro.finestuff.tiles;

import tornetro.finestuff.FT;

import javax.annotation.Nullable;

import net.minecraft.util.text.translation.I18n;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

public class TileANDGate extends TileLogicGate {

	@Nullable
	@Override
    public ITextComponent func_145748_c_() {
        return new TextComponentString(I18n.func_74838_a(FT.and_gate.func_149739_a() + ".name"));
    }
	
}
