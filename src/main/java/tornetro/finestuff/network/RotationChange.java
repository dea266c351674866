/*
 * Asks the server to rotate the block at a packed position about a given facing, using that
 * block's own rotateBlock. The position travels as a long and the facing as its int index. The
 * handler unpacks the position on the network thread. The reach check and the rotation run inside
 * a task on the server world.
 */
package tornetro.finestuff.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.block.Block;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class RotationChange implements IMessage {

	public RotationChange() {}
	
	long position;
	EnumFacing direction;
	
	public RotationChange(long position, EnumFacing direction) {
		this.position = position;
		this.direction = direction;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		position = buf.readLong();
		// The int is used as an index into the facing array, matching the index toBytes writes.
		this.direction = EnumFacing.field_82609_l[buf.readInt()];
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeLong(position);
		buf.writeInt(direction.func_176745_a());
	}
	
	public static class Handler implements IMessageHandler<RotationChange, IMessage> {

		@Override
		public IMessage onMessage(RotationChange message, MessageContext ctx) {
			WorldServer world = (WorldServer) ctx.getServerHandler().field_147369_b.field_70170_p;
			BlockPos pos = BlockPos.func_177969_a(message.position);
			world.func_152344_a(new Runnable() {

				@Override
				public void run() {
					// A squared distance of 64 allows blocks up to 8 away. Farther blocks are left
					// unrotated.
					if(ctx.getServerHandler().field_147369_b.func_174831_c(pos) <= 64.0D) {
						Block block = world.func_180495_p(pos).func_177230_c();
						block.rotateBlock(world, pos, message.direction);
					}
				}
			});
			
			return null;
		}

	}

}
