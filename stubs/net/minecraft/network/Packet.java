// Stand-in for Minecraft 1.12.2: a game packet (packets are not serialised by the stand-in).
package net.minecraft.network;

public interface Packet<T extends INetHandler> {
}
