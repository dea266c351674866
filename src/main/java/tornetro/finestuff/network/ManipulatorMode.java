/*
 * Stores a mode chosen on the client in the held manipulator item. The short is written and read
 * as a single short. On the world's thread, the handler takes the stack from func_184614_ca and
 * acts only when its item is FT.blockManipulator. It then writes the value under the "Mode" key of
 * that stack's NBT tag, creating the tag first if the stack has none.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.FT;
import tornetro.satako.Tools;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ManipulatorMode implements IMessage {

    /**
     * Sent through writeShort and read back through readShort, so the stored value keeps the short
     * range.
     */
    short mode;

    public ManipulatorMode()
    {

    }
    public ManipulatorMode(short mode_)
    {
        mode = mode_;
    }
    @Override
    public void fromBytes(ByteBuf buf) {
        mode = buf.readShort();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeShort(mode);
    }

    public static class Handler implements IMessageHandler<ManipulatorMode, IMessage> {

        @Override
        public IMessage onMessage(ManipulatorMode message, MessageContext ctx) {

            // Tools.getMPplayer supplies the sender; its world is the one whose thread runs the
            // change.
            EntityPlayerMP playerMP = Tools.getMPplayer(ctx);
            WorldServer worldServer = playerMP.func_71121_q();
            worldServer.func_152344_a(
                    new Runnable() {
                        @Override
                        public void run() {
                            ItemStack rightstack = playerMP.func_184614_ca();
                            // Any other held item makes the request a no-op.
                            if (rightstack.func_77973_b() == FT.blockManipulator) {
                                NBTTagCompound nbtTagCompound = rightstack.func_77978_p();
                                // A stack without a tag gets an empty compound first, so the write
                                // below has a target; an existing tag keeps its other keys.
                                if (nbtTagCompound == null) {
                                    rightstack.func_77982_d(new NBTTagCompound());
                                }
                                rightstack.func_77978_p().func_74777_a("Mode", message.mode);
                            }
                        }
                    }
            );

            return null;
        }
    }
}
