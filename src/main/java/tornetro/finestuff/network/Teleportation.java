/*
 * Moves the sending player into another dimension chosen by an int id. In a task on the player's
 * current world, the Handler first calls func_71053_j on the player. It then resolves the target
 * world, and any id other than 0 is loaded through DimensionManager if it is not loaded yet. After
 * func_73044_a on the current world, it hands the player to the server's player list with an
 * FTTeleporter built from both worlds. It finally applies func_77972_a(1, ...) to the player's
 * func_184614_ca stack and sends a chat line naming both worlds.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.dimensionstuff.FTTeleporter;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.MinecraftException;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class Teleportation implements IMessage
{

	int destination;

	public Teleportation()
	{

	}

	public Teleportation(int dimensionId)
	{
		this.destination = dimensionId;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.destination = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(this.destination);
	}

	public static class Handler implements IMessageHandler<Teleportation, IMessage>
	{

		@Override
		public IMessage onMessage(final Teleportation message, final MessageContext ctx)
		{
			final WorldServer currentServerWorld = ctx.getServerHandler().field_147369_b.func_71121_q();
			currentServerWorld.func_152344_a(new Runnable()
			{
				@Override
				public void run()
				{
					final EntityPlayerMP playerMP = ctx.getServerHandler().field_147369_b;
					playerMP.func_71053_j();
					
					WorldServer target;

					// Dimension 0 is fetched directly without initDimension, while any other id is
					// initialised on demand. target can still end up null, and the check further
					// down then skips the transfer.
					if (message.destination != 0)
					{
						target = DimensionManager.getWorld(message.destination);
						if (target == null)
						{
							DimensionManager.initDimension(message.destination);
							target = DimensionManager.getWorld(message.destination);
						}
					} else target = DimensionManager.getWorld(0);
					
					// Asking for the world the player is already in throws from inside the task
					// instead of teleporting.
					if (target == currentServerWorld) throw new RuntimeException("The worlds are same");

					try
					{
						// This call runs before the transfer. A MinecraftException from it is only
						// printed, and the teleport still goes ahead.
						currentServerWorld.func_73044_a(true, null);
					} catch (final MinecraftException e)
					{
						e.printStackTrace();
					}
					
					if (target != null)
					{
						currentServerWorld.func_73046_m().func_184103_al().transferPlayerToDimension(playerMP, message.destination, new FTTeleporter(currentServerWorld, target));
						playerMP.func_184614_ca().func_77972_a(1, playerMP);
						// Example: a move from dimension 0 to -1 reads "Arrived from <type name> 0
						// to <type name> -1", where each type name comes from that world's
						// func_186058_p().
						playerMP.func_145747_a(new TextComponentString("Arrived from "+currentServerWorld.field_73011_w.func_186058_p().func_186065_b()+" "+currentServerWorld.field_73011_w.getDimension()+" to "+target.field_73011_w.func_186058_p().func_186065_b()+" "+target.field_73011_w.getDimension()));
					}
				}

			});

			return null;
		}
	}

}
