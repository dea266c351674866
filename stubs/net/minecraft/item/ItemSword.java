// Stand-in for Minecraft 1.12.2: a sword made of a tool material.
package net.minecraft.item;

public class ItemSword extends Item {
	private final float field_150934_a;
	private final Item.ToolMaterial field_150933_b;

	/**
	 * No mining speed override here, unlike Minecraft's sword, which cuts cobweb at 15.
	 */
	public ItemSword(Item.ToolMaterial material) {
		this.field_150933_b = material;
		this.field_77777_bU = 1;
		this.func_77656_e(material.func_77997_a());
		this.field_150934_a = 3.0F + material.func_78000_c();
	}

	public String func_150932_j() {
		return this.field_150933_b.toString();
	}
}
