// Stand-in for Minecraft 1.12.2: item lighting set-up (does nothing here).
package net.minecraft.client.renderer;

public class RenderHelper
{
	/** disableStandardItemLighting */
	public static void func_74518_a() {}
	/** enableStandardItemLighting */
	public static void func_74519_b() {}
	/** enableGUIStandardItemLighting */
	public static void func_74520_c() {}
}
