// Stand-in for Forge 1.12.2: a message channel as a loopback between the integrated server and the one client.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper
{
	private final String channelName;
	private final Map<Class<?>, Integer> discriminators = new HashMap<Class<?>, Integer>();
	private final Map<Class<?>, IMessageHandler<IMessage, IMessage>> serverHandlers = new HashMap<Class<?>, IMessageHandler<IMessage, IMessage>>();
	private final Map<Class<?>, IMessageHandler<IMessage, IMessage>> clientHandlers = new HashMap<Class<?>, IMessageHandler<IMessage, IMessage>>();
	private final List<String> registrations = new ArrayList<String>();

	public SimpleNetworkWrapper(String channelName)
	{
		this.channelName = channelName;
	}

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side)
	{
		registerMessage(instantiate(messageHandler), requestMessageType, discriminator, side);
	}

	@SuppressWarnings("unchecked")
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side)
	{
		Integer old = discriminators.get(requestMessageType);
		if (old != null && old != discriminator)
			throw new IllegalArgumentException("Message " + requestMessageType.getName() + " is already registered with discriminator " + old);
		for (Map.Entry<Class<?>, Integer> e : discriminators.entrySet())
			if (e.getValue() == discriminator && e.getKey() != requestMessageType)
				throw new IllegalArgumentException("Discriminator " + discriminator + " is already used by " + e.getKey().getName());
		discriminators.put(requestMessageType, discriminator);
		(side == Side.SERVER ? serverHandlers : clientHandlers).put(requestMessageType, (IMessageHandler<IMessage, IMessage>) messageHandler);
		registrations.add(discriminator + " " + side + " " + requestMessageType.getName());
	}

	/** Stand-in host hook: one line per registration, "discriminator side messageClass". */
	public List<String> standinRegistrations()
	{
		return new ArrayList<String>(registrations);
	}

	/** Stand-in: every message handed to a handler so far (as read back from the bytes), for tests to see what went over the channel. */
	public final List<IMessage> standinDelivered = new ArrayList<IMessage>();

	/**
	 * Delivery runs synchronously in this stub: the handler runs on the calling thread before this
	 * call returns, with the effective side switched for the call. In Forge, a received message is
	 * handled later on a network thread.
	 */
	public void sendToServer(IMessage message)
	{
		deliver(message, Side.SERVER);
	}

	/**
	 * Only the single host player can receive here, and a message to any other player is dropped
	 * silently. Forge sends it over that player's own connection.
	 */
	public void sendTo(IMessage message, EntityPlayerMP player)
	{
		if (player != null && player == standin.Host.serverPlayer)
			deliver(message, Side.CLIENT);
	}

	public void sendToAll(IMessage message)
	{
		if (standin.Host.serverPlayer != null)
			deliver(message, Side.CLIENT);
	}

	public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point)
	{
		EntityPlayerMP player = standin.Host.serverPlayer;
		if (player == null || player.field_71093_bK != point.dimension)
			return;
		double dx = point.x - player.field_70165_t;
		double dy = point.y - player.field_70163_u;
		double dz = point.z - player.field_70161_v;
		if (dx * dx + dy * dy + dz * dz < point.range * point.range)
			deliver(message, Side.CLIENT);
	}

	public void sendToDimension(IMessage message, int dimensionId)
	{
		EntityPlayerMP player = standin.Host.serverPlayer;
		if (player != null && player.field_71093_bK == dimensionId)
			deliver(message, Side.CLIENT);
	}

	private void deliver(IMessage message, Side receiver)
	{
		Integer discriminator = discriminators.get(message.getClass());
		// An unregistered message type is only logged and dropped in this stub, whereas Forge
		// throws when it cannot find a discriminator to encode.
		if (discriminator == null)
		{
			System.err.println("[standin] " + channelName + ": undefined discriminator for message type " + message.getClass().getName() + "; message dropped");
			return;
		}
		ByteBuf buf = Unpooled.buffer();
		buf.writeByte(discriminator);
		message.toBytes(buf);
		IMessageHandler<IMessage, IMessage> handler = (receiver == Side.SERVER ? serverHandlers : clientHandlers).get(message.getClass());
		if (handler == null)
		{
			System.err.println("[standin] " + channelName + ": no " + receiver + " handler for " + message.getClass().getName() + "; message discarded");
			return;
		}
		IMessage received = instantiate(message.getClass());
		buf.readByte();
		received.fromBytes(buf);
		standinDelivered.add(received);
		MessageContext ctx = new MessageContext(receiver == Side.SERVER ? standin.Host.serverHandler : standin.Host.clientHandler, receiver);
		Side old = FMLCommonHandler.instance().standinSetEffectiveSide(receiver);
		IMessage reply;
		try
		{
			reply = handler.onMessage(received, ctx);
		}
		finally
		{
			FMLCommonHandler.instance().standinSetEffectiveSide(old);
		}
		if (reply != null)
		{
			if (receiver == Side.SERVER)
				sendTo(reply, standin.Host.serverPlayer);
			else
				sendToServer(reply);
		}
	}

	private static <T> T instantiate(Class<? extends T> cls)
	{
		try
		{
			Constructor<? extends T> c = cls.getDeclaredConstructor();
			c.setAccessible(true);
			return c.newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new RuntimeException("Cannot instantiate " + cls.getName(), e);
		}
	}
}
