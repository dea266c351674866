// Stand-in for Minecraft 1.12.2: the registry of tile entity renderers and the camera state they read.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class TileEntityRendererDispatcher
{
	/** renderers by tile class (Forge's ClientRegistry.bindTileEntitySpecialRenderer fills it) */
	public final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>> field_147559_m = new HashMap<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>>();
	private FontRenderer field_147557_n;
	/** world */
	public World field_147550_f;
	/** entity (the camera) */
	public Entity field_147551_g;
	/** entityYaw */
	public float field_147562_h;
	/** entityPitch */
	public float field_147563_i;
	/** cameraHitResult */
	public RayTraceResult field_190057_j;

	private TileEntityRendererDispatcher()
	{
	}

	/** getRenderer by class, looking through superclasses */
	@SuppressWarnings("unchecked")
	public <T extends TileEntity> TileEntitySpecialRenderer<T> func_147546_a(Class<? extends TileEntity> teClass)
	{
		TileEntitySpecialRenderer<? extends TileEntity> r = this.field_147559_m.get(teClass);
		if (r == null && teClass != TileEntity.class && TileEntity.class.isAssignableFrom(teClass.getSuperclass()))
		{
			r = this.func_147546_a((Class<? extends TileEntity>)teClass.getSuperclass());
			// Only a found renderer is cached; the real lookup caches the superclass result even
			// when it is null.
			if (r != null)
				this.field_147559_m.put(teClass, r);
		}
		return (TileEntitySpecialRenderer<T>)r;
	}

	/** getFontRenderer */
	public FontRenderer func_147548_a()
	{
		return this.field_147557_n != null ? this.field_147557_n : Minecraft.func_71410_x().field_71466_p;
	}
}
