// Stand-in for Minecraft 1.12.2: item lighting set-up (does nothing here).
package net.minecraft.client.renderer;

public class RenderHelper
{
	/** enableGUIStandardItemLighting */
	public static void func_74520_c() {}
}
