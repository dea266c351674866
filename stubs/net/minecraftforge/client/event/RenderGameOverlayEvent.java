// Stand-in for Forge 1.12.2: fired while the in-game HUD is drawn, per element.
package net.minecraftforge.client.event;

import java.util.ArrayList;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class RenderGameOverlayEvent extends Event
{
	public static enum ElementType
	{
		ALL, HELMET, PORTAL, CROSSHAIRS, BOSSHEALTH, BOSSINFO, ARMOR, HEALTH, FOOD, AIR, HOTBAR, EXPERIENCE, TEXT, HEALTHMOUNT, JUMPBAR, CHAT, PLAYER_LIST, DEBUG, POTION_ICONS, SUBTITLES, FPS_GRAPH, VIGNETTE
	}

	private final float partialTicks;
	private final ScaledResolution resolution;
	private final ElementType type;

	public RenderGameOverlayEvent(float partialTicks, ScaledResolution resolution)
	{
		this.partialTicks = partialTicks;
		this.resolution = resolution;
		this.type = null;
	}

	private RenderGameOverlayEvent(RenderGameOverlayEvent parent, ElementType type)
	{
		this.partialTicks = parent.getPartialTicks();
		this.resolution = parent.getResolution();
		this.type = type;
	}

	public float getPartialTicks()
	{
		return partialTicks;
	}

	public ScaledResolution getResolution()
	{
		return resolution;
	}

	public ElementType getType()
	{
		return type;
	}

	public static class Text extends RenderGameOverlayEvent
	{
		private final ArrayList<String> left;
		private final ArrayList<String> right;

		public Text(RenderGameOverlayEvent parent, ArrayList<String> left, ArrayList<String> right)
		{
			super(parent, ElementType.TEXT);
			this.left = left;
			this.right = right;
		}

		public ArrayList<String> getLeft()
		{
			return left;
		}

		public ArrayList<String> getRight()
		{
			return right;
		}
	}
}
