// Stand-in for the satako library: client-to-server message setting the owner and lock of a private block.
package tornetro.satako.packets;

import java.util.UUID;

import javax.annotation.Nullable;

import io.netty.buffer.ByteBuf;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import tornetro.satako.PrivateProperty;
import tornetro.satako.Tools;

public class SetPropertyUUID implements IMessage {

	public BlockPos pos;
	@Nullable
	public UUID owner;
	public boolean locked;

	public SetPropertyUUID() {
	}

	public SetPropertyUUID(BlockPos pos, @Nullable UUID owner, boolean locked) {
		this.pos = pos;
		this.owner = owner;
		this.locked = locked;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		pos = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
		owner = buf.readBoolean() ? new UUID(buf.readLong(), buf.readLong()) : null;
		locked = buf.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(pos.func_177958_n());
		buf.writeInt(pos.func_177956_o());
		buf.writeInt(pos.func_177952_p());
		buf.writeBoolean(owner != null);
		if (owner != null) {
			buf.writeLong(owner.getMostSignificantBits());
			buf.writeLong(owner.getLeastSignificantBits());
		}
		buf.writeBoolean(locked);
	}

	public static class Handler implements IMessageHandler<SetPropertyUUID, IMessage> {

		@Override
		public IMessage onMessage(final SetPropertyUUID message, MessageContext ctx) {
			final EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			final WorldServer world = player.func_71121_q();
			world.func_152344_a(new Runnable() {
				@Override
				public void run() {
					TileEntity tile = world.func_175625_s(message.pos);
					if (tile instanceof PrivateProperty) {
						PrivateProperty property = (PrivateProperty) tile;
						if (!property.canBeUsedBy(player)) return;
						property.setOwnerIdentifier(message.owner);
						property.setLocked(message.locked);
						tile.func_70296_d();
						Tools.sendBlockUpdate(world, message.pos);
					}
				}
			});
			return null;
		}
	}
}
