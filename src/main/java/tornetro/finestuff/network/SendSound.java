/*
 * Tells a client to play a sound at a block position. The sound travels as its numeric id in the
 * sound registry, together with the packed position, pitch and volume. The client handler looks
 * the event up by that id and plays it in its current world, from a task on the client thread.
 */
package tornetro.finestuff.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SendSound implements IMessage{
	
	public SendSound() {}
	
	int soundId;
	BlockPos position;
	float pitch, volume;
	
	public SendSound(int soundId, BlockPos blockPos, float pitch, float volume) {
		this.soundId = soundId;
		this.position = blockPos;
		this.pitch = pitch;
		this.volume = volume;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		// Field order must match toBytes: int id, long position, float pitch, float volume.
		soundId = buf.readInt();
		position = BlockPos.func_177969_a(buf.readLong());
		pitch = buf.readFloat();
		volume = buf.readFloat();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(soundId);
		buf.writeLong(position.func_177986_g());
		buf.writeFloat(pitch);
		buf.writeFloat(volume);
	}
	
	public static class Handler implements IMessageHandler<SendSound, IMessage> {
		@Override
		public IMessage onMessage(SendSound message, MessageContext ctx) {
			Minecraft.func_71410_x().func_152344_a(new Runnable() {

				@Override
				public void run() {
					BlockPos pos = message.position;
					World world = Minecraft.func_71410_x().field_71441_e;
					// The sound plays at the block's integer corner coordinates, not its centre.
					// The call takes volume before pitch, the reverse of the constructor's order.
					world.func_184134_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), SoundEvent.field_187505_a.func_148754_a(message.soundId), null, message.volume, message.pitch, false);
				}
			});
			return null;
		}
	}

}
