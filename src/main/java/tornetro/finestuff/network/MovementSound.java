/*
 * Tells a client to play SoundEvents.field_187701_j in the BLOCKS category at a block position.
 * The position goes as one packed long. The handler queues the playback onto the client's
 * Minecraft instance and passes 0.8F, 0.5F and false to the world's func_184156_a.
 */
package tornetro.finestuff.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MovementSound implements IMessage {

    /**
     * Kept as a BlockPos in memory and packed into a long only on the wire.
     */
    BlockPos position;

    public MovementSound() {

    }
    public MovementSound(BlockPos position_) {
        position = position_;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        position = BlockPos.func_177969_a(buf.readLong());
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeLong(position.func_177986_g());
    }

    public static class Handler implements IMessageHandler<MovementSound, IMessage> {

        @Override
        public IMessage onMessage(MovementSound message, MessageContext ctx) {

            // The world in field_71441_e is touched only inside the queued task, not on the thread
            // that received the message.
            Minecraft.func_71410_x().func_152344_a(new Runnable() {
                @Override
                public void run() {
                    Minecraft.func_71410_x().field_71441_e.func_184156_a(message.position, SoundEvents.field_187701_j, SoundCategory.BLOCKS, 0.8F, 0.5F, false);
                }
            });
            return null;
        }
    }
}
