// Stand-in for Forge 1.12.2: fired before the in-block overlay (fire, water, suffocation) is drawn.
package net.minecraftforge.client.event;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class RenderBlockOverlayEvent extends Event
{
	public static enum OverlayType
	{
		FIRE, BLOCK, WATER
	}

	private final EntityPlayer player;
	private final float renderPartialTicks;
	private final OverlayType overlayType;
	private final IBlockState blockForOverlay;
	private final BlockPos blockPos;

	public RenderBlockOverlayEvent(EntityPlayer player, float renderPartialTicks, OverlayType type, IBlockState block, BlockPos blockPos)
	{
		this.player = player;
		this.renderPartialTicks = renderPartialTicks;
		this.overlayType = type;
		this.blockForOverlay = block;
		this.blockPos = blockPos;
	}

	public EntityPlayer getPlayer()
	{
		return player;
	}

	public float getRenderPartialTicks()
	{
		return renderPartialTicks;
	}

	public OverlayType getOverlayType()
	{
		return overlayType;
	}

	public IBlockState getBlockForOverlay()
	{
		return blockForOverlay;
	}

	public BlockPos getBlockPos()
	{
		return blockPos;
	}
}
