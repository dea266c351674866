/*
 * Sends a map from integer ids to names to the client. There the handler stores it in
 * FTClientProxy.villagers and opens the TRADERS GUI at the player's position. The map has no count
 * prefix: toBytes writes id/name pairs back to back, and fromBytes reads pairs until the buffer is
 * empty, so nothing else may follow the pairs.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.FT;
import tornetro.finestuff.FTClientProxy;
import tornetro.finestuff.FTGUIHandler;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ShowVillagers implements IMessage {

    HashMap<Integer, String> map;

    public ShowVillagers() {

    }

    public ShowVillagers(HashMap<Integer, String> villagers) {
        map = villagers;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // A fresh map is built on each decode, so an empty buffer yields an empty map rather than
        // null.
        map = new HashMap<>();
        // Each pass reads one int and one UTF-8 string. The map {3="a", 7="b"} arrives as 3, "a",
        // 7, "b" and is rebuilt pair by pair.
        while (buf.isReadable()) {
            int id = buf.readInt();
            String name = ByteBufUtils.readUTF8String(buf);
            map.put(id, name);
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // Entries go out in the HashMap's own iteration order, and only the pairing of each id
        // with its name is kept.
        for (Integer id:map.keySet()){
            buf.writeInt(id);
            ByteBufUtils.writeUTF8String(buf, map.get(id));
        }
    }
    public static class Handler implements IMessageHandler<ShowVillagers, IMessage> {
        @Override public IMessage onMessage(final ShowVillagers message, final MessageContext ctx) {
            Minecraft.func_71410_x().func_152344_a(new Runnable() {
                @Override
                public void run() {
                    if (message != null) {
                        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
                        // This is set before openGui, so anything the opened screen reads from
                        // FTClientProxy.villagers already sees this map.
                        FTClientProxy.villagers = message.map;
                        // Casting truncates toward zero, so a player at x = -0.5 passes 0, not -1.
                        player.openGui(FT.instance, FTGUIHandler.TRADERS, player.field_70170_p, (int)player.field_70165_t, (int)player.field_70163_u, (int)player.field_70161_v);
                    }
                }
            });
            return null;
        }
    }
}
