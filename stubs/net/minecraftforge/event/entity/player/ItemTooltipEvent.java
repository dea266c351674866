// Stand-in for Forge 1.12.2: fired when an item's tooltip lines are built.
package net.minecraftforge.event.entity.player;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ItemTooltipEvent extends PlayerEvent
{
	private final ITooltipFlag flags;
	@Nonnull
	private final ItemStack itemStack;
	private final List<String> toolTip;

	public ItemTooltipEvent(@Nonnull ItemStack itemStack, @Nullable EntityPlayer entityPlayer, List<String> list, ITooltipFlag flags)
	{
		super(entityPlayer);
		this.itemStack = itemStack;
		this.toolTip = list;
		this.flags = flags;
	}

	public ITooltipFlag getFlags()
	{
		return flags;
	}

	@Nonnull
	public ItemStack getItemStack()
	{
		return itemStack;
	}

	public List<String> getToolTip()
	{
		return toolTip;
	}

	@Override
	@Nullable
	public EntityPlayer getEntityPlayer()
	{
		return super.getEntityPlayer();
	}
}
