/*
 * Network message asking the server to locate a structure near the sending player. Only the
 * structure byte is written and read. The handler maps codes -4 to -1 to a structure name and
 * searches from the player's position in a task handed to the server world. On success it damages
 * the held locator by 2, stores the position in the locator's tag and messages the player.
 */
package tornetro.finestuff;

import tornetro.satako.Tools;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class StructureSearch implements IMessage
{
	private byte structure;
	private ItemStack itemStack;

	/**
	 * Used when a message is received; fromBytes then fills structure.
	 */
	public StructureSearch()
	{

	}

	public StructureSearch(byte structureId, ItemStack stack)
	{
		structure = structureId;
		itemStack = stack;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		structure = buf.readByte();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeByte(structure);
	}

	public static class Handler implements IMessageHandler<StructureSearch, IMessage>
	{
		// Do note that the default constructor is required, but implicitly defined in this case

		@Override
		public IMessage onMessage(StructureSearch message, MessageContext ctx)
		{
			WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
			// The lookup and item changes run inside this task, and the handler returns null, so
			// no reply message is sent.
			worldServer.func_152344_a(() ->
			{
				String name = null;
				EntityPlayer entityPlayer = ctx.getServerHandler().field_147369_b;
				switch (message.structure)
				{
					case -4:
						name = "Fortress";
						break;
					case -3:
						name = "Temple";
						break;
					case -2:
						name = "Mineshaft";
						break;
					case -1:
						name = "Village";
						break;
					// Any other code leaves name null, and the task ends without a message.
					default: break;
				}
				if(name != null)
				{
					BlockPos location = worldServer.func_190528_a(name, entityPlayer.func_180425_c(), true);
					if(location != null)
					{
						if(Tools.isHoldingItem(FT.locator, entityPlayer))
						{
							// The main-hand stack is used when it is the locator, otherwise the
							// offhand one, which Tools.isHoldingItem was checked for first.
							if(entityPlayer.func_184614_ca().func_77973_b() == FT.locator)
							{
								entityPlayer.func_184614_ca().func_77972_a(2, entityPlayer);
								// Stores func_177986_g of the location as a long, reading the
								// stack's tag without a null check.
								entityPlayer.func_184614_ca().func_77978_p().func_74772_a("Structure location", location.func_177986_g());
							}
							else
							{
								entityPlayer.func_184592_cb().func_77972_a(2, entityPlayer);
								entityPlayer.func_184592_cb().func_77978_p().func_74772_a("Structure location", location.func_177986_g());
							}

							Tools.sendMessageToPlayer(entityPlayer, Tools.interpolateString("Found $$ at x= $$ / z= $$", name, location.func_177958_n(), location.func_177952_p()));
						}
						else
							Tools.sendMessageToPlayer(entityPlayer, "You must hold the Scanner in your hand");
					}
					else
						Tools.sendMessageToPlayer(entityPlayer, name + " not found");
				}
			});
			return null;
		}
	}
}
