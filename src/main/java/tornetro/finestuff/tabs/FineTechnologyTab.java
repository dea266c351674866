/*
 * A creative tab labelled "Fine Technology" that uses FT.blockTransporter for its icon stack.
 * FT.enableSearchBar decides both whether it has a search bar and whether it uses
 * "item_search.png" or the parent's value.
 */
package tornetro.finestuff.tabs;

import tornetro.finestuff.FT;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

public class FineTechnologyTab extends CreativeTabs
{
	public FineTechnologyTab()
	{
		super("Fine Technology");
		func_78014_h();
	}
	
	public String func_78024_c()
	{
		return "Fine Technology";
	}
	
	public ItemStack func_78016_d()
	{
		return new ItemStack(FT.blockTransporter);
	}
	
	public boolean hasSearchBar() {
		return FT.enableSearchBar;
	}
	
	public String func_78015_f() {
		return FT.enableSearchBar ? "item_search.png" : super.func_78015_f();
	}
}
