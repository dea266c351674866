// Stand-in for Minecraft 1.12.2: client options, here the key bindings and the GUI scale.
package net.minecraft.client.settings;

public class GameSettings
{
	/** keyBindInventory */
	public KeyBinding field_151445_Q = new KeyBinding("key.inventory", 18, "key.categories.inventory");
	/** guiScale: 0 = auto */
	public int field_74335_Z = 0;
}
