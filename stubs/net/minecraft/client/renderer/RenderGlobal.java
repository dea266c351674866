// Stand-in for Minecraft 1.12.2: the world renderer; only its static outline drawing is reached, which does nothing here.
package net.minecraft.client.renderer;

import net.minecraft.util.math.AxisAlignedBB;

public class RenderGlobal
{
	/** drawSelectionBoundingBox */
	public static void func_189697_a(AxisAlignedBB box, float red, float green, float blue, float alpha)
	{
	}
}
