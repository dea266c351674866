// Stand-in for Minecraft 1.12.2: the registry of tile entity renderers and the camera state they read.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class TileEntityRendererDispatcher
{
	/** renderers by tile class (Forge's ClientRegistry.bindTileEntitySpecialRenderer fills it) */
	public final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>> field_147559_m = new HashMap<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>>();
	/** instance */
	public static TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();
	private FontRenderer field_147557_n;
	/** world */
	public World field_147550_f;
	/** renderEngine */
	public TextureManager field_147553_e;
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
			if (r != null)
				this.field_147559_m.put(teClass, r);
		}
		return (TileEntitySpecialRenderer<T>)r;
	}

	/** getRenderer */
	@Nullable
	public <T extends TileEntity> TileEntitySpecialRenderer<T> func_147547_b(@Nullable TileEntity tileEntityIn)
	{
		return tileEntityIn == null ? null : this.<T>func_147546_a(tileEntityIn.getClass());
	}

	/** prepare: camera state for this frame */
	public void func_190056_a(World worldIn, TextureManager renderEngineIn, FontRenderer fontRendererIn, Entity entityIn, RayTraceResult cameraHitResultIn, float partialTicks)
	{
		if (this.field_147550_f != worldIn)
			this.func_147543_a(worldIn);
		this.field_147553_e = renderEngineIn;
		this.field_147551_g = entityIn;
		this.field_147557_n = fontRendererIn;
		this.field_190057_j = cameraHitResultIn;
		if (entityIn != null)
		{
			this.field_147562_h = entityIn.field_70177_z;
			this.field_147563_i = entityIn.field_70125_A;
		}
	}

	/** setWorld */
	public void func_147543_a(@Nullable World worldIn)
	{
		this.field_147550_f = worldIn;
	}

	/** getFontRenderer */
	public FontRenderer func_147548_a()
	{
		return this.field_147557_n != null ? this.field_147557_n : Minecraft.func_71410_x().field_71466_p;
	}
}
