/*
 * Sent to the client to set an int stored under the key "Stored ammo amount" on the launcher held
 * in a given hand. The hand travels as its EnumHand ordinal in one byte, followed by an int, five
 * bytes in all. The handler runs through func_152344_a on the client. It writes only when the
 * stack in that hand is FT.launcher and func_77978_p returns non-null, so it never creates that
 * compound.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.FT;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SynchronizeLauncherAmmoCounter implements IMessage {

    private EnumHand hand;
    private int storedAmmoCount;

    public SynchronizeLauncherAmmoCounter() {
    }

    /**
     * The arguments are count then hand, the reverse of the field and wire order.
     */
    public SynchronizeLauncherAmmoCounter(int storedAmmoAmount, EnumHand handIn) {
        hand = handIn;
        storedAmmoCount = storedAmmoAmount;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Indexing EnumHand.values() with the received byte requires both sides to share the
        // enum's order.
        hand = EnumHand.values()[buf.readByte()];
        storedAmmoCount = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeByte(hand.ordinal());
        buf.writeInt(storedAmmoCount);
    }

    public static class Handler implements IMessageHandler<SynchronizeLauncherAmmoCounter, IMessage> {
        /**
         * Called when a message is received of the appropriate type. You can optionally return a reply message, or null if no reply
         * is needed.
         *
         * @param message The message
         * @param ctx     The message context
         * @return an optional return message
         */
        @Override
        public IMessage onMessage(final SynchronizeLauncherAmmoCounter message, final MessageContext ctx) {
            Minecraft.func_71410_x().func_152344_a(new Runnable() {
                public void run() {
                    EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
                    ItemStack itemStack = player.func_184586_b(message.hand);
                    // Both tests are needed: another item or a stack without a compound is left
                    // unchanged, and the null test keeps func_74768_a from being called on null.
                    if (itemStack.func_77973_b() == FT.launcher && itemStack.func_77978_p() != null){
                        itemStack.func_77978_p().func_74768_a("Stored ammo amount", message.storedAmmoCount);
                    }
                }
            });
            // Returning null sends no reply message.
            return null;
        }
    }
}
