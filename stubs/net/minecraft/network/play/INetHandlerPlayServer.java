// Stand-in for Minecraft 1.12.2: the server side handler of play packets.
package net.minecraft.network.play;

import net.minecraft.network.INetHandler;

public interface INetHandlerPlayServer extends INetHandler {
}
