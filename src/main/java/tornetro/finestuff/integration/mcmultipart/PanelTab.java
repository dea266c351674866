/*
 * Creative tab labelled "Fine Technology panels" whose icon is a stack of FT.blockSplitter;
 * func_78024_c returns the same string as the constructor label.
 */
package tornetro.finestuff.integration.mcmultipart;

import tornetro.finestuff.FT;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

public class PanelTab extends CreativeTabs {

    public PanelTab() {
        super("Fine Technology panels");
    }

    @Override
    public ItemStack func_78016_d() {
        return new ItemStack(FT.blockSplitter);
    }

    @Override
    public String func_78024_c() {
        return "Fine Technology panels";
    }
}
