// Stand-in for Forge 1.12.2: camera and fog events of the renderer.
package net.minecraftforge.client.event;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

public class EntityViewRenderEvent extends Event
{
	private final EntityRenderer renderer;
	private final Entity entity;
	private final IBlockState state;
	private final double renderPartialTicks;

	public EntityViewRenderEvent(EntityRenderer renderer, Entity entity, IBlockState state, double renderPartialTicks)
	{
		this.renderer = renderer;
		this.entity = entity;
		this.state = state;
		this.renderPartialTicks = renderPartialTicks;
	}

	public EntityRenderer getRenderer()
	{
		return renderer;
	}

	public Entity getEntity()
	{
		return entity;
	}

	public IBlockState getState()
	{
		return state;
	}

	public double getRenderPartialTicks()
	{
		return renderPartialTicks;
	}

	@Cancelable
	public static class FogDensity extends EntityViewRenderEvent
	{
		private float density;

		public FogDensity(EntityRenderer renderer, Entity entity, IBlockState state, double renderPartialTicks, float density)
		{
			super(renderer, entity, state, renderPartialTicks);
			this.setDensity(density);
		}

		public float getDensity()
		{
			return density;
		}

		public void setDensity(float density)
		{
			this.density = density;
		}
	}
}
