// Stand-in for Forge 1.12.2: fired when a player touches an item entity it could pick up.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
@Event.HasResult
public class EntityItemPickupEvent extends PlayerEvent
{
	private final EntityItem item;

	public EntityItemPickupEvent(EntityPlayer player, EntityItem item)
	{
		super(player);
		this.item = item;
	}

	public EntityItem getItem()
	{
		return item;
	}
}
