// Stand-in for Minecraft 1.12.2: the superflat presets screen; the mod reads its preset list (field 0) and nested classes by reflection.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;

public class GuiFlatPresets extends GuiScreen
{
	/** FLAT_WORLD_PRESETS: no presets are loaded here. */
	private static final List<GuiFlatPresets.LayerItem> field_146431_f = new ArrayList<GuiFlatPresets.LayerItem>();

	static class LayerItem
	{
		public Item field_148234_a;
		public int field_179037_b;
		public String field_148232_b;
		public String field_148233_c;

		public LayerItem(Item iconIn, int iconMetadataIn, String nameIn, String generatorInfoIn)
		{
			this.field_148234_a = iconIn;
			this.field_179037_b = iconMetadataIn;
			this.field_148232_b = nameIn;
			this.field_148233_c = generatorInfoIn;
		}
	}

	class ListSlot
	{
	}
}
