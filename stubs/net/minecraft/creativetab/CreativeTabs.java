// Stand-in for Minecraft 1.12.2: a creative inventory tab (label, icon, flags).
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {

	public static CreativeTabs[] field_78032_a = new CreativeTabs[0];
	/**
	 * Only the search tab is predefined here, so added tabs get other array positions than in
	 * Minecraft, which predefines every vanilla tab.
	 */
	public static final CreativeTabs field_78027_g = standin("search");

	private final String tabLabel;
	private String backgroundTexture = "items.png";
	private boolean drawTitle = true;
	private ItemStack iconItemStack;

	public CreativeTabs(String label) {
		this.tabLabel = label;
		synchronized (CreativeTabs.class) {
			List<CreativeTabs> all = new ArrayList<CreativeTabs>();
			for (CreativeTabs t : field_78032_a) all.add(t);
			all.add(this);
			field_78032_a = all.toArray(new CreativeTabs[all.size()]);
		}
		this.iconItemStack = ItemStack.field_190927_a;
	}

	private static CreativeTabs standin(String label) {
		return new CreativeTabs(label) {
			@Override
			public ItemStack func_78016_d() {
				return ItemStack.field_190927_a;
			}
		};
	}

	public String func_78013_b() {
		return tabLabel;
	}

	public String func_78024_c() {
		return "itemGroup." + this.func_78013_b();
	}

	public ItemStack func_151244_d() {
		if (this.iconItemStack.func_190926_b()) {
			this.iconItemStack = this.func_78016_d();
		}
		return this.iconItemStack;
	}

	public abstract ItemStack func_78016_d();

	public String func_78015_f() {
		return backgroundTexture;
	}

	public CreativeTabs func_78014_h() {
		this.drawTitle = false;
		return this;
	}

	public boolean hasSearchBar() {
		return this == field_78027_g;
	}

	@Override
	public String toString() {
		return "CreativeTabs{" + tabLabel + "}";
	}
}
