/*
 * A creative tab labelled "Spawners" that always has a search bar with "item_search.png". Both
 * icon overrides return a fresh stack of Blocks.field_150474_ac, and func_78013_b returns
 * "entity_spawners".
 */
package tornetro.finestuff.tabs;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

public class SpawnerTab extends CreativeTabs {

	public SpawnerTab() {
		super("Spawners");
		func_78014_h();
	}
	
	@Override
	public boolean hasSearchBar() {
		return true;
	}
	
	@Override
	public ItemStack func_78016_d()
	{
		return new ItemStack(Blocks.field_150474_ac);
	}
	
	@Override
	public ItemStack func_151244_d()
	{
		return new ItemStack(Blocks.field_150474_ac);
	}
	
	@Override
    public String func_78013_b()
    {
        return "entity_spawners";
    }
	
	@Override
	public String func_78015_f() {
		return "item_search.png";
	}

}
