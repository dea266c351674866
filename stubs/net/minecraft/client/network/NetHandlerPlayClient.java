// Stand-in for Minecraft 1.12.2: the client end of the play connection; in the integrated loopback it reaches the server player directly.
package net.minecraft.client.network;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.INetHandler;

public class NetHandlerPlayClient implements INetHandler
{
	private final Minecraft field_147299_f;

	/** Stand-in constructor: the connection of the integrated single-player game. */
	public NetHandlerPlayClient(Minecraft mcIn)
	{
		this.field_147299_f = mcIn;
	}

	/** Stand-in: the server player at the other end (standin.Host.serverPlayer), or null when no game is loaded. */
	public EntityPlayer standinServerPlayer()
	{
		try
		{
			Class<?> host = Class.forName("standin.Host");
			Object player;
			try
			{
				Field f = host.getField("serverPlayer");
				player = f.get(null);
			}
			catch (NoSuchFieldException e)
			{
				Method m = host.getMethod("serverPlayer");
				player = m.invoke(null);
			}
			return player instanceof EntityPlayer ? (EntityPlayer)player : null;
		}
		catch (ReflectiveOperationException e)
		{
			return null;
		}
	}
}
