// Stand-in for Minecraft 1.12.2: base of tile entity renderers (drawing does nothing here).
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class TileEntitySpecialRenderer<T extends TileEntity>
{
	/** rendererDispatcher */
	protected TileEntityRendererDispatcher field_147501_a;

	/** render */
	public void func_192841_a(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
	{
	}

	/** setLightmapDisabled */
	protected void func_190053_a(boolean disabled)
	{
	}

	/** bindTexture */
	protected void func_147499_a(ResourceLocation location)
	{
	}

	/** getWorld: the dispatcher's world, else the client world. */
	protected World func_178459_a()
	{
		// Falls back to the client world; the real getter returns only the dispatcher's world.
		if (this.field_147501_a != null && this.field_147501_a.field_147550_f != null)
			return this.field_147501_a.field_147550_f;
		return Minecraft.func_71410_x().field_71441_e;
	}

	/** getFontRenderer */
	public FontRenderer func_147498_b()
	{
		return this.field_147501_a != null ? this.field_147501_a.func_147548_a() : Minecraft.func_71410_x().field_71466_p;
	}

	/** isGlobalRenderer */
	public boolean func_188185_a(T te)
	{
		return false;
	}

	/** drawNameplate */
	protected void func_190052_a(T te, String str, double x, double y, double z, int maxDistance)
	{
	}
}
