// Stand-in for Minecraft 1.12.2: a handler of network packets.
package net.minecraft.network;

public interface INetHandler {
}
