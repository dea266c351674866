package tornetro.finestuff.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class TeleportPlayer implements IMessage
{

	private double x;
	private double y;
	private double z;

	public TeleportPlayer()
	{

	}

	public TeleportPlayer(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.x = buf.readDouble();
		this.y = buf.readDouble();
		this.z = buf.readDouble();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeDouble(this.x);
		buf.writeDouble(this.y);
		buf.writeDouble(this.z);
	}

	public static class Handler implements IMessageHandler<TeleportPlayer, IMessage>
	{

		@Override
		public IMessage onMessage(final TeleportPlayer message, final MessageContext ctx)
		{
			final WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
			worldServer.func_152344_a(new Runnable()
			{
				@Override
				public void run()
				{
					final EntityPlayerMP entityPlayerMP = ctx.getServerHandler().field_147369_b;
					entityPlayerMP.field_71135_a.func_147364_a(message.x, message.y, message.z, entityPlayerMP.field_70177_z, entityPlayerMP.field_70125_A);
				}
			});
			return null;
		}
	}
}
