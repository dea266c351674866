// Stand-in for Forge 1.12.2: a lifecycle event of a loading state, on the client side (single player).
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.relauncher.Side;

public abstract class FMLStateEvent extends FMLEvent
{
	public Side getSide()
	{
		return Side.CLIENT;
	}
}
